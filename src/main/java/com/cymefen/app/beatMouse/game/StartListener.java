package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartListener implements NoteListener
{
	final GameScreen2 game;
	
	StartListener(GameScreen2 game) {
		this.game = game;
	}
	
	/**
	 * Switches to state 1. The next pause() call then arms the timer and starts play.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		game.state = 1;
		game.renderState = 1;
		com.badlogic.gdx.g.d.e();
		ended.setActive((false));
	}
}
