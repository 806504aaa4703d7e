package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * A struck mouse adds one to the score, stops, and starts the beat animation at its hole.
 */
final class MouseButton extends MovingNote {

	final GameScreen4 game;

	MouseButton(GameScreen4 game, com.badlogic.gdx.graphics.j camera, FrameAnimation animation, Boolean looping, NoteListener listener) {
		super(0.1F, camera, animation, looping, listener);
		this.game = game;
	}

	@Override
	public final void onHit() {

		com.cymefen.app.beatMouse.note.Label label = this.game.scoreLabel;
		GameScreen4 screen = this.game;
		++screen.score;
		label.setText(this.game.score+"");
		this.setActive(false);
		float posX = this.getPosX();
		float posY = this.getPosY();

		for(int i = 0; i < this.game.holeSprites.size(); ++i) {		
			// Exact position match; flashButtons share indexes with holeSprites.
			if (posX == ((com.cymefen.app.beatMouse.note.TapTarget) this.game.holeSprites.get(i)).getPosX() && posY == ((com.cymefen.app.beatMouse.note.TapTarget) this.game.holeSprites.get(i)).getPosY()) {
				((MovingNote)this.game.flashButtons.get(i)).setActive(true);
			}
		}

	}

}
