/*
 * Keeps the times of the last four isBurst checks in a sliding window and notifies the factory of
 * an event. On handleBurst, it also sends a trigger when the check returns true.
 */
package app.throttle;

import android.os.SystemClock;

import app.eventparams.EventParamsFactory;

class ThrottleGate {

    private final long[] timestamps = new long[4];

    private EventParamsFactory listener;

    ThrottleGate(EventParamsFactory listener) {
        this.listener = listener;
    }

    // True unless the last four calls all came less than 18s apart from each other.
    private boolean isBurst() {
        int length = timestamps.length;
        // Shifts every timestamp one slot right, dropping the oldest, so that index 0 can take the
        // newest call time.
        System.arraycopy(timestamps, 0, timestamps, 1, length - 1);

        timestamps[0] = SystemClock.elapsedRealtime();

        for (int i = 0; i < timestamps.length - 1; i++) {

            long end = timestamps[i];
            long start = timestamps[i + 1];

            // Unfilled slots are 0, so the first three calls always return true. For example,
            // calls at 100 s, 105 s, 110 s and 115 s leave 5 s gaps, and the fourth call returns
            // false.
            if (end == 0 || start == 0 || end - start >= 18000) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every call moves the window forward, even when nothing is sent. notifyEvent and
     * notifyTrigger are both called only when isBurst returns true.
     */
    public void handleBurst() {
        if (isBurst()) {
            listener.notifyEvent();
            listener.notifyTrigger();
        }
    }

    /**
     * Sends an event directly, without touching the timestamp window.
     */
    public void notifySingle() {
        listener.notifyEvent();
    }

}
