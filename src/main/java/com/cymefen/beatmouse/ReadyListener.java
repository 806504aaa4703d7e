package com.cymefen.beatmouse;

/**
 * Callback invoked once the game screen has loaded its settings and assets.
 */
public interface ReadyListener {
    public void onReady ();
}
