/*
 * Wraps Robolectric's ActivityController for MainGame so tests can launch the game, read its
 * current screen, advance time and tap. frames idles the main looper for that long, so posted and
 * delayed work due within it runs. field reads private fields by walking up the class chain.
 */
package com.cymefen.beatmouse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cymefen.app.beatMouse.game.BaseScreen;
import com.cymefen.app.beatMouse.settings.Settings;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives MainGame under Robolectric as a player would: frames pass, and taps land in screen pixels. */
public final class Play {
    public final ActivityController<MainGame> controller;
    public final MainGame game;

    public Play() {
        // A new process starts with the default setting.
        Settings.soundEnabled = true;
        // setup runs create, start and resume, so the game is on screen when the constructor
        // returns.
        controller = Robolectric.buildActivity(MainGame.class).setup();
        game = controller.get();
    }

    /** The game's screen holder, which switches the levels. */
    public com.cymefen.app.beatMouse.screen.BaseScreen root() {
        // Any other listener type fails here with ClassCastException.
        return (CallbackScreen) game.listener;
    }

    public BaseScreen screen() {
        return root().state;
    }

    public void frames(double seconds) {
        // Only the main looper moves; seconds are cut to whole milliseconds, so 0.0005 becomes 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A finger down and up at screen pixels x, y, then a few frames. */
    public void tap(int x, int y) {
        // Down and up share one timestamp, so the tap has no hold time.
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        frames(0.1);
    }

    /** A field of the owner's class or of a class it extends, read past its access. */
    public static Object field(Object owner, String name) {
        // The first class up the chain that declares the name wins, so a subclass field hides a
        // superclass field with the same name.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the class it extends
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
