package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ExitButton extends TapTarget
{
    final MainMenuScreen menu;

    ExitButton(MainMenuScreen menu, f frame, j camera)
    {
        // Menu buttons sit at x 150 and step by 100 in y: play 370, help 470, exit 570.
        super(frame, camera, 150, 570);
        this.menu = menu;
    }

    @Override
    public final void onHit()
    {
        g.a.b();
    }
}
