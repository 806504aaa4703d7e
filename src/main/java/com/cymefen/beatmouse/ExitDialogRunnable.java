/*
 * Builds the exit confirmation dialog from the exit_dialog layout, shows it, and wires its
 * buttons: the first to ExitConfirmListener and the second to CancelClickListener. MainGame runs
 * it on the UI thread because it inflates and shows views.
 */
package com.cymefen.beatmouse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.app.beatMouse.graphics.TransparentDialog;

final class ExitDialogRunnable implements Runnable {

    final MainGame game;

    ExitDialogRunnable (MainGame g) {
        game = g;
    }

    public final void run () {
        final View dialogLayout = game.getLayoutInflater().inflate(R.layout.exit_dialog, null);
        final TextView textView = (TextView) dialogLayout.findViewById(R.id.dialog_ok_cancel_no_text);
        final Button confirmButton = (Button) dialogLayout.findViewById(R.id.dl3_bt1);
        final Button cancelButton = (Button) dialogLayout.findViewById(R.id.dl3_bt2);

        final TransparentDialog dialog = new TransparentDialog(game);
        textView.setText("\u786e\u5b9a\u79bb\u5f00\u6e38\u620f\uff1f");

        dialog.setContentView(dialogLayout);
        dialog.getWindow().setTitleColor(game.getResources().getColor(R.color.font));
        // A touch outside the dialog also closes it, with the same effect as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The listeners are attached after show(), and each receives this dialog so it can dismiss
        // it.
        confirmButton.setOnClickListener(new ExitConfirmListener(this, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
    }

}
