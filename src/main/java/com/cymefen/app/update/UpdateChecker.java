/*
 * Constructing an UpdateChecker starts its own thread, so a caller only creates one and waits for
 * the listener. The four statics are shared with the rest of the app and written on that
 * background thread, and the post to the main looper comes after every write. The description must
 * hold versionCode, fileSize, downloadUrl and updateType; updateInfo may be absent and is then
 * stored as null.
 */
package com.cymefen.app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cymefen.beatmouse.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads the update description (key=value lines) from the address in R.string.update_url, off the
 * UI thread. A versionCode above the running one fills the statics; otherwise, or on any failure,
 * updateType is 0. The listener then runs on the UI thread.
 */
public final class UpdateChecker implements Runnable {
    /** 0 no update, 1 the user may postpone it, 2 the update is forced. */
    public static int updateType = 0;
    public static String updateInfo = "";
    public static long fileSize = 0;
    public static String downloadUrl = "";

    private final Context context;
    private final int versionCode;
    private final UpdateCheckListener listener;

    public UpdateChecker(Context context, int versionCode, UpdateCheckListener listener) {
        this.context = context;
        this.versionCode = versionCode;
        this.listener = listener;
        // The thread starts inside the constructor, so there is no separate start call.
        new Thread(this).start();
    }

    public final void run() {
        // Reset first so an earlier check's answer can't outlive a failed one.
        updateType = 0;
        try (InputStream in = new URL(context.getString(R.string.update_url)).openStream()) {
            Properties description = new Properties();
            description.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            // A description with versionCode=12, read by an app at 11, fills the statics; 11 or
            // lower leaves them as they were.
            if (Integer.parseInt(description.getProperty("versionCode").trim()) > versionCode) {
                updateInfo = description.getProperty("updateInfo");
                fileSize = Long.parseLong(description.getProperty("fileSize").trim());
                downloadUrl = description.getProperty("downloadUrl").trim();
                // updateType is set last, so a bad fileSize or a missing downloadUrl leaves it at
                // 0, even though updateInfo and fileSize may already have been changed.
                updateType = Integer.parseInt(description.getProperty("updateType").trim());
            }
        } catch (Exception e) {
            // Network errors, number parse errors and the null from a missing key all end here
            // alike.
            updateType = 0;
        }
        // The post comes after every write to the statics, so the listener reads the finished
        // result on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onUpdateCheck();
            }
        });
    }
}
