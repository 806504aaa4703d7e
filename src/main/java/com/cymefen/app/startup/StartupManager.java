/*
 * start lays a black view over the whole window with the id R.id.startup; MainMenu later looks the
 * view up by that same id to remove it, so the id is the only link between the two classes.
 */
package com.cymefen.app.startup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.cymefen.beatmouse.R;

/**
 * Covers the game with a plain start-up view until MainMenu takes it away.
 */
public final class StartupManager {
    private final Activity activity;

    public StartupManager(Activity activity) {
        this.activity = activity;
    }

    public final void start() {
        View view = new View(activity);
        // MainMenu finds the view by this id, so it must match the one MainMenu looks up.
        view.setId(R.id.startup);
        view.setBackgroundColor(Color.BLACK);
        // MATCH_PARENT on both axes makes the black view cover all the content added before it.
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
