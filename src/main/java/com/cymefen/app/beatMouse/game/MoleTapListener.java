package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Listener for mole animations. Reaching missDelay counts as a miss.
 */
final class MoleTapListener implements NoteListener {

    final PlayScreen2 screen;

    MoleTapListener(PlayScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        // Missed
        if (note.getOverTime() >= screen.missDelay) {
            note.setActive(false);

            float posX = note.getPosX();
            float posY = note.getPosY();

            for (int i = 0; i < screen.hideNotes.size(); i++) {
                // The hide note at the mole's exact position shows the miss and later re-shows the
                // hole through HoleTapListener2.
                if (posX == ((MovingNote) screen.hideNotes.get(i)).getPosX() && posY == ((MovingNote) screen.hideNotes.get(i)).getPosY()) {
                    ((MovingNote) screen.hideNotes.get(i)).setActive(true);

                    // Misses after timeout are not counted.
                    if (!screen.finished) {
                        // Guards the frame index to 0..4. misses may still pass markCount.
                        if (screen.misses < screen.markCount) {
                            ((TapTarget) screen.markOn.get(screen.misses)).setVisible(false);
                            ((TapTarget) screen.markOff.get(screen.misses)).setVisible(true);
                        }
                        screen.misses++;
                    }
                }
            }
        }
    }
}
