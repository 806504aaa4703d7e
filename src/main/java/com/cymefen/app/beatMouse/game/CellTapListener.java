package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * Runs when a hit animation ends. It passes the slot on to the hide animation.
 */
final class CellTapListener implements NoteListener {

    final PlayScreen2 screen;

    CellTapListener(PlayScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        note.setActive(false);

        float posX = note.getPosX();
        float posY = note.getPosY();

        for (int i = 0; i < screen.hideNotes.size(); i++) {
            // Exact float match finds the hide note at the same grid position.
            if (posX == ((MovingNote) screen.hideNotes.get(i)).getPosX() && posY == ((MovingNote) screen.hideNotes.get(i)).getPosY()) {
                ((MovingNote) screen.hideNotes.get(i)).setActive(true);
            }
        }
    }
}
