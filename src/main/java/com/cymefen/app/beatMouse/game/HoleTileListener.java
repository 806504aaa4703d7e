package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleTileListener implements NoteListener
{
	final GameScreen2 game;
	
	HoleTileListener(GameScreen2 game) {
		this.game = game;
	}
	
	/**
	 * Attached to the bonus tiles. When one ends, the hole at that spot shows again, which frees
	 * the slot for updateRound.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		ended.setActive((false));
		float px = ended.getPosX();
		float py = ended.getPosY();
		for (int i = 0; i < game.holes.size(); i++) {
			if (px == ((TapTarget) game.holes.get(i)).getPosX() &&
					py == ((TapTarget) game.holes.get(i)).getPosY()) {
				((TapTarget) game.holes.get(i)).setVisible((true));
			}
		}
	}
}
