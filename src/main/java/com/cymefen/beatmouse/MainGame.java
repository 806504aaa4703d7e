/*
 * Android activity that starts the game and manages its exit and update dialogs. onCreate starts
 * the game with a CallbackScreen whose ready listener opens the main menu, launches an
 * UpdateChecker whose callback may show the update dialog, publishes the static activity and
 * handler, and starts the StartupManager. Confirming an update runs showDownloadDialog while a
 * download thread feeds progressDialog. The back key opens the exit dialog on the UI thread.
 */
package com.cymefen.beatmouse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.b;
import com.cymefen.app.startup.StartupManager;
import com.cymefen.app.update.UpdateChecker;
import com.cymefen.app.resource.Resolve;

public class MainGame extends AndroidApplication {

    private Resolve resolver=null;
    /**
     * Created by showDownloadDialog and used by DownloadDialog and DownloadProgressListener; it is
     * null until a download starts.
     */
    ProgressDialog progressDialog;
    Context context;

    /**
     * Static so that ShowMainRunnable can reach the activity; it is set in onCreate.
     */
    public static Activity activity;
    public static Handler handler;

    private StartupManager launcher;

    /**
     * Used by the back key and by ShowExitRunnable; runOnUiThread ensures the dialog is always
     * built on the UI thread.
     */
    final void showExitDialog() {
        runOnUiThread(new ExitDialogRunnable(this));
    }

    // Posts the exit dialog through the application's handler.
    @Override
    public final void b() {
        f.post(new ShowExitRunnable(this));
    }

    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u66f4\u65b0\u63d0\u793a");
        builder.setMessage("\u65b0\u7248\u672c\u53d1\u5e03.\n" + UpdateChecker.updateInfo);
        builder.setPositiveButton("\u9a6c\u4e0a\u66f4\u65b0", new UpdateClickListener(this));
        builder.setNegativeButton("\u4e0b\u6b21\u66f4\u65b0", new UpdateCancelListener(this));
        AlertDialog dialog = builder.create();
        // Not cancelable, so the back key cannot close the dialog; only its two buttons can.
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void showDownloadDialog() {
        // Reads context, so this must run after onCreate has set it.
        progressDialog = new DownloadDialog(this, context);
        progressDialog.setTitle("\u4e0b\u8f7d");
        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d..\u8bf7\u7a0d\u5019...");
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        // The cast applies before the division, so the maximum uses the same units of 1024 as
        // DownloadProgressListener; for example, 5,000,000 gives 4882.
        progressDialog.setMax((int) UpdateChecker.fileSize / 1024);
        progressDialog.setProgress(0);
        progressDialog.show();
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent e)
	{
		return super.dispatchTouchEvent(e);
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resolver = Resolve.getInstance();
        resolver.init(this);


        b config = new b();
        config.a=false;
        config.l = true;
        a(new CallbackScreen(new GameReadyListener(this)), config);
        new UpdateChecker(this, 11, new UpdateCheckCallback(this));
        // ShowMainRunnable reads this field, so it must be set before the ready callback runs.
        activity = this;
        handler = f;
        launcher = new StartupManager(this);
        launcher.start();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }

    public boolean onKeyDown (int keycode, KeyEvent e) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();

            // Returning without calling super.onKeyDown keeps the default back behavior from
            // closing the activity.
            return false;
        }
        return super.onKeyDown(keycode, e);
    }

}
