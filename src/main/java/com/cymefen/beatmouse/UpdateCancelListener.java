/*
 * Handler for the update dialog's postpone button. An optional update (type 1) only closes the
 * dialog, a type 2 update exits the process, and any other type does nothing.
 */
package com.cymefen.beatmouse;

import android.content.DialogInterface;

import com.cymefen.app.update.UpdateChecker;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

    final MainGame game;

    UpdateCancelListener (MainGame g) {
        game = g;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (UpdateChecker.updateType==1) {
            dialog.dismiss();
            return;
        } else if (UpdateChecker.updateType==2) { // Force you to update.
            dialog.dismiss();
            System.exit(0);
            return;
        }
    }

}
