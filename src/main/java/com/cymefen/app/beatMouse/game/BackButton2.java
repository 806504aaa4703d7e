package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.core.ScreenManager;

/**
 * Shown when the round ends; a hit returns to MainMenuScreen.
 */
final class BackButton2 extends com.cymefen.app.beatMouse.note.TapTarget {

		final GameScreen4 game;

		private final ScreenManager manager;

		BackButton2(GameScreen4 game, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, ScreenManager manager) {
			super(region, camera, 164, 480);
			this.game = game;
			this.manager = manager;
		}

		@Override
		public final void onHit() {
			this.manager.setState(new MainMenuScreen(this.manager));
		}
	}
