/*
 * When a moving note ends, deactivates it and activates the hide notes at its exact position;
 * unlike TapListener, there is no miss-delay check and no miss counting.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class TapMarkListener
    implements NoteListener
{
    final GameScreen screen;

    TapMarkListener(GameScreen screen)
    {
        super();

        this.screen = screen;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        note.setActive(false);
        float x = note.getPosX();
        float y = note.getPosY();

        // Every hide note at exactly this position is activated, not just the first.
        for (int i = 0; i < screen.hideNotes.size(); i++)
        {
            // Both coordinates are compared with exact float equality, so a hide note off by any
            // fraction is skipped.
            if (x != ((MovingNote)screen.hideNotes.get(i)).getPosX() ||
                y != ((MovingNote)screen.hideNotes.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.hideNotes.get(i)).setActive(true);
        }
    }
}
