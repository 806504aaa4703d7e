package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * When a beat animation ends it stops, and the miss animation at the same hole starts.
 */
final class ResetListener3 implements NoteListener {

		final GameScreen4 game;

		ResetListener3(GameScreen4 game) {
			this.game = game;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			note.setActive(false);
			float posX = note.getPosX();
			float posY = note.getPosY();

			for(int i = 0; i < this.game.missButtons.size(); ++i) {
				// Matched by exact float position, so both lists must use the same coordinates.
				if (posX == ((MovingNote)this.game.missButtons.get(i)).getPosX() && posY == ((MovingNote)this.game.missButtons.get(i)).getPosY()) {
					((MovingNote)this.game.missButtons.get(i)).setActive(true);
				}
			}

		}
	}
