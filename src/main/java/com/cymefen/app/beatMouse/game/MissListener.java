package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class MissListener implements NoteListener {
    final GameScreen3 screen;

    MissListener(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * When a miss note ends, it starts the hit note in the same hole, continuing the chain mole,
     * miss, hit, cover.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        note.setActive(Boolean.valueOf(false));
        float x = note.getPosX();
        float y = note.getPosY();

        for(int i = 0; i < this.screen.hitButtons.size(); ++i) {
            if(x == ((MovingNote)this.screen.hitButtons.get(i)).getPosX() && y == ((MovingNote)this.screen.hitButtons.get(i)).getPosY()) {
                ((MovingNote)this.screen.hitButtons.get(i)).setActive(Boolean.valueOf(true));
            }
        }

    }
}
