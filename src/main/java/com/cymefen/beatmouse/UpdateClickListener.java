/*
 * Handler for the update dialog's confirm button: it shows the progress dialog, then starts the
 * download on a new thread with a DownloadProgressListener that updates that dialog.
 */
package com.cymefen.beatmouse;

import android.content.DialogInterface;

import com.cymefen.app.update.DownloadTask;
import com.cymefen.app.update.UpdateChecker;

final class UpdateClickListener implements DialogInterface.OnClickListener {

    final MainGame game;

    UpdateClickListener (MainGame g) {
        game = g;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The progress dialog must exist before the thread starts, because the listener writes to
        // game.progressDialog.
        game.showDownloadDialog();
        DownloadTask downloadTask = new DownloadTask(game.context, UpdateChecker.fileSize, UpdateChecker.downloadUrl, new DownloadProgressListener(this));
        new Thread(downloadTask).start();
    }

}
