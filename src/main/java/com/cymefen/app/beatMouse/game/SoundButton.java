/*
 * Main-menu tap target at 100, 650 that flips the global sound setting on each hit, updating its
 * icon and starting or stopping the background music to match.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.Settings;

final class SoundButton extends TapTarget
{
    final MainMenuScreen menu;

    SoundButton(MainMenuScreen menu, f frame, j camera)
    {
        super(frame, camera, 100, 650);
        this.menu = menu;
    }

    @Override
    public final void onHit()
    {
        // The icon is picked from the value before the flip: on shows the off icon, off shows the
        // on icon.
        if (Settings.soundEnabled)
        {
            setFrame(Assets.soundOffIcon);
        }
        else
        {
            setFrame(Assets.soundOnIcon);
        }

        Settings.soundEnabled = !Settings.soundEnabled;

        // The music branch reads the setting after the toggle, so it follows the new value.
        if (Settings.soundEnabled)
        {
            Assets.backMusic.a();
        }
        else
        {
            Assets.backMusic.c();
        }
    }
}
