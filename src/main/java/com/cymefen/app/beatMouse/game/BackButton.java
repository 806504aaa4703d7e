package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

final class BackButton extends TapTarget
{
	final GameScreen2 game;
	private final com.cymefen.app.beatMouse.screen.BaseScreen app;
	
	BackButton(GameScreen2 game, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j stage, final com.cymefen.app.beatMouse.screen.BaseScreen app) {
		super(region, stage, 164, 480);
		this.game = game;
		this.app = app;
	}
	
	/**
	 * Returns to a new MainMenuScreen without playing a sound.
	 */
	@Override public final void onHit() {
		app.setState(new MainMenuScreen(app));
	}
}
