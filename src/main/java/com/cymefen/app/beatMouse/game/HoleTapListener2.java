/*
 * When a hide animation ends, deactivates that note and makes visible every hole at exactly its
 * position, which frees the slot so updateRound in PlayScreen2 can spawn a new mole there.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Runs when a hide animation ends. It frees the slot.
 */
final class HoleTapListener2 implements NoteListener {

    final PlayScreen2 screen;

    HoleTapListener2(PlayScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        note.setActive(false);

        float posX = note.getPosX();
        float posY = note.getPosY();

        for (int i = 0; i < screen.holes.size(); i++) {
            // Exact float equality holds because hole i and hide note i both take
            // BeatPositions.layout2[i].
            if (posX == ((TapTarget) screen.holes.get(i)).getPosX() && posY == ((TapTarget) screen.holes.get(i)).getPosY()) {
                ((TapTarget) screen.holes.get(i)).setVisible(true);
            }
        }
    }
}
