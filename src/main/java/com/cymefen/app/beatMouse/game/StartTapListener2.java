package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

/**
 * Fires when the start button's animation ends. It moves the screen to state 1 and stops the
 * button.
 */
final class StartTapListener2 implements NoteListener {

    final PlayScreen2 playScreen;

    StartTapListener2(PlayScreen2 note) {
        this.playScreen = note;
    }

    @Override
    public void onNoteEnd(MovingNote note) {
        playScreen.state = 1;
        playScreen.stage = 1;

        com.badlogic.gdx.g.d.e();

        note.setActive(false);
    }
}
