/*
 * All four calls come from whichever thread runs DownloadTask, and onProgress gets the running
 * total of bytes rather than a chunk size.
 */
package com.cymefen.app.update;

/**
 * DownloadTask reports to this in order: the total size, the bytes so far, then completion or
 * failure.
 */
public interface DownloadListener {
    public void onDownloadComplete();

    public void onProgress(int value);

    public void onTotalSize(Integer value);

    public void onDownloadFailed();
}
