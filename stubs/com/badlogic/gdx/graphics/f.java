package com.badlogic.gdx.graphics;

/** Stand-in for the engine's GL calls (not the engine): it draws nothing. */
public final class f {
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }

    public void glEnable(int cap) {
    }
}
