/*
 * Abstract Runnable that posts itself to the Handler it was built with, after the stored delay or
 * a caller-given one; the interval is only held and returned.
 */
package com.bytedance.scheduler;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    private Handler handler;
    private final long delay;
    private final long interval;

    DelayedTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    /**
     * A delay of zero or less falls back to post(), so the task runs on the handler's next turn.
     */
    void schedule() {
        if (this.getDelay() > 0L) {
            this.handler.postDelayed(this, this.getDelay());
        } else {
            this.handler.post(this);
        }

    }

    void scheduleAfter(long delayMillis) {
        if (delayMillis > 0L) {
            this.handler.postDelayed(this, delayMillis);
        } else {
            this.handler.post(this);
        }

    }

    long getDelay() {
        return this.delay;
    }

    long getInterval() {
        return this.interval;
    }
}
