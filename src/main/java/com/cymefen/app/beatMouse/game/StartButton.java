package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class StartButton extends TapTarget
{
	final GameScreen2 game;
	private final com.cymefen.app.beatMouse.screen.BaseScreen app;
	
	StartButton(GameScreen2 game, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j stage, final com.cymefen.app.beatMouse.screen.BaseScreen app) {
		super(region, stage, 164, 325);
		this.game = game;
		this.app = app;
	}

	/**
	 * Plays the click sound and replaces the whole screen with a new PlayScreen.
	 */
	@Override public final void onHit() {
		Assets.playIfEnabled(Assets.clickSound);
		app.setState(new PlayScreen(app));
	}
}
