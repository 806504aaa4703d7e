/*
 * Checks that launching MainGame ends on MainMenuScreen with assets loaded, music playing and the
 * start-up view gone.
 */
package com.cymefen.beatmouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymefen.app.beatMouse.game.MainMenuScreen;
import com.cymefen.app.beatMouse.resources.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
    @Test
    public void launchReachesTheMainMenuWithSettingsAndAssetsLoaded() {
        // The statics are cleared first, so values present afterwards come from this launch and
        // not from an earlier test in the same JVM.
        Assets.gameOverRegion = null;
        Assets.countdown = null;
        Play play = new Play();
        assertEquals(MainMenuScreen.class, play.screen().getClass());
        assertNotNull(Assets.gameOverRegion);
        assertNotNull(Assets.countdown);
        assertTrue(Assets.backMusic.playing);
        assertNull(play.game.findViewById(R.id.startup));
    }
}
