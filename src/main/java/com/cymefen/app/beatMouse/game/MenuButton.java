/*
 * A tap target fixed at 164,480 that, when hit, replaces the game's current state with a new
 * MainMenuScreen.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

final class MenuButton extends TapTarget {
	
	private final com.cymefen.app.beatMouse.screen.BaseScreen game;
	final PlayScreen screen;
	
	MenuButton(PlayScreen screen, com.badlogic.gdx.graphics.g2d.f region, 
			com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(region, camera, 164, 480);
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void onHit() {
		// PlayScreen shows this button only once the round has ended, either on timeout or after
		// every mark is spent.
		game.setState(new MainMenuScreen(game));
	}
}
