/*
 * When a hit animation finishes, it is turned off and the hide animation at the same position is
 * started, so a struck mouse still plays its hiding sequence.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class ResetListener3 implements NoteListener {

		final GameScreen4 screen;

		ResetListener3(GameScreen4 screen) {
			this.screen = screen;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			note.setActive(false);
			float posX = note.getPosX();
			float posY = note.getPosY();

			for(int i = 0; i < this.screen.hideNotes.size(); ++i) {
				// An exact float match works here because GameScreen4 places every slot list from
				// the same layout3 entry.
				if (posX == ((MovingNote)this.screen.hideNotes.get(i)).getPosX() && posY == ((MovingNote)this.screen.hideNotes.get(i)).getPosY()) {
					((MovingNote)this.screen.hideNotes.get(i)).setActive(true);
				}
			}

		}
	}
