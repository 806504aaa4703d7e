package com.badlogic.gdx.backends.android;

/** Stand-in for the engine's Android configuration (not the engine): the stand-in reads no flag. */
public final class b {
    public boolean a, l;
}
