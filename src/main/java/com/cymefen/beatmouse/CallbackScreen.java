package com.cymefen.beatmouse;

import com.cymefen.app.beatMouse.game.BaseScreen;
import com.cymefen.app.beatMouse.game.MainMenuScreen;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.Settings;

public final class CallbackScreen extends com.cymefen.app.beatMouse.screen.BaseScreen {

    private ReadyListener readyListener = null;

    public CallbackScreen (ReadyListener callback) {
        readyListener = callback;
    }

    /**
     * Settings and assets load before super.a(). The listener fires only after that, and a null
     * listener is skipped.
     */
    @Override
    public final void a () {
        Settings.load();
        Assets.load();
        Assets.initTimer();
        super.a();
        if (readyListener != null) readyListener.onReady();
    }

    @Override
    public final BaseScreen createState() {
        return new MainMenuScreen(this);
    }

}
