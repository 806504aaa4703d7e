package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * When a note finishes, it is deactivated and every hole sprite at its exact position is shown
 * again. Matching uses exact float equality, so notes and sprites must be placed with identical
 * coordinates.
 */
final class SlotPressListener implements NoteListener {
    final GameScreen4 game;

    SlotPressListener(GameScreen4 game2) {
        this.game = game2;
    }

    @Override
	public final void onNoteEnd(MovingNote source) {
        source.setActive(false);
        float x = source.getPosX();
        float y = source.getPosY();
        // show the hole sprite again at the finished note's position
        for (int i = 0; i < this.game.holeSprites.size(); i++) {
            if (x == ((TapTarget) this.game.holeSprites.get(i)).getPosX() &&
                    y == ((TapTarget) this.game.holeSprites.get(i)).getPosY()) {
                ((TapTarget) this.game.holeSprites.get(i)).setVisible(true);
            }
        }

    }
}
