package com.cymefen.app.beatMouse.game;

/**
 * Shown when the round ends; a hit returns to MainMenuScreen.
 */
final class BackButton2 extends com.cymefen.app.beatMouse.note.TapTarget {

		final GameScreen4 game;

		private final com.cymefen.app.beatMouse.screen.BaseScreen manager;

		BackButton2(GameScreen4 game, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen manager) {
			super(region, camera, 164, 480);
			this.game = game;
			this.manager = manager;
		}

		@Override
		public final void onHit() {
			this.manager.setState(new MainMenuScreen(this.manager));
		}
	}
