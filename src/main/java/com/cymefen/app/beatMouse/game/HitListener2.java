package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Runs when a raised mouse animation ends; if it was up long enough, the mouse counts as escaped.
 */
final class HitListener2 implements NoteListener {

		final GameScreen4 screen;

		HitListener2(GameScreen4 screen) {
			this.screen = screen;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			float posX = note.getPosX();
			float posY = note.getPosY();
			int i = 0;

			if (note.getOverTime() < this.screen.missDelay) {

				// not up long enough so do nothing
				return;

			} 

			note.setActive(false);

			// get the miss animation at the position of this mouse
			for(i = 0; i < this.screen.hideNotes.size(); ++i) {

				// The slot is found by exact float position, so hideNotes must share the layout3
				// coordinates.
				if (posX == ((MovingNote)this.screen.hideNotes.get(i)).getPosX() && posY == ((MovingNote)this.screen.hideNotes.get(i)).getPosY()) {

					((MovingNote)this.screen.hideNotes.get(i)).setActive(true);

					// only shows the marker if the game is still in progress
					if (!this.screen.finished) {

						// Guards the marker index; misses keeps growing past markCount.
						if (this.screen.misses < this.screen.markCount) {
							((TapTarget) this.screen.markOn.get(this.screen.misses)).setVisible(false);
							((TapTarget) this.screen.markOff.get(this.screen.misses)).setVisible(true);
						}
						++ this.screen.misses;

					}

				}
			}
		}
	}
