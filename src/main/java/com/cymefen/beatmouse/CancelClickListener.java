/*
 * Click listener for the exit dialog's cancel button. It only dismisses the dialog it was built
 * with, so settings are not saved and the game keeps running.
 */
package com.cymefen.beatmouse;

import android.view.View;

import com.cymefen.app.beatMouse.graphics.TransparentDialog;

final class CancelClickListener implements View.OnClickListener {

    final ExitDialogRunnable parent;
    private final TransparentDialog dialog;

    CancelClickListener (ExitDialogRunnable p, final TransparentDialog d) {
        parent = p;
        dialog = d;
    }

    public final void onClick (View v) {
        dialog.dismiss();
    }
}
