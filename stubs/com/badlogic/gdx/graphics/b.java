package com.badlogic.gdx.graphics;

/** Stand-in for the engine's colour (not the engine); the stand-in draws nothing, so it holds none. */
public final class b {
    public static final b f = new b();
}
