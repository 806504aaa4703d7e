package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ShowListener implements NoteListener {
    final GameScreen3 screen;

    ShowListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * When the hit note ends, the hole gets its cover back, which lets updateGame pick it again.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        note.setActive(Boolean.valueOf(false));
        float x = note.getPosX();
        float y = note.getPosY();

        for(int i = 0; i < this.screen.holeCovers.size(); ++i) {
            if(x == ((TapTarget)this.screen.holeCovers.get(i)).getPosX() && y == ((TapTarget)this.screen.holeCovers.get(i)).getPosY()) {
                ((TapTarget)this.screen.holeCovers.get(i)).setVisible(Boolean.valueOf(true));
            }
        }

    }
}
