package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleTapListener implements NoteListener {
	
	final PlayScreen screen;
	
	HoleTapListener(PlayScreen playScreen) {
		screen = playScreen;
	}

	/**
	 * Acts only after the hole has been over for at least holdDelay (1.2). An earlier end leaves
	 * the hole active.
	 */
	@Override
	public final void onNoteEnd(MovingNote note) {
		// has the delay time passed ?
		if ((note.getOverTime() >= screen.holdDelay)) {
			// disable it
			note.setActive(false);
			// posY holds the X coordinate and posX the Y. The comparison below pairs them the same
			// way.
			float posY = note.getPosX();
			float posX = note.getPosY();
			// hitCount grows past markCount, but mark icons are toggled only below it and only
			// while failed is false.
			for (int n = 0; n < screen.hitButtons.size(); n++) {
				if (posY == ((MovingNote)screen.hitButtons.get(n)).getPosX() && 
						posX == ((MovingNote)screen.hitButtons.get(n)).getPosY()) {
					// reveal the hit button
					((MovingNote)screen.hitButtons.get(n)).setActive(true);
					// only if game is active
					if (screen.failed == false) {
						// only display a tick if hits still needed
						if (screen.hitCount < screen.markCount) {
							// register the hit by toggling the next mark icon
							((TapTarget)screen.markOn.get(screen.hitCount)).setVisible(false);
							((TapTarget)screen.markOff.get(screen.hitCount)).setVisible(true);
						}
						// update internal counter
						screen.hitCount = screen.hitCount + 1;
					}
				}
			}
		}
	}
}
