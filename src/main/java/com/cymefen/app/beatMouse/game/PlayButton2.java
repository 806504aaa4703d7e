/*
 * Play entry of the main menu at 150, 370, above help; a hit sets the game's state to a new
 * GameScreen, so every press starts a freshly built game screen.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;

final class PlayButton2 extends TapTarget
{
    final MainMenuScreen menu;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    PlayButton2(MainMenuScreen menu, f frame, j camera, com.cymefen.app.beatMouse.screen.BaseScreen game)
    {
        super(frame, camera, 150, 370);
        this.menu = menu;
        this.game = game;
    }

    @Override
    public final void onHit()
    {
        game.setState(new GameScreen(game));
    }
}
