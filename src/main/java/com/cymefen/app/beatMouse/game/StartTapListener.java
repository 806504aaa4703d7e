package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartTapListener implements NoteListener {
	
	final PlayScreen screen;
	
	StartTapListener(PlayScreen playScreen) {
		screen = playScreen;
	}

	/**
	 * Phase 1 makes the next pause call register the timeout listener. The begin note is then
	 * deactivated.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		screen.phase = 1;
		screen.drawState = 1;
		com.badlogic.gdx.g.d.e();
		note.setActive(false);
	}
}
