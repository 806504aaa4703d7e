/*
 * Responds to a note finishing on a GameScreen4. It deactivates the note, then scans that screen's
 * holes and makes visible again each hole that sits at the note's position.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class SlotPressListener implements NoteListener {
    final GameScreen4 screen;

    SlotPressListener(GameScreen4 screen) {
        this.screen = screen;
    }

    @Override
	public final void onNoteEnd(MovingNote source) {
        source.setActive(false);
        float x = source.getPosX();
        float y = source.getPosY();
        // show the hole sprite again at the finished note's position
        for (int i = 0; i < this.screen.holes.size(); i++) {
            // The float coordinates must match exactly. Every hole that matches is shown, and if
            // none matches nothing changes.
            if (x == ((TapTarget) this.screen.holes.get(i)).getPosX() &&
                    y == ((TapTarget) this.screen.holes.get(i)).getPosY()) {
                ((TapTarget) this.screen.holes.get(i)).setVisible(true);
            }
        }

    }
}
