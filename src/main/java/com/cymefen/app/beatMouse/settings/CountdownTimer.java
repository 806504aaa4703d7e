/*
 * Counts down a 30 s span in whole seconds on a java.util.Timer thread. A task scheduled once in
 * the constructor fires every second and calls tick while ticking is true. start and resume set
 * the flags, take a fresh start time and tick at once. tick adds the time since start to the
 * amount pause saved, updates the remaining seconds, and at the end of the span calls the listener
 * and clears the flags. All of this runs under the timer's own lock, which CountdownTask also
 * takes.
 */
package com.cymefen.app.beatMouse.settings;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer extends Timer {
    private boolean running = true;
    private TimeoutListener listener = null;
    private long durationMs = 0;
    private long tickMs = 0;
    Boolean ticking = false;

    private long startMs = 0;
    private long nowMs = 0;
    private long pausedMs = 0;
    private long elapsedMs = -1;
    private long remainingSec = 0;

    TimerTask tickTask = new CountdownTask(this);

    public CountdownTimer() {
        super("downTimer");
        durationMs = 30000;
        tickMs = 1000;
        ticking = false;
        running = false;

        // The task first runs 100 ms after construction and then every 1000 ms for the timer's
        // whole life; ticking decides whether it ticks.
        schedule(tickTask, 100, tickMs);
    }

    void tick() {
        nowMs = System.currentTimeMillis();
        // Example: pause saved 12000, then 5000 ms pass after resume. elapsedMs is 17000, and
        // remainingSec is 13000 / 1000 = 13.
        elapsedMs = nowMs - startMs + pausedMs;

        if (elapsedMs >= durationMs) {
            // finished
            synchronized (this) {
                if (listener != null)
                    listener.onTimeout();

                ticking = false;
                running = false;
                startMs = 0;
            }

            return;
        }

        // Integer division drops the fraction, so 29400 ms left gives 29.
        remainingSec = (durationMs - elapsedMs) / 1000;
        if (running) {
            running = false;
        }
    }

    public final void pause() {
        synchronized (this) {
            // Once the span is used up, pause returns without saving anything or calling cancel.
            if (elapsedMs >= durationMs) {
                return;
            }
            // This saves elapsedMs from the most recent tick, not the current instant, so up to
            // one tick interval can go uncounted.
            pausedMs = elapsedMs;
            Log.e("pauseTime", pausedMs + "");
        }
        // This is the override below, which only clears flags, so resume can restart ticking on
        // the same schedule.
        cancel();
    }

    public final void start(TimeoutListener listener) {
        synchronized (this) {
            this.listener = listener;
            // Clearing pausedMs keeps time from an earlier run out of this one.
            pausedMs = 0;
            ticking = true;
            running = true;
            startMs = System.currentTimeMillis();
            tick();
        }
    }

    /**
     * Keeps pausedMs, so time before the pause still counts. The listener stays the one given to
     * start.
     */
    public final void resume() {
        synchronized (this) {
            ticking = true;
            running = true;
            startMs = System.currentTimeMillis();
            tick();
        }
    }


    /**
     * The value from the last tick that did not time out; before any tick it is 0.
     */
    public final int getRemainingSeconds() {
        return (int) remainingSec;
    }

    @Override
    public final void cancel() {
        // Only clears the flags; the schedule keeps firing and CountdownTask skips tick while
        // ticking is false.
        synchronized (this) {
            // prevent tick running
            ticking = false;
            running = false;
            startMs = 0;
        }
    }


}
