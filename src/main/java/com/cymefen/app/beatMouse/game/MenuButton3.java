/*
 * Tap target placed at 164, 480 that, when hit, switches the game's state to a new MainMenuScreen,
 * so each return builds a fresh menu with its own camera and batch.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;

final class MenuButton3 extends TapTarget
{
    final GameScreen screen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    MenuButton3(GameScreen screen, f frame, j camera, com.cymefen.app.beatMouse.screen.BaseScreen game)
    {
        super(frame, camera, 164, 480);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onHit()
    {
        game.setState(new MainMenuScreen(game));
    }
}
