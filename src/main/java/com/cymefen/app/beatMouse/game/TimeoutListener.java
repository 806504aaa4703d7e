package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;

final class TimeoutListener implements com.cymefen.app.beatMouse.settings.TimeoutListener {
    final GameScreen3 screen;

    TimeoutListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * finished is set first so HitListener stops counting. A visible gameOverBanner means the round
     * already ended on misses, and then the end screen is left as it is.
     */
    @Override
    public final void onTimeout() {
        this.screen.finished = true;
        if(!this.screen.gameOverBanner.isVisible()) {
            this.screen.nextButton.setVisible(true);
            Assets.playIfEnabled(Assets.successSound);
            this.screen.pendingSound = 1;
            this.screen.menuButton.setVisible(true);
            this.screen.phase = 3;
            this.screen.renderState = 3;
        }

    }
}
