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
     * missDelay close the hole and count.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        if(note.getOverTime() >= this.screen.missDelay) {
            note.setActive(false);
            float x = note.getPosX();
            float y = note.getPosY();

            // Starts the hide note at the same hole, matched by exact position.
            for(int i = 0; i < this.screen.hideNotes.size(); ++i) {
                if(x == ((MovingNote)this.screen.hideNotes.get(i)).getPosX() && y == ((MovingNote)this.screen.hideNotes.get(i)).getPosY()) {
                    ((MovingNote)this.screen.hideNotes.get(i)).setActive(true);
                    // After a timeout, misses no longer changes.
                    if(!this.screen.finished) {
                        // Keeps the index inside the markOn and markOff lists. misses itself may
                        // grow past markCount.
                        if(this.screen.misses < this.screen.markCount) {
                            ((TapTarget)this.screen.markOn.get(this.screen.misses)).setVisible(false);
                            ((TapTarget)this.screen.markOff.get(this.screen.misses)).setVisible(true);
                        }

                        this.screen.misses = this.screen.misses + 1;
                    }
                }
            }
        }

    }
}
