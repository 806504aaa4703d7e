/*
 * Finds the start-up view by R.id.startup and removes it from its parent, so StartupManager.start
 * must already have added that view or the lookup finds nothing.
 */
package com.cymefen.app.startup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cymefen.beatmouse.R;

/**
 * Built on the UI thread once settings and assets are loaded: it takes the start-up view away so
 * the game's menu shows.
 */
public final class MainMenu {
    public MainMenu(Activity activity) {
        View view = activity.findViewById(R.id.startup);
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
