/*
 * Next button for GameScreen2, shown by FinishCallback on timeout and hidden by every updateRound
 * call; a hit plays the click sound if enabled and moves to a new PlayScreen.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class StartButton extends TapTarget
{
	final GameScreen2 screen;
	private final com.cymefen.app.beatMouse.screen.BaseScreen game;
	
	StartButton(GameScreen2 screen, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, final com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(region, camera, 164, 325);
		this.screen = screen;
		this.game = game;
	}

	@Override public final void onHit() {
		Assets.playIfEnabled(Assets.clickSound);
		game.setState(new PlayScreen(game));
	}
}
