package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ScoreButton extends MovingNote
{
	final GameScreen2 game;
	
	ScoreButton(GameScreen2 game, com.badlogic.gdx.graphics.j stage, FrameAnimation animation, Boolean initialActive, NoteListener listener) {
		super(0.1f, stage, animation, initialActive, listener);
		this.game = game;
	}
	
	/**
	 * A tapped mole adds a point and hides itself. It then starts the hammer tile in the slot
	 * whose hole has the same exact coordinates.
	 */
	@Override public final void onHit() {

		game.scoreLabel.setText(""+ ++game.score);
		setActive((false));
				float px = getPosX();
				float py = getPosY();
				for (int i = 0; i < game.holes.size(); i++) {
					if (px == ((TapTarget) game.holes.get(i)).getPosX() &&
							py == ((TapTarget) game.holes.get(i)).getPosY()) {
						((MovingNote) game.hammerTiles.get(i)).setActive((true));
					}
				}

	}
}
