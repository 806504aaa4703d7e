package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class HitTile extends MovingNote
{
    final GameScreen screen;

    HitTile(GameScreen screen, j camera, FrameAnimation animation, Boolean active,
        NoteListener listener)
    {
        super(0.1F, camera, animation, active, listener);
        this.screen = screen;
    }

    @Override
    public final void onHit()
    {
        // The score is incremented before its text is built, so the first hit shows "1".
        screen.scoreLabel.setText("" + ++screen.score);
        setActive(false);
        float x = getPosX();
        float y = getPosY();

        // holes and hitNotes are parallel lists: index i of one pairs with index i of the
        // other, so hitNotes must be at least as long as holes.
        for (int i = 0; i < screen.holes.size(); i++)
        {
            if (x != ((TapTarget)screen.holes.get(i)).getPosX() ||
                y != ((TapTarget)screen.holes.get(i)).getPosY())
            {
                continue;
            }

            ((MovingNote)screen.hitNotes.get(i)).setActive(true);
        }
    }
}
