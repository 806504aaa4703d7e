package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ActivateListener implements NoteListener {
	
	final PlayScreen screen;
	
	ActivateListener(PlayScreen screen) {
		this.screen = screen;
	}

	/**
	 * Last step of a slot's cycle. Showing the matching cover frees the slot again for updateRound
	 * to pick.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// disable
		note.setActive(false);
		// read the hide note's position
		float posX = note.getPosX();
		// Exact float equality with the layout positions finds the cover.
		float posY = note.getPosY();
		// go through all covers
		for (int n = 0; n < screen.holes.size(); n++) {
			// connect the disabled hide note to its corresponding cover
			if ((posX == ((TapTarget)screen.holes.get(n)).getPosX()) && 
					(posY == ((TapTarget)screen.holes.get(n)).getPosY())) {
				// show the cover at the same position
				((TapTarget)screen.holes.get(n)).setVisible(true);
			}
		}
	}
}
