package com.cymefen.beatmouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: launches MainGame, then gives each tap of -Dtaps
 * ("x,y x,y ...", screen pixels of a 480x854 screen) after -Dpause seconds of frames, printing the
 * current screen after start and after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        Play play = new Play();
        play.frames(1);
        System.out.println("start -> " + play.screen().getClass().getSimpleName());
        double pause = Double.parseDouble(System.getProperty("pause", "1"));
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            play.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            play.frames(pause);
            System.out.println("tap " + tap + " -> " + play.screen().getClass().getSimpleName());
        }
    }
}
