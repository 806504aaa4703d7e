package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;

final class TapMarkListener
    implements NoteListener
{
    final GameScreen screen;

    TapMarkListener(GameScreen screen1)
    {
        super();

        screen = screen1;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        // Same as TapListener, but with no timing check and no miss counting.
        note.setActive(Boolean.valueOf(false));
        float x = note.getPosX();
        float y = note.getPosY();

        // Every release button at exactly this position is activated, not just the first.
        for (int i = 0; i < screen.releaseButtons.size(); i++)
        {
            if (x != ((MovingNote)screen.releaseButtons.get(i)).getPosX() ||
                y != ((MovingNote)screen.releaseButtons.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.releaseButtons.get(i)).setActive(Boolean.valueOf(true));
        }
    }
}
