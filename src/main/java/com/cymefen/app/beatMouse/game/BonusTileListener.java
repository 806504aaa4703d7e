package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class BonusTileListener implements NoteListener
{
	final GameScreen2 screen;
	
	BonusTileListener(GameScreen2 screen) {
		this.screen = screen;
	}
	
	/**
	 * Attached to the hit notes. When one ends, the hide note at the same exact position
	 * starts.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		ended.setActive(false);
		float px = ended.getPosX();
		float py = ended.getPosY();
		for (int i = 0; i < screen.hideNotes.size(); i++) {
			if (px == ((MovingNote) screen.hideNotes.get(i)).getPosX() &&
					py == ((MovingNote) screen.hideNotes.get(i)).getPosY()) {
				((MovingNote) screen.hideNotes.get(i)).setActive(true);
			}
		}
	}
}
