/*
 * A button built at 164, 480 that, when hit, sets the game's state to a new MainMenuScreen;
 * PlayScreen2 shows it once the round is over.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

final class MenuButton4 extends TapTarget {

    final PlayScreen2 screen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    MenuButton4(PlayScreen2 screen, com.badlogic.gdx.graphics.g2d.f image, com.badlogic.gdx.graphics.j cam, final com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(image, cam, 164, 480);
        this.screen = screen;

        this.game = game;
    }

    @Override
    public void onHit() {
        game.setState(new MainMenuScreen(game));
    }
}
