package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Mole note. A tap raises the score, hides the mole and starts the hit note in the same hole.
 */
final class MoleButton extends MovingNote {
    final GameScreen3 screen;

    MoleButton(GameScreen3 screen , j camera , FrameAnimation animation , Boolean looping , NoteListener listener) {
        super(0.1F , camera , animation , looping , listener);
        this.screen = screen;
    }

    @Override
    public final void onHit() {
        this.screen.scoreLabel.setText("" + ++this.screen.score);
        this.setActive(false);
        float x = this.getPosX();
        float y = this.getPosY();

        // Finds the hole by exact position against the covers. Covers and hit notes share an
        // index, so the match selects the same hole's hit note.
        for(int i = 0; i < this.screen.holes.size(); ++i) {
            if(x == ((TapTarget)this.screen.holes.get(i)).getPosX() && y == ((TapTarget)this.screen.holes.get(i)).getPosY()) {
                ((MovingNote)this.screen.hitNotes.get(i)).setActive(true);
            }
        }

    }
}
