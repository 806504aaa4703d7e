package com.badlogic.gdx.math;

/** Stand-in for the engine's 3D vector (not the engine). */
public final class f {
    public float a, b, c;

    public f a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
