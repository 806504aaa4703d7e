package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * Runs when a hit animation ends. It passes the slot on to the cell animation.
 */
final class CellTapListener implements NoteListener {

    final PlayScreen2 playScreen;

    CellTapListener(PlayScreen2 screen) {
        this.playScreen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        note.setActive(false);

        float posX = note.getPosX();
        float posY = note.getPosY();

        for (int i = 0; i < playScreen.cells.size(); i++) {
            // Exact float match finds the cell at the same grid position.
            if (posX == ((MovingNote) playScreen.cells.get(i)).getPosX() && posY == ((MovingNote) playScreen.cells.get(i)).getPosY()) {
                ((MovingNote) playScreen.cells.get(i)).setActive(true);
            }
        }
    }
}
