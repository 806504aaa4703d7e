package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class ResetListener implements NoteListener {
	
	final PlayScreen screen;
	
	ResetListener(PlayScreen playScreen) {
		screen = playScreen;
	}

	/**
	 * Ends the revealer step. The hit button at the revealer's exact position starts next,
	 * continuing the slot cycle toward ActivateListener.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// disable
		note.setActive(false);
		// read the revealer's position
		float posY = note.getPosX();
		// posY holds X and posX holds Y, paired the same way below.
		float posX = note.getPosY();
		// go through all hit reveal objects
		for (int n = 0; n < screen.hitButtons.size(); n++) {
			// find the hit button at the same position
			if ((posY == ((MovingNote)screen.hitButtons.get(n)).getPosX()) && 
					(posX == ((MovingNote)screen.hitButtons.get(n)).getPosY())) {
				// activate the matching hit button
				((MovingNote)screen.hitButtons.get(n)).setActive(true);
			}
		}
	}
}
