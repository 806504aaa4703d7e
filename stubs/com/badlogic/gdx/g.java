package com.badlogic.gdx;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the obfuscated engine, not the engine itself: its global access point with only the
 * members the game calls. AndroidApplication.a(...) fills it in.
 */
public final class g {
    /** The application: b() exits. */
    public static com.badlogic.gdx.backends.android.AndroidApplication a;
    public static Graphics b;
    public static Audio c;
    public static Input d;
    public static Files e;
    public static com.badlogic.gdx.graphics.f f;

    /** Frame timing and the screen size in pixels. */
    public static final class Graphics {
        public float delta;
        public int width, height;

        /** Seconds since the last frame. */
        public float e() {
            return delta;
        }
    }

    public static final class Audio {
        public com.badlogic.gdx.b.b a(FileHandle file) {
            return new com.badlogic.gdx.b.b(file);
        }

        public com.badlogic.gdx.b.a b(FileHandle file) {
            return new com.badlogic.gdx.b.a(file);
        }
    }

    /** Touch state, fed by the application's view. */
    public static final class Input {
        public int x, y;
        public boolean touched, justTouched, down;

        public int a() {
            return x;
        }

        public int b() {
            return y;
        }

        /** A finger is down. */
        public boolean c() {
            return touched;
        }

        /** True on one frame for each touch-down. */
        public boolean d() {
            return justTouched;
        }

        /** Called when a round starts; the stand-in has nothing to do. */
        public void e() {
        }
    }

    public static final class Files {
        private final Context context;

        public Files(Context context) {
            this.context = context;
        }

        /** An internal file: one of the app's assets. */
        public FileHandle b(String name) {
            return new FileHandle(context, name, true);
        }

        /** A local file, in the app's files folder. */
        public FileHandle c(String name) {
            return new FileHandle(context, name, false);
        }
    }

    public static final class FileHandle {
        private final Context context;
        private final String name;
        private final boolean internal;

        FileHandle(Context context, String name, boolean internal) {
            this.context = context;
            this.name = name;
            this.internal = internal;
        }

        /**
         * A missing file throws a plain RuntimeException here, where the engine throws its own
         * runtime exception type.
         */
        public InputStream b() {
            try {
                return internal ? context.getAssets().open(name)
                        : new FileInputStream(new File(context.getFilesDir(), name));
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + name, e);
            }
        }

        /**
         * Always writes to the files folder, even for an internal handle, and throws a plain
         * RuntimeException. The engine instead refuses to write internal files and throws its own
         * runtime exception.
         */
        public OutputStream i() {
            try {
                return new FileOutputStream(new File(context.getFilesDir(), name));
            } catch (IOException e) {
                throw new RuntimeException("Cannot write " + name, e);
            }
        }

        /** Reads the whole file, so that a missing one fails. */
        public byte[] readBytes() {
            try (InputStream in = b()) {
                return in.readAllBytes();
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + name, e);
            }
        }
    }
}
