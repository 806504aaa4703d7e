/*
 * When tapped, the button built at 164, 480 replaces the manager's current state with a new
 * MainMenuScreen that is given the same manager.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

final class BackButton2 extends TapTarget {

		final GameScreen4 screen;

		private final com.cymefen.app.beatMouse.screen.BaseScreen game;

		BackButton2(GameScreen4 screen, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, com.cymefen.app.beatMouse.screen.BaseScreen game) {
			super(region, camera, 164, 480);
			this.screen = screen;
			this.game = game;
		}

		@Override
		public final void onHit() {
			this.game.setState(new MainMenuScreen(this.game));
		}
	}
