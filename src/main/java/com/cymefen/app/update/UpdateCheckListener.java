/*
 * It is called even when the check failed; updateType then reads 0.
 */
package com.cymefen.app.update;

/**
 * UpdateChecker calls this on the UI thread once UpdateChecker's statics hold the answer.
 */
public interface UpdateCheckListener {
    public void onUpdateCheck();
}
