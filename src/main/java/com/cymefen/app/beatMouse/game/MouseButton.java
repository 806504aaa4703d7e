/*
 * Mouse sprite for one slot of GameScreen4. A hit raises the screen's score and shows it in the
 * score label, then turns this mouse off. It then starts the hit animation whose index matches the
 * hole at the same position.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class MouseButton extends MovingNote {

	final GameScreen4 screen;

	MouseButton(GameScreen4 screen, com.badlogic.gdx.graphics.j camera, FrameAnimation animation, Boolean looping, NoteListener listener) {
		super(0.1F, camera, animation, looping, listener);
		this.screen = screen;
	}

	@Override
	public final void onHit() {

		// Pre-increment, so the label gets the new value: a score of 4 becomes 5, and "5" is
		// shown.
		this.screen.scoreLabel.setText(++this.screen.score + "");
		this.setActive(false);
		float posX = this.getPosX();
		float posY = this.getPosY();

		for(int i = 0; i < this.screen.holes.size(); ++i) {		
			// Exact position match; hitNotes share indexes with holes.
			if (posX == ((TapTarget) this.screen.holes.get(i)).getPosX() && posY == ((TapTarget) this.screen.holes.get(i)).getPosY()) {
				((MovingNote)this.screen.hitNotes.get(i)).setActive(true);
			}
		}

	}

}
