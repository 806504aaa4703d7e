package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HitTile extends MovingNote
{
    final GameScreen screen;

    HitTile(GameScreen screen1, j camera, FrameAnimation animation, Boolean active,
        NoteListener listener)
    {
        super(0.1F, camera, animation, active, listener);
        screen = screen1;
    }

    @Override
    public final void onHit()
    {
        // The score is incremented before its text is built, so the first hit shows "1".
        screen.scoreText.setText(new StringBuilder().append("").append(++screen.score).toString());
        setActive(Boolean.valueOf(false));
        float x = getPosX();
        float y = getPosY();

        // slots and pressButtons are parallel lists: index i of one pairs with index i of the
        // other, so pressButtons must be at least as long as slots.
        for (int i = 0; i < screen.slots.size(); i++)
        {
            if (x != ((TapTarget)screen.slots.get(i)).getPosX() ||
                y != ((TapTarget)screen.slots.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.pressButtons.get(i)).setActive(Boolean.valueOf(true));
        }
    }
}
