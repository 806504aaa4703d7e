package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.b;

/** Stand-in for the engine's bitmap font (not the engine): it reads its files and draws nothing. */
public final class a {
    public a(g.FileHandle fnt, g.FileHandle png) {
        fnt.readBytes();
        png.readBytes();
    }

    public void a() {
    }

    public void a(b color) {
    }

    public void a(e batch, CharSequence text, float x, float y) {
    }

    public void b() {
    }
}
