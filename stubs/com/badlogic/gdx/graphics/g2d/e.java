package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's sprite batch (not the engine): it draws nothing. */
public final class e {
    public void a() {
    }

    public void a(float[] projection) {
    }

    public void a(f region, float x, float y) {
    }

    public void a(f region, float x, float y, float width, float height) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
