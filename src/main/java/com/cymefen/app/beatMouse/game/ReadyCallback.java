package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class ReadyCallback implements TimeoutListener {

		final GameScreen4 game;

		ReadyCallback(GameScreen4 game) {
			this.game = game;
		}

		@Override
		public final void onTimeout() {

			this.game.gameOver = true;

			// A visible startLabel means the round was already lost; only otherwise does the
			// timeout end it as success.
			if (!this.game.startLabel.isVisible()) {

				this.game.exitButton.setVisible(true);
				Assets.playIfEnabled(Assets.successSound);
				this.game.soundPending = 1;
				this.game.backButton.setVisible(true);
				this.game.phase=3; 
				this.game.renderState=3; 

			}

		}
	}
