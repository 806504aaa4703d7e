package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;

final class TimeoutListener implements com.cymefen.app.beatMouse.settings.TimeoutListener {
    final GameScreen3 screen;

    TimeoutListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * finished is set first so HitListener stops counting. A visible readyBanner means the round
     * already ended on hitCount, and then the end screen is left as it is.
     */
    @Override
    public final void onTimeout() {
        this.screen.finished = Boolean.valueOf(true);
        if(!this.screen.readyBanner.isVisible()) {
            this.screen.menuButton.setVisible(Boolean.valueOf(true));
            Assets.playIfEnabled(Assets.successSound);
            this.screen.pendingSound = 1;
            this.screen.restartButton.setVisible(Boolean.valueOf(true));
            this.screen.phase = 3;
            this.screen.state = 3;
        }

    }
}
