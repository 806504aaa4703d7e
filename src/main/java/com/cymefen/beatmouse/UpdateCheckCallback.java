package com.cymefen.beatmouse;

import com.cymefen.app.update.UpdateChecker;
import com.cymefen.app.update.UpdateCheckListener;

/**
 * Called when the update check finishes. Only types 1 and 2 show the update dialog, and any other
 * type leaves the game as it is.
 */
final class UpdateCheckCallback implements UpdateCheckListener {

    final MainGame game;

    UpdateCheckCallback (MainGame g) {
        game = g;
    }

    @Override
    public final void onUpdateCheck() {
        if (UpdateChecker.updateType == 1 || UpdateChecker.updateType == 2)
            game.showUpdateDialog();
    }

}
