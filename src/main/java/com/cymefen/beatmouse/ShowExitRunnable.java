package com.cymefen.beatmouse;

/**
 * Runnable that opens MainGame's exit dialog; showExitDialog moves the work onto the UI thread
 * itself.
 */
final class ShowExitRunnable implements Runnable {

    final MainGame game;

    ShowExitRunnable (MainGame g) {
        game = g;
    }

    public final void run () {
        game.showExitDialog();
    }

}
