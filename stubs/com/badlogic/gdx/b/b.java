/*
 * Silent; only counts plays.
 */
package com.badlogic.gdx.b;

import com.badlogic.gdx.g;

/** Stand-in for the engine's sound (not the engine): it plays nothing and counts its plays. */
public final class b {
    public int plays;

    public b(g.FileHandle file) {
        file.readBytes();
    }

    public void a() {
        plays++;
    }
}
