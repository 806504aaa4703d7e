package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleButton extends MovingNote {
	
	final PlayScreen screen;
	
	HoleButton(PlayScreen screen, com.badlogic.gdx.graphics.j camera, FrameAnimation region, 
			Boolean isActive, NoteListener listener) {
		super(0.1f, camera, region, isActive, listener);
		this.screen = screen;
	}

	/**
	 * A tap scores, hides the mole and starts the hit note at the same position. ResetListener
	 * then passes the slot to the hide note.
	 */
	@Override
	public final void onHit() {
		// register a hit - update the score
		screen.scoreLabel.setText((screen.score = screen.score + 1) + "");
		// disable
		this.setActive(false);
		// read this mole's position
		float posX = this.getPosX();
		// Covers and hitNotes share indexes, so the cover match selects the hit note.
		float posY = this.getPosY();
		// go through all covers
		for (int n = 0; n < screen.holes.size(); n++) {
			// connect the disabled mole to the hit note of its hole
			if ((posX == ((TapTarget)screen.holes.get(n)).getPosX()) && 
					(posY == ((TapTarget)screen.holes.get(n)).getPosY())) {
				// activate the matching hit note
				((MovingNote)screen.hitNotes.get(n)).setActive(true);
			}
		}
	}
}
