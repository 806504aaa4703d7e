/*
 * Silent, unlike the engine's music.
 */
package com.badlogic.gdx.b;

import com.badlogic.gdx.g;

/** Stand-in for the engine's music (not the engine): it plays nothing and keeps whether it plays. */
public final class a {
    public boolean playing;

    public a(g.FileHandle file) {
        file.readBytes();
    }

    public void a() {
        playing = true;
    }

    public void c() {
        playing = false;
    }

    public void d() {
    }

    public void e() {
    }
}
