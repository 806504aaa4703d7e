/*
 * Menu button for the GameScreen3 end screen, placed at 164,480 below the next button's 325. A tap
 * switches the game to a new MainMenuScreen without a click sound.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;

final class RestartButton extends TapTarget {
	final GameScreen3 screen;
	
	private final com.cymefen.app.beatMouse.screen.BaseScreen game;

	RestartButton(GameScreen3 screen, f region, j camera, com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(region, camera, 164, 480);
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void onHit() {
		this.game.setState(new MainMenuScreen(this.game));
	}
}
