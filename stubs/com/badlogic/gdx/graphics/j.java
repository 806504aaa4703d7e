package com.badlogic.gdx.graphics;

import com.badlogic.gdx.g;

/**
 * Stand-in for the engine's orthographic camera (not the engine). Its world is the height given
 * and as wide as the screen's aspect makes it, centred on the position a.
 */
public final class j {
    public final com.badlogic.gdx.math.f a = new com.badlogic.gdx.math.f();
    public final float[] f = new float[16];
    private final float height;

    public j(float viewportHeight) {
        height = viewportHeight;
    }

    /** Update: the stand-in keeps no projection to update. */
    public void a() {
    }

    /** Turns screen pixels (y down) into world coordinates (y up). */
    public void a(com.badlogic.gdx.math.f point) {
        float width = height * g.b.width / g.b.height;
        point.a = a.a + (point.a / g.b.width - 0.5f) * width;
        point.b = a.b + (0.5f - point.b / g.b.height) * height;
    }
}
