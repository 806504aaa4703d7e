/*
 * When the start note ends, sets phase and renderState to 1, so PlayScreen.pause starts the
 * countdown and moves to phase 2.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartTapListener implements NoteListener {
	
	final PlayScreen screen;
	
	StartTapListener(PlayScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onNoteEnd(MovingNote note) {
		screen.phase = 1;
		screen.renderState = 1;
		com.badlogic.gdx.g.d.e();
		note.setActive(false);
	}
}
