package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class TapListener
    implements NoteListener
{
    final GameScreen screen;

    TapListener(GameScreen screen)
    {
        super();

        this.screen = screen;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        // Too early: the note stays active and nothing else changes.
        if (note.getOverTime() < screen.missDelay)
        {
            return;
        }

        note.setActive(false);
        float x = note.getPosX();
        float y = note.getPosY();

        for (int i = 0; i < screen.hideNotes.size(); i++)
        {
            // Matching uses exact float equality, so positions must be identical, not just close.
            if (x != ((MovingNote)screen.hideNotes.get(i)).getPosX() ||
                y != ((MovingNote)screen.hideNotes.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.hideNotes.get(i)).setActive(true);

            // Each miss while the level is running swaps one mark pair
            if (!screen.finished)
            {
                // The miss count is used as the index before it is incremented. With markCount
                // 3, misses 0 to 2 swap a mark pair; the fourth miss only raises the count to 4.
                if (screen.misses < screen.markCount)
                {
                    ((TapTarget)screen.markOn.get(screen.misses)).setVisible(false);
                    ((TapTarget)screen.markOff.get(screen.misses)).setVisible(true);
                }

                screen.misses++;
            }
        }
    }
}
