/*
 * When the start button animation ends, GameScreen4 goes to phase and render state 1, so its next
 * pause call starts the countdown and the round.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartListener3 implements NoteListener {

		final GameScreen4 screen;

		StartListener3(GameScreen4 screen) {
			this.screen = screen;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			this.screen.phase = 1;
			this.screen.renderState = 1;
			com.badlogic.gdx.g.d.e();
			note.setActive(false);
		}
	}
