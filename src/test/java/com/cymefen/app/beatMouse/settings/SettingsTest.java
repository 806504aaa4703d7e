/*
 * Checks that Settings saves and loads soundEnabled through the app's files directory, and that
 * CountdownTimer counts down, pauses, resumes and times out only once. Instead of waiting, the
 * timer's private start time is moved back.
 */
package com.cymefen.app.beatMouse.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymefen.beatmouse.Play;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void aMissingFileKeepsTheDefaultAndBothValuesRoundTrip() {
        Play play = new Play();
        // A fresh Robolectric app has no .beatmouse file, so load must keep the default of true.
        assertFalse(new File(play.game.getFilesDir(), ".beatmouse").exists());
        Settings.load();
        assertTrue(Settings.soundEnabled);

        // Each round trip sets the opposite value in memory before load, so only a value read back
        // from the file can pass.
        Settings.soundEnabled = false;
        Settings.save();
        Settings.soundEnabled = true;
        Settings.load();
        assertFalse(Settings.soundEnabled);

        Settings.soundEnabled = true;
        Settings.save();
        Settings.soundEnabled = false;
        Settings.load();
        assertTrue(Settings.soundEnabled);
    }

    /** Moves the countdown's start back, as if that much time had passed. */
    static void pass(CountdownTimer timer, long ms) throws ReflectiveOperationException {
        // pass shifts startMs and then runs tickTask directly, so the timer sees the elapsed time
        // at once.
        Field start = CountdownTimer.class.getDeclaredField("startMs");
        start.setAccessible(true);
        start.setLong(timer, start.getLong(timer) - ms);
        timer.tickTask.run();
    }

    @Test
    public void theCountdownPausesResumesAndTimesOutOnce() throws ReflectiveOperationException {
        CountdownTimer timer = new CountdownTimer();
        int[] timeouts = {0};
        timer.start(() -> timeouts[0]++);
        assertEquals(30, timer.getRemainingSeconds());
        // 12.5 seconds out of 30 leave 17.5, which shows as 17.
        pass(timer, 12500);
        assertEquals(17, timer.getRemainingSeconds());

        timer.pause();
        // While paused, the moved start time is ignored, and remaining stays 17 through both pause
        // and resume.
        pass(timer, 60000);
        assertEquals(17, timer.getRemainingSeconds());
        timer.resume();
        assertEquals(17, timer.getRemainingSeconds());

        // 17.4 seconds of the 17.5 left show 0 without a timeout; 100 ms more fires it once, and a
        // tick after pause doesn't fire it again.
        pass(timer, 17400);
        assertEquals(0, timer.getRemainingSeconds());
        assertEquals(0, timeouts[0]);
        pass(timer, 100);
        assertEquals(1, timeouts[0]);
        timer.pause();
        pass(timer, 1000);
        assertEquals(1, timeouts[0]);
    }
}
