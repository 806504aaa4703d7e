package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleTileListener implements NoteListener
{
	final GameScreen2 screen;
	
	HoleTileListener(GameScreen2 screen) {
		this.screen = screen;
	}
	
	/**
	 * Attached to the hide notes. When one ends, the hole at that spot shows again, which frees
	 * the slot for updateRound.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		ended.setActive(false);
		float px = ended.getPosX();
		float py = ended.getPosY();
		for (int i = 0; i < screen.holes.size(); i++) {
			if (px == ((TapTarget) screen.holes.get(i)).getPosX() &&
					py == ((TapTarget) screen.holes.get(i)).getPosY()) {
				((TapTarget) screen.holes.get(i)).setVisible(true);
			}
		}
	}
}
