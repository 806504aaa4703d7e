package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class FinishCallback implements TimeoutListener
{
	final GameScreen2 game;
	
	FinishCallback(GameScreen2 game) {
		this.game = game;
	}
	
	@Override
	public final void onTimeout() {
		//round ended!
		game.gameOver = true;
		if(!game.readyButton.isVisible()){
			game.startButton.setVisible((true));
			Assets.playIfEnabled(Assets.successSound);
			game.phase = 1;
			game.backButton.setVisible((true));
			game.state = 3;
			game.renderState = 3;
		}
	}
}
