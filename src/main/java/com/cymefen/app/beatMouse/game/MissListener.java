package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class MissListener implements NoteListener {
    final GameScreen3 screen;

    MissListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * When a hit note ends, it starts the hide note in the same hole, continuing the chain mole,
     * hit, hide, cover.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        note.setActive(false);
        float x = note.getPosX();
        float y = note.getPosY();

        for(int i = 0; i < this.screen.hideNotes.size(); ++i) {
            if(x == ((MovingNote)this.screen.hideNotes.get(i)).getPosX() && y == ((MovingNote)this.screen.hideNotes.get(i)).getPosY()) {
                ((MovingNote)this.screen.hideNotes.get(i)).setActive(true);
            }
        }

    }
}
