package com.badlogic.gdx.math;

/** Stand-in for the engine's rectangle (not the engine): x, y, width, height. */
public final class e {
    public float a, b, c, d;

    public e a(float x, float y, float width, float height) {
        a = x;
        b = y;
        c = width;
        d = height;
        return this;
    }
}
