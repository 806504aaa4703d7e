package com.cymefen.beatmouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymefen.app.beatMouse.game.MainMenuScreen;
import com.cymefen.app.beatMouse.resources.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
    @Test
    public void launchReachesTheMainMenu() {
        MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainMenuScreen.class, ((CallbackScreen) game.listener).state.getClass());
        assertNotNull(Assets.menuTitleRegion);
        assertNull(game.findViewById(R.id.startup));
    }
}
