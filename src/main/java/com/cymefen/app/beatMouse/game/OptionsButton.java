/*
 * Help entry of the main menu at 150, 470, between play and exit; a hit sets the game's state to a
 * new SplashScreen built from the same game object.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;

final class OptionsButton extends TapTarget
{
    final MainMenuScreen menu;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    OptionsButton(MainMenuScreen menu, f frame, j camera, com.cymefen.app.beatMouse.screen.BaseScreen game)
    {
        super(frame, camera, 150, 470);
        this.menu = menu;
        this.game = game;
    }

    @Override
    public final void onHit()
    {
        game.setState(new SplashScreen(game));
    }
}
