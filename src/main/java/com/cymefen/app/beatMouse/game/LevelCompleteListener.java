/*
 * On timeout, marks the level finished and, unless the game-over banner is showing, shows the next
 * and menu buttons, plays the success sound through Assets.playIfEnabled and moves the screen to
 * state 3.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.TimeoutListener;

final class LevelCompleteListener
    implements TimeoutListener
{
    final GameScreen screen;

    LevelCompleteListener(GameScreen screen)
    {
        super();

        this.screen = screen;
    }

    @Override
    public final void onTimeout()
    {
        screen.finished = true;

        // finished is set first, so a level that ends while the game-over banner shows is still
        // flagged finished.
        if (!screen.gameOverBanner.isVisible())
        {
            screen.nextButton.setVisible(true);
            Assets.playIfEnabled(Assets.successSound);
            screen.pendingSound = 1;
            screen.menuButton.setVisible(true);
            // phase and renderState move to 3 together, after the menu button is shown.
            screen.phase = 3;
            screen.renderState = 3;
        }
    }
}
