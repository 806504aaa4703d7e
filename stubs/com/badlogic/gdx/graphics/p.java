package com.badlogic.gdx.graphics;

import com.badlogic.gdx.g;

/** Stand-in for the engine's texture (not the engine): it reads its file, so a missing one fails. */
public final class p {
    public p(g.FileHandle file) {
        file.readBytes();
    }
}
