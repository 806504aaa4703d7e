package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * The end-screen button at (164, 480). It returns to the main menu.
 */
final class MenuButton4 extends TapTarget {

    final PlayScreen2 playScreen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen app;

    MenuButton4(PlayScreen2 note, com.badlogic.gdx.graphics.g2d.f image, com.badlogic.gdx.graphics.j cam, final com.cymefen.app.beatMouse.screen.BaseScreen app) {
        super(image, cam, 164, 480);
        this.playScreen = note;

        this.app = app;
    }

    @Override
    public void onHit() {
        app.setState(new MainMenuScreen(app));
    }
}
