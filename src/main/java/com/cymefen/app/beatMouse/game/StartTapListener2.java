package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * Fires when the start button's animation ends. It moves the screen to phase 1 and stops the
 * button.
 */
final class StartTapListener2 implements NoteListener {

    final PlayScreen2 screen;

    StartTapListener2(PlayScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        screen.phase = 1;
        screen.renderState = 1;

        com.badlogic.gdx.g.d.e();

        note.setActive(false);
    }
}
