package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleTapListener implements NoteListener {
	
	final PlayScreen screen;
	
	HoleTapListener(PlayScreen screen) {
		this.screen = screen;
	}

	/**
	 * Acts only after the mole has been over for at least missDelay (1.2). An earlier end leaves
	 * the mole active.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// has the delay time passed ?
		if ((note.getOverTime() >= screen.missDelay)) {
			// disable it
			note.setActive(false);
			float posX = note.getPosX();
			float posY = note.getPosY();
			// misses grows past markCount, but mark icons are toggled only below it and only
			// while finished is false.
			for (int n = 0; n < screen.hideNotes.size(); n++) {
				if (posX == ((MovingNote)screen.hideNotes.get(n)).getPosX() && 
						posY == ((MovingNote)screen.hideNotes.get(n)).getPosY()) {
					// start the hide note
					((MovingNote)screen.hideNotes.get(n)).setActive(true);
					// only if game is active
					if (screen.finished == false) {
						// only display a mark if marks are left
						if (screen.misses < screen.markCount) {
							// register the miss by toggling the next mark icon
							((TapTarget)screen.markOn.get(screen.misses)).setVisible(false);
							((TapTarget)screen.markOff.get(screen.misses)).setVisible(true);
						}
						// update internal counter
						screen.misses = screen.misses + 1;
					}
				}
			}
		}
	}
}
