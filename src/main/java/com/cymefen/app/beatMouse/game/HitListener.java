package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HitListener implements NoteListener {
    final GameScreen3 screen;

    HitListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * Runs when a mole's animation ends untapped. Only endings with getOverTime() at or above
     * threshold close the hole and count.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        if(note.getOverTime() >= this.screen.threshold) {
            note.setActive(Boolean.valueOf(false));
            float x = note.getPosX();
            float y = note.getPosY();

            // Starts the hit note at the same hole, matched by exact position.
            for(int i = 0; i < this.screen.hitButtons.size(); ++i) {
                if(x == ((MovingNote)this.screen.hitButtons.get(i)).getPosX() && y == ((MovingNote)this.screen.hitButtons.get(i)).getPosY()) {
                    ((MovingNote)this.screen.hitButtons.get(i)).setActive(Boolean.valueOf(true));
                    // After a timeout, hitCount no longer changes.
                    if(!this.screen.finished.booleanValue()) {
                        // Keeps the index inside the red and green lists. hitCount itself may grow
                        // past slotCount.
                        if(this.screen.hitCount < this.screen.slotCount) {
                            ((TapTarget)this.screen.redTargets.get(this.screen.hitCount)).setVisible(Boolean.valueOf(false));
                            ((TapTarget)this.screen.greenTargets.get(this.screen.hitCount)).setVisible(Boolean.valueOf(true));
                        }

                        this.screen.hitCount = this.screen.hitCount + 1;
                    }
                }
            }
        }

    }
}
