package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class ReadyCallback implements TimeoutListener {

		final GameScreen4 screen;

		ReadyCallback(GameScreen4 screen) {
			this.screen = screen;
		}

		@Override
		public final void onTimeout() {

			this.screen.finished = true;

			// A visible gameOverBanner means the round was already lost; only otherwise does the
			// timeout end it as success.
			if (!this.screen.gameOverBanner.isVisible()) {

				this.screen.nextButton.setVisible(true);
				Assets.playIfEnabled(Assets.successSound);
				this.screen.pendingSound = 1;
				this.screen.menuButton.setVisible(true);
				this.screen.phase=3; 
				this.screen.renderState=3; 

			}

		}
	}
