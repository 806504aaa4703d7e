package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Runs when a cell animation ends. It frees the slot.
 */
final class HoleTapListener2 implements NoteListener {

    final PlayScreen2 playScreen;

    HoleTapListener2(PlayScreen2 screen) {
        this.playScreen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        note.setActive(false);

        float posX = note.getPosX();
        float posY = note.getPosY();

        for (int i = 0; i < playScreen.holes.size(); i++) {
            if (posX == ((TapTarget) playScreen.holes.get(i)).getPosX() && posY == ((TapTarget) playScreen.holes.get(i)).getPosY()) {
                ((TapTarget) playScreen.holes.get(i)).setVisible(true);
            }
        }
    }
}
