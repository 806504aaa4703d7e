/*
 * Handles the game screen's ready callback by handing ShowMainRunnable to the activity's UI
 * thread.
 */
package com.cymefen.beatmouse;

final class GameReadyListener implements ReadyListener {

    final MainGame game;

    GameReadyListener (MainGame g) {
        game = g;
    }

    public final void onReady () {
        ShowMainRunnable showMain = new ShowMainRunnable(this);

        game.runOnUiThread(showMain);
    }

}
