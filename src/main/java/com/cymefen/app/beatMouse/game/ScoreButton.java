package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ScoreButton extends MovingNote
{
	final GameScreen2 screen;
	
	ScoreButton(GameScreen2 screen, com.badlogic.gdx.graphics.j camera, FrameAnimation animation, Boolean initialActive, NoteListener listener) {
		super(0.1f, camera, animation, initialActive, listener);
		this.screen = screen;
	}
	
	/**
	 * A tapped mole adds a point and hides itself. It then starts the hit note in the slot
	 * whose hole has the same exact coordinates.
	 */
	@Override public final void onHit() {

		screen.scoreLabel.setText(""+ ++screen.score);
		setActive(false);
				float px = getPosX();
				float py = getPosY();
				for (int i = 0; i < screen.holes.size(); i++) {
					if (px == ((TapTarget) screen.holes.get(i)).getPosX() &&
							py == ((TapTarget) screen.holes.get(i)).getPosY()) {
						((MovingNote) screen.hitNotes.get(i)).setActive(true);
					}
				}

	}
}
