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
     * When the hide note ends, the hole gets its cover back, which lets updateRound pick it again.
     */
    @Override
    public final void onNoteEnd(MovingNote note) {
        note.setActive(false);
        float x = note.getPosX();
        float y = note.getPosY();

        for(int i = 0; i < this.screen.holes.size(); ++i) {
            if(x == ((TapTarget)this.screen.holes.get(i)).getPosX() && y == ((TapTarget)this.screen.holes.get(i)).getPosY()) {
                ((TapTarget)this.screen.holes.get(i)).setVisible(true);
            }
        }

    }
}
