/*
 * Forwards download events to the game's progress dialog. Size and progress are both divided by
 * 1024 with integer division, and completion or failure both close the dialog.
 */
package com.cymefen.beatmouse;

import com.cymefen.app.update.DownloadListener;

final class DownloadProgressListener implements DownloadListener {

    final UpdateClickListener updateClick;

    DownloadProgressListener (UpdateClickListener u) {
        updateClick = u;
    }

    public final void onDownloadComplete() {
        updateClick.game.progressDialog.dismiss();
    }

    public final void onProgress(int value) {
        // Uses the same scaling as setMax so the bar stays in step with the maximum; for example,
        // 3000 maps to 2.
        updateClick.game.progressDialog.setProgress(value/1024);
    }

    public final void onTotalSize(Integer value) {
        updateClick.game.progressDialog.setMax(value.intValue()/1024);
    }

    public final void onDownloadFailed() {
        updateClick.game.progressDialog.dismiss();
    }

}
