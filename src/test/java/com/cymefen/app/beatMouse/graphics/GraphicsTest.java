/*
 * Checks FrameAnimation's choice of frame and HitTester.contains at the edges, using plain values
 * without the Android runtime.
 */
package com.cymefen.app.beatMouse.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.math.e;

import org.junit.Test;

public class GraphicsTest {
    @Test
    public void anAnimationClampsToItsLastFrameOrLoops() {
        f[] frames = new f[5];
        for (int i = 0; i < 5; i++) frames[i] = new f(null, i * 134, 0, 134, 134);
        FrameAnimation animation = new FrameAnimation(frames);
        // Times 0, 0.5 and 1.3 give frames 0, 2 and 4 without looping, so a time past the end
        // stays on the last frame; with looping, 1.3 wraps to frame 1.
        assertSame(frames[0], animation.getFrame(0));
        assertSame(frames[2], animation.getFrame(0.5f));
        assertSame(frames[4], animation.getFrame(1.3f));
        animation.setLooping(true);
        assertSame(frames[1], animation.getFrame(1.3f));
    }

    @Test
    public void aHitCountsOnEveryEdgeAndNotPastIt() {
        e box = new e().a(10, 20, 30, 40);
        // Points exactly on the corners 10, 20 and 40, 60 count as hits, while points 0.1 outside
        // any side miss.
        assertTrue(HitTester.contains(box, 10, 20));
        assertTrue(HitTester.contains(box, 40, 60));
        assertFalse(HitTester.contains(box, 9.9f, 30));
        assertFalse(HitTester.contains(box, 40.1f, 30));
        assertFalse(HitTester.contains(box, 20, 19.9f));
        assertFalse(HitTester.contains(box, 20, 60.1f));
    }
}
