/*
 * When a moving note ends, deactivates that note and makes visible again each hole in the screen's
 * holes list that sits at the note's position.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ButtonTapListener
    implements NoteListener
{
    final GameScreen screen;

    ButtonTapListener(GameScreen screen)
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

        for (int i = 0; i < screen.holes.size(); i++)
        {
            // Both coordinates must equal the note's exactly as floats, and every matching hole is
            // shown, not just the first.
            if (x != ((TapTarget)screen.holes.get(i)).getPosX() ||
                y != ((TapTarget)screen.holes.get(i)).getPosY())
            {
                continue;
            }

            ((TapTarget)screen.holes.get(i)).setVisible(true);
        }
    }
}
