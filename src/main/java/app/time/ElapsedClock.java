package app.time;

import android.os.SystemClock;

/**
 * Returns milliseconds since boot, sleep included, unaffected by wall-clock changes.
 */
public class ElapsedClock implements TimeSource {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
