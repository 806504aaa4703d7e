package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

/**
 * Ends the round on timeout, unless the miss limit already ended it and showed gameOverBanner.
 */
final class GameOverListener implements TimeoutListener {

    final PlayScreen2 screen;

    GameOverListener(PlayScreen2 screen) {
        this.screen = screen;
    }

    // Called when the countdown runs out
    @Override
    public void onTimeout() {
        screen.finished = true;

        if (!screen.gameOverBanner.isVisible()) {
            screen.nextButton.setVisible(true);

            Assets.playIfEnabled(Assets.successSound);

            // Tells renderState 3 to play the success sound once more.
            screen.pendingSound = 1;
            screen.menuButton.setVisible(true);
            screen.phase = 3;
            screen.renderState = 3;
        }
    }
}
