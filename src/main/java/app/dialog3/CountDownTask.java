package app.dialog3;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread, calling onTick once per interval.
 */
public abstract class CountDownTask {
    private boolean cancelled = false;
    private boolean started;
    private final long intervalMillis;
    private int remaining;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public abstract void onFinish();

    public abstract void onTick(int i);

    public CountDownTask(int totalCount, long interval) {
        this.remaining = totalCount;
        this.intervalMillis = interval;
    }

    /**
     * Only the first call has an effect. A count of zero or less finishes synchronously on the
     * calling thread, with no tick.
     */
    public final synchronized void start() {
        if (!this.started) {
            this.started = true;
            if (this.remaining <= 0) {
                onFinish();
            } else {
                this.uiHandler.post(this.ticker);
            }
        }
    }

    public final synchronized void cancel() {
        this.cancelled = true;
        // Drops every pending tick posted through this handler.
        this.uiHandler.removeCallbacksAndMessages(null);
        onCancelled();
    }

    // Keeps ticking until the count reaches zero or cancel() is called.
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!CountDownTask.this.cancelled) {
                // onFinish runs once when the count reaches zero, and no further tick is posted.
                if (CountDownTask.this.remaining <= 0) {
                    CountDownTask.this.onFinish();
                    return;
                }
                CountDownTask.this.onTick(CountDownTask.this.remaining);
                // With a total of 10, ticks show 10 down to 1, then onFinish follows.
                CountDownTask.this.remaining--;
                CountDownTask.this.uiHandler.postDelayed(this, CountDownTask.this.intervalMillis);
            }
        }
    };

    protected void onCancelled() {
    }
}
