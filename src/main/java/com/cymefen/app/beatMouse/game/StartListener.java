package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartListener implements NoteListener
{
	final GameScreen2 screen;
	
	StartListener(GameScreen2 screen) {
		this.screen = screen;
	}
	
	/**
	 * Switches to phase 1. The next pause() call then arms the timer and starts play.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		screen.phase = 1;
		screen.renderState = 1;
		com.badlogic.gdx.g.d.e();
		ended.setActive(false);
	}
}
