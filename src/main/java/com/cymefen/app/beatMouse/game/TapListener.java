package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class TapListener
    implements NoteListener
{
    final GameScreen screen;

    TapListener(GameScreen screen1)
    {
        super();

        screen = screen1;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        // Too early: the note stays active and nothing else changes.
        if (note.getOverTime() < screen.speed)
        {
            return;
        }

        note.setActive(Boolean.valueOf(false));
        float x = note.getPosX();
        float y = note.getPosY();

        for (int i = 0; i < screen.releaseButtons.size(); i++)
        {
            // Matching uses exact float equality, so positions must be identical, not just close.
            if (x != ((MovingNote)screen.releaseButtons.get(i)).getPosX() ||
                y != ((MovingNote)screen.releaseButtons.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.releaseButtons.get(i)).setActive(Boolean.valueOf(true));

            // Each miss while the level is running swaps one indicator sprite
            if (!screen.finished)
            {
                // The miss count is used as the index before it is incremented. With columnCount
                // 3, misses 0 to 2 swap a sprite pair; the fourth miss only raises the count to 4.
                if (screen.misses < screen.columnCount)
                {
                    ((TapTarget)screen.primarySprites.get(screen.misses)).setVisible(Boolean.valueOf(false));
                    ((TapTarget)screen.secondarySprites.get(screen.misses)).setVisible(Boolean.valueOf(true));
                }

                screen.misses++;
            }
        }
    }
}
