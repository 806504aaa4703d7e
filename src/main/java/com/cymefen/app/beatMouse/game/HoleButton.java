package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HoleButton extends MovingNote {
	
	final PlayScreen screen;
	
	HoleButton(PlayScreen playScreen, com.badlogic.gdx.graphics.j camera, FrameAnimation region, 
			Boolean isActive, NoteListener listener) {
		super(0.1f, camera, region, isActive, listener);
		screen = playScreen;
	}

	/**
	 * A tap scores, closes the hole and starts the revealer at the same position. ResetListener
	 * then passes the slot to the hit button.
	 */
	@Override
	public final void onHit() {
		// register a hit - update the score
		screen.scoreLabel.setText((screen.tapCount = screen.tapCount + 1) + "");
		// disable
		this.setActive(false);
		// read this hole's position
		float posY = this.getPosX();
		// posY holds X and posX holds Y. Covers and holeRevealers share indexes, so the cover
		// match selects the revealer.
		float posX = this.getPosY();
		// go through all covers
		for (int n = 0; n < screen.covers.size(); n++) {
			// connect disabled hole revealers back to their host hole
			if ((posY == ((TapTarget)screen.covers.get(n)).getPosX()) && 
					(posX == ((TapTarget)screen.covers.get(n)).getPosY())) {
				// activate the matching hole revealer
				((MovingNote)screen.holeRevealers.get(n)).setActive(true);
			}
		}
	}
}
