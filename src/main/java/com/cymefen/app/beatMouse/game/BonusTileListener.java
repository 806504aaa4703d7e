package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class BonusTileListener implements NoteListener
{
	final GameScreen2 game;
	
	BonusTileListener(GameScreen2 game) {
		this.game = game;
	}
	
	/**
	 * Attached to the hammer tiles. When one ends, the bonus tile at the same exact position
	 * starts.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		ended.setActive((false));
		float px = ended.getPosX();
		float py = ended.getPosY();
		for (int i = 0; i < game.bonusTiles.size(); i++) {
			if (px == ((MovingNote) game.bonusTiles.get(i)).getPosX() &&
					py == ((MovingNote) game.bonusTiles.get(i)).getPosY()) {
				((MovingNote) game.bonusTiles.get(i)).setActive((true));
			}
		}
	}
}
