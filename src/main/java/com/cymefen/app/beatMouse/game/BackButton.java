/*
 * Menu button for GameScreen2, hidden until the round ends on timeout or on misses; a hit replaces
 * the BaseScreen's state with a new MainMenuScreen.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;

final class BackButton extends TapTarget
{
	final GameScreen2 screen;
	private final com.cymefen.app.beatMouse.screen.BaseScreen game;
	
	BackButton(GameScreen2 screen, com.badlogic.gdx.graphics.g2d.f region, com.badlogic.gdx.graphics.j camera, final com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(region, camera, 164, 480);
		this.screen = screen;
		this.game = game;
	}
	
	@Override public final void onHit() {
		game.setState(new MainMenuScreen(game));
	}
}
