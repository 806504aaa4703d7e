package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ActivateListener implements NoteListener {
	
	final PlayScreen screen;
	
	ActivateListener(PlayScreen playScreen) {
		screen = playScreen;
	}

	/**
	 * Last step of a slot's cycle. Showing the matching cover frees the slot again for updateRound
	 * to pick.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// disable
		note.setActive(false);
		// read the hit button's position
		float posY = note.getPosX();
		// posY holds X and posX holds Y. Exact float equality with the layout positions finds the
		// cover.
		float posX = note.getPosY();
		// go through all covers
		for (int n = 0; n < screen.covers.size(); n++) {
			// connect disabled holes to their corresponding covers
			if ((posY == ((TapTarget)screen.covers.get(n)).getPosX()) && 
					(posX == ((TapTarget)screen.covers.get(n)).getPosY())) {
				// show the cover at the same position
				((TapTarget)screen.covers.get(n)).setVisible(true);
			}
		}
	}
}
