/*
 * run does the whole job on the calling thread, so it belongs on a background thread, and every
 * listener call happens on that same thread. Completion is reported only after both streams are
 * closed, and then the install intent is sent. Any IOException while opening, reading or writing
 * reports failure and skips the install.
 */
package com.cymefen.app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Downloads the update into the app's storage, reporting the total size and then the bytes so
 * far, and hands the file to Android's package installer. fileSize stands in for a total the
 * server does not give.
 */
public final class DownloadTask implements Runnable {
    private final Context context;
    private final long fileSize;
    private final String url;
    private final DownloadListener listener;

    public DownloadTask(Context context, long fileSize, String url, DownloadListener listener) {
        this.context = context;
        this.fileSize = fileSize;
        this.url = url;
        this.listener = listener;
    }

    public final void run() {
        // The name never changes, so each run writes over the previous download in the external
        // files directory.
        File file = new File(context.getExternalFilesDir(null), "update.apk");
        try {
            URLConnection connection = new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                // getContentLength gives -1 when the server sends no length; then the cast
                // fileSize is reported instead, so -1 with fileSize 5000000 reports 5000000.
                int total = connection.getContentLength();
                listener.onTotalSize(total >= 0 ? total : (int) fileSize);
                byte[] buffer = new byte[8192];
                int done = 0;
                // done only grows: chunks of 8192, 8192 and 100 bytes report 8192, 16384 and
                // 16484.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onProgress(done);
                }
            }
        } catch (IOException e) {
            listener.onDownloadFailed();
            return;
        }
        listener.onDownloadComplete();
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // This flag lets startActivity work when the context is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }
}
