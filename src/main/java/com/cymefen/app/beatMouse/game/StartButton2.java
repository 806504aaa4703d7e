/*
 * A tap target that, when hit, plays the click sound through Assets.playIfEnabled and then
 * switches the game to a new GameScreen3.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class StartButton2 extends TapTarget {
	
	private final com.cymefen.app.beatMouse.screen.BaseScreen game;
	final PlayScreen screen;
	
	StartButton2(PlayScreen screen, com.badlogic.gdx.graphics.g2d.f region, 
			com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen game) {
		// Fixed at 164,325, on the same row as gameOverBanner.
		super(region, camera, 164, 325);
		this.screen = screen;
		this.game = game;
	}

	@Override
	public final void onHit() {
		Assets.playIfEnabled(Assets.clickSound);
		// PlayScreen uses this as nextButton, which CompletionListener shows only when the
		// countdown ends without the game-over banner.
		game.setState(new GameScreen3(game));
	}
}
