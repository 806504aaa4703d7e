package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class CompletionListener implements TimeoutListener {
	
	final PlayScreen screen;
	
	CompletionListener(PlayScreen screen) {
		this.screen = screen;
	}

	/**
	 * Sets finished first, so later mole endings stop adding marks. A visible gameOverBanner means
	 * updateRound already ended the round, so then only finished changes.
	 */
	@Override
	public final void onTimeout() {
		// stop adding marks
		screen.finished = true;
		if (screen.gameOverBanner.isVisible() == false) {
			// show the next button
			screen.nextButton.setVisible(true);
			Assets.playIfEnabled(Assets.successSound);
			screen.pendingSound = 1;
			screen.menuButton.setVisible(true);
			// move to phase 3, game over
			screen.phase = 3;
			// update draw state
			screen.renderState = 3;
		}
	}
}
