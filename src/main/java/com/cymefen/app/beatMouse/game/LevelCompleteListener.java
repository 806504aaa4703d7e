package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class LevelCompleteListener
    implements TimeoutListener
{
    final GameScreen screen;

    LevelCompleteListener(GameScreen screen1)
    {
        super();

        screen = screen1;
    }

    @Override
    public final void onTimeout()
    {
        // Set even while the start label shows, so misses stop counting from this point on.
        screen.finished = true;

        if (!screen.startLabel.isVisible())
        {
            screen.pauseButton.setVisible(Boolean.valueOf(true));
            Assets.playIfEnabled(Assets.successSound);
            screen.nextStep = 1;
            screen.resultButton.setVisible(Boolean.valueOf(true));
            // phase and mode move to 3 together, after the result button is shown.
            screen.phase = 3;
            screen.mode = 3;
        }
    }
}
