package com.cymefen.app.beatMouse.settings;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final CountdownTimer timer;

    CountdownTask(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        synchronized (timer) {
            // Ticks only while ticking is true; cancel, pause and timeout set it false.
            if (timer.ticking)
                timer.tick();
        }
    }
}
