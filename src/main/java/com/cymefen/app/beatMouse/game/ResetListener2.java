/*
 * When a moving note ends, returns the game screen to state 1, calls g.d.e() and only then
 * deactivates the note that ended.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class ResetListener2
    implements NoteListener
{
    final GameScreen screen;

    ResetListener2(GameScreen screen)
    {
        super();

        this.screen = screen;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        // phase and renderState are both set to 1 together.
        this.screen.phase = 1;
        this.screen.renderState = 1;
        g.d.e();
        note.setActive(false);
    }
}
