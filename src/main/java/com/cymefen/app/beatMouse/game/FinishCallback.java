/*
 * Countdown callback, registered when phase 1 arms the timer. On timeout it marks the round
 * finished and, unless the miss limit already ended it, shows the end buttons.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class FinishCallback implements TimeoutListener
{
	final GameScreen2 screen;
	
	FinishCallback(GameScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onTimeout() {
		//round ended!
		screen.finished = true;
		if(!screen.gameOverBanner.isVisible()){
			screen.nextButton.setVisible(true);
			Assets.playIfEnabled(Assets.successSound);
			// Value 1 lets render case 3 play the success sound once more while nextButton is
			// visible, then reset it to 0.
			screen.pendingSound = 1;
			screen.menuButton.setVisible(true);
			screen.phase = 3;
			screen.renderState = 3;
		}
	}
}
