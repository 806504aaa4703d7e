package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

/**
 * Next button shown after a timed-out round; a hit plays the click sound and switches to
 * GameScreen2.
 */
final class PlayButton3 extends TapTarget {

		final GameScreen4 screen;

		private final com.cymefen.app.beatMouse.screen.BaseScreen game;

		PlayButton3(GameScreen4 screen, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen game) {
			super(region, camera, 164, 325);
			this.screen = screen;
			this.game = game;
		}

		@Override
		public final void onHit() {
			Assets.playIfEnabled(Assets.clickSound);
			this.game.setState(new GameScreen2(this.game));
		}
	}
