/*
 * Progress dialog for the update download. The back key dismisses the game's progress dialog and
 * cancels this one, and for a type 2 update it also ends the process.
 */
package com.cymefen.beatmouse;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

import com.cymefen.app.update.UpdateChecker;

final class DownloadDialog extends ProgressDialog {

    final MainGame game;

    DownloadDialog (MainGame g, Context context) {
        super(context);
        game = g;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            game.progressDialog.dismiss();
            this.cancel();
            if (UpdateChecker.updateType==2) {
                System.exit(0);
            }
        }
        // Returns true for every key, so no key press reaches the default dialog handling.
        return true;
    }

}
