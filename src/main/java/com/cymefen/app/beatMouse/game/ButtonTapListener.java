package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ButtonTapListener
    implements NoteListener
{
    final GameScreen screen;

    ButtonTapListener(GameScreen screen1)
    {
        super();

        screen = screen1;
    }

    @Override
    public final void onNoteEnd(MovingNote note)
    {
        // Reveals every slot at exactly the note's position, compared with float equality.
        note.setActive(Boolean.valueOf(false));
        float x = note.getPosX();
        float y = note.getPosY();

        for (int i = 0; i < screen.slots.size(); i++)
        {
            if (x != ((TapTarget)screen.slots.get(i)).getPosX() ||
                y != ((TapTarget)screen.slots.get(i)).getPosY())
            {
                continue;
            }

            ((TapTarget)screen.slots.get(i)).setVisible(Boolean.valueOf(true));
        }
    }
}
