package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;

/**
 * Stand-in for the engine's Android backend (not the engine). a(...) fills in g and shows a view
 * whose touches feed g.d; from the main looper's next turn it creates the listener once, then
 * renders it about 60 times a second.
 */
public class AndroidApplication extends Activity {
    /**
     * Unlike the engine's backend, which renders on its own GL thread, this one runs every
     * listener call on the main looper through f. Frames are posted 16 ms apart rather than timed
     * by the display, so tests advance frames by idling the main looper.
     */
    public final Handler f = new Handler(Looper.getMainLooper());
    public c_2 listener;
    private boolean created;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            g.b.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            g.d.justTouched = g.d.down;
            g.d.down = false;
            listener.b();
            f.postDelayed(this, 16);
        }
    };

    public void a(final c_2 listener, b config) {
        this.listener = listener;
        g.a = this;
        g.b = new g.Graphics();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        g.b.width = metrics.widthPixels;
        g.b.height = metrics.heightPixels;
        g.c = new g.Audio();
        g.d = new g.Input();
        g.e = new g.Files(this);
        g.f = new com.badlogic.gdx.graphics.f();

        View view = new View(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                g.d.x = (int) event.getX();
                g.d.y = (int) event.getY();
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    g.d.touched = true;
                    g.d.down = true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    g.d.touched = false;
                }
                return true;
            }
        });
        setContentView(view);

        f.post(new Runnable() {
            public void run() {
                listener.a();
                created = true;
                lastFrame = SystemClock.uptimeMillis();
                f.post(frame);
            }
        });
    }

    /** Exits. */
    public void b() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created) {
            listener.c();
            lastFrame = SystemClock.uptimeMillis();
            f.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (created) {
            f.removeCallbacks(frame);
            listener.d();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            f.removeCallbacks(frame);
            listener.e();
        }
        super.onDestroy();
    }
}
