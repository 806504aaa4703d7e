package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class CompletionListener implements TimeoutListener {
	
	final PlayScreen screen;
	
	CompletionListener(PlayScreen playScreen) {
		screen = playScreen;
	}

	/**
	 * Sets failed first, so later hole endings stop adding marks. A visible retryButton means
	 * updateRound already ended the round, so then only failed changes.
	 */
	@Override
	public final void onTimeout() {
		// fail all marks
		screen.failed = true;
		if (screen.retryButton.isVisible() == false) {
			// show the replay button
			screen.startButton.setVisible(true);
			Assets.playIfEnabled(Assets.successSound);
			screen.pendingSound = 1;
			screen.menuButton.setVisible(true);
			// move to phase 3, game over
			screen.phase = 3;
			// update draw state
			screen.drawState = 3;
		}
	}
}
