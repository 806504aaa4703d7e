package com.cymefen.beatmouse;

import com.cymefen.app.startup.MainMenu;

/**
 * Opens the main menu through the static MainGame.activity rather than through its owner, so that
 * field must already be set.
 */
final class ShowMainRunnable implements Runnable {

    final GameReadyListener owner;

    ShowMainRunnable (GameReadyListener o) {
        owner = o;
    }

    public final void run () {
        new MainMenu(MainGame.activity);
    }

}
