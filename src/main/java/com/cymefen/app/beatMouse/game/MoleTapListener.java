package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * Listener for mole animations. Reaching hitWindow counts as a miss.
 */
final class MoleTapListener implements NoteListener {

    final PlayScreen2 playScreen;

    MoleTapListener(PlayScreen2 screen) {
        this.playScreen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        // Missed
        if (note.getOverTime() >= playScreen.hitWindow) {
            note.setActive(false);

            float posX = note.getPosX();
            float posY = note.getPosY();

            for (int i = 0; i < playScreen.cells.size(); i++) {
                // The cell at the mole's exact position shows the miss and later re-shows the hole
                // through HoleTapListener2.
                if (posX == ((MovingNote) playScreen.cells.get(i)).getPosX() && posY == ((MovingNote) playScreen.cells.get(i)).getPosY()) {
                    ((MovingNote) playScreen.cells.get(i)).setActive(true);

                    // Misses after timeout are not counted.
                    if (!playScreen.gameEnded) {
                        // Guards the frame index to 0..4. hitCount may still pass hammerCount.
                        if (playScreen.hitCount < playScreen.hammerCount) {
                            ((TapTarget) playScreen.hammerUpFrames.get(playScreen.hitCount)).setVisible(false);
                            ((TapTarget) playScreen.hammerDownFrames.get(playScreen.hitCount)).setVisible(true);
                        }
                        playScreen.hitCount++;
                    }
                }
            }
        }
    }
}
