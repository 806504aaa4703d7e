package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

/**
 * Ends the round on timeout, unless the miss limit already ended it and showed continueButton.
 */
final class GameOverListener implements TimeoutListener {

    final PlayScreen2 playScreen;

    GameOverListener(PlayScreen2 screen) {
        this.playScreen = screen;
    }

    // Called when the countdown runs out
    @Override
    public void onTimeout() {
        playScreen.gameEnded = true;

        if (!playScreen.continueButton.isVisible()) {
            playScreen.pauseButton.setVisible(true);

            Assets.playIfEnabled(Assets.successSound);

            // Tells render stage 3 to play the success sound once more.
            playScreen.pendingSound = 1;
            playScreen.menuButton.setVisible(true);
            playScreen.state = 3;
            playScreen.stage = 3;
        }
    }
}
