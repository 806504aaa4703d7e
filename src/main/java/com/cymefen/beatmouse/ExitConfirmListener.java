/*
 * Click listener for the exit dialog's confirm button: it saves settings, closes the dialog and
 * then finishes the game's activity.
 */
package com.cymefen.beatmouse;

import android.view.View;

import com.cymefen.app.beatMouse.graphics.TransparentDialog;
import com.cymefen.app.beatMouse.settings.Settings;

final class ExitConfirmListener implements View.OnClickListener {

    final ExitDialogRunnable parent;
    private final TransparentDialog dialog;

    ExitConfirmListener (ExitDialogRunnable p, final TransparentDialog d) {
        parent = p;
        dialog = d;
    }

    public final void onClick (View v) {
        // Saving comes before finish() so the settings are stored before the activity ends.
        Settings.save();
        dialog.dismiss();
        parent.game.finish();
    }
}
