package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;

/**
 * Exit button shown after a timed-out round; a hit plays the click sound and switches to
 * GameScreen2.
 */
final class PlayButton3 extends com.cymefen.app.beatMouse.note.TapTarget {

		final GameScreen4 game;

		private final com.cymefen.app.beatMouse.screen.BaseScreen manager;

		PlayButton3(GameScreen4 game, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen manager) {
			super(region, camera, 164, 325);
			this.game = game;
			this.manager = manager;
		}

		@Override
		public final void onHit() {
			Assets.playIfEnabled(Assets.clickSound);
			this.manager.setState(new GameScreen2(this.manager));
		}
	}
