package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

/** Stand-in for the engine's texture region (not the engine): it keeps its size. */
public final class f {
    private final int width, height;

    /**
     * Ignores the texture and the x, y offsets.
     */
    public f(p texture, int x, int y, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
