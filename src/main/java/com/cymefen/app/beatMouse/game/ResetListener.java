package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class ResetListener implements NoteListener {
	
	final PlayScreen screen;
	
	ResetListener(PlayScreen screen) {
		this.screen = screen;
	}

	/**
	 * Ends the hit note step. The hide note at the hit note's exact position starts next,
	 * continuing the slot cycle toward ActivateListener.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// disable
		note.setActive(false);
		// read the hit note's position
		float posX = note.getPosX();
		float posY = note.getPosY();
		// go through all hide notes
		for (int n = 0; n < screen.hideNotes.size(); n++) {
			// find the hide note at the same position
			if ((posX == ((MovingNote)screen.hideNotes.get(n)).getPosX()) && 
					(posY == ((MovingNote)screen.hideNotes.get(n)).getPosY())) {
				// activate the matching hide note
				((MovingNote)screen.hideNotes.get(n)).setActive(true);
			}
		}
	}
}
