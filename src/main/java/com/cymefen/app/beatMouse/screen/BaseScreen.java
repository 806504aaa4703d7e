/*
 * Keeps one current game state and passes the lifecycle callbacks on to it. a builds the first
 * state, b updates and then draws it each frame, and setState swaps in a new one.
 */
package com.cymefen.app.beatMouse.screen;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;

public abstract class BaseScreen implements c_2 {
	public com.cymefen.app.beatMouse.game.BaseScreen state;
	
	// Creates the first state
	@Override
	public void a() {
		this.state = createState();
	}

	public abstract com.cymefen.app.beatMouse.game.BaseScreen createState();
	
	public final void setState(com.cymefen.app.beatMouse.game.BaseScreen state) {
		// The old state is hidden and disposed before the new one is shown. The state field must
		// already be set by a, or this call throws on null.
		this.state.hide();
		this.state.dispose();
		this.state = state;
		this.state.show();
	}

	// Per frame: update the current state, then draw it
	@Override
	public final void b() {
		// States such as GameScreen do their update in pause, so it runs before render on every
		// frame.
		this.state.pause();
		this.state.render(g.b.e());
	}

	@Override
	public final void c() {
		this.state.show();
	}

	@Override
	public final void d() {
		this.state.hide();
	}

	@Override
	public final void e() {
		this.state.dispose();
	}
}
