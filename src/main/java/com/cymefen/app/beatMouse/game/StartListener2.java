/*
 * Ends the start button's run. When its note finishes, the screen moves to phase and renderState
 * 1, so the next pause() call starts the countdown.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class StartListener2 implements NoteListener {
    final GameScreen3 screen;

    StartListener2(GameScreen3 screen) {
        this.screen = screen;
    }

    @Override
    public final void onNoteEnd(MovingNote note) {
        this.screen.phase = 1;
        this.screen.renderState = 1;
        g.d.e();
        note.setActive(false);
    }
}
