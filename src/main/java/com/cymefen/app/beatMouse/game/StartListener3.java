package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartListener3 implements NoteListener {

		final GameScreen4 game;

		StartListener3(GameScreen4 game) {
			this.game = game;
		}

		@Override
		public final void onNoteEnd(MovingNote note) {

			// The finished play animation starts phase 1 and is then deactivated.
			this.game.phase = 1;
			this.game.renderState = 1;
			com.badlogic.gdx.g.d.e();
			note.setActive(false);
		}
	}
