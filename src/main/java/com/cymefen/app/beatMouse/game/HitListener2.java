package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * Runs when a raised mouse animation ends; if it was up long enough, the mouse counts as escaped.
 */
final class HitListener2 implements NoteListener {

		final GameScreen4 game;

		HitListener2(GameScreen4 game) {
			this.game = game;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			float posX = note.getPosX();
			float posY = note.getPosY();
			int i = 0;

			if (note.getOverTime() < this.game.hitThreshold) {

				// not up long enough so do nothing
				return;

			} 

			note.setActive(false);

			// get the miss animation at the position of this mouse
			for(i = 0; i < this.game.missButtons.size(); ++i) {

				// The slot is found by exact float position, so missButtons must share the layout3
				// coordinates.
				if (posX == ((MovingNote)this.game.missButtons.get(i)).getPosX() && posY == ((MovingNote)this.game.missButtons.get(i)).getPosY()) {

					((MovingNote)this.game.missButtons.get(i)).setActive(true);

					// only shows the marker if the game is still in progress
					if (!this.game.gameOver) {

						// Guards the marker index; hitCount keeps growing past markerCount.
						if (this.game.hitCount < this.game.markerCount) {
							((com.cymefen.app.beatMouse.note.TapTarget) this.game.hitMarkers.get(this.game.hitCount)).setVisible(false);
							((com.cymefen.app.beatMouse.note.TapTarget) this.game.missMarkers.get(this.game.hitCount)).setVisible(true);
						}
						++ this.game.hitCount;

					}

				}
			}
		}
	}
