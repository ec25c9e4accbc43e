/*
 * Calls onLowMemory on a map controller every 60 seconds on the main thread between start and
 * stop, with the first call one interval after start.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.MapController;
import com.didi.common.map.util.DLog;

public class LowMemoryTrigger {

    private Handler handler;
    private MapController map;
    /**
     * Guards start and stop so repeated calls neither stack a second schedule nor remove one
     * twice.
     */
    private boolean triggered = false;
    private final int intervalMs = 60 * 1000;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (handler != null) {
                    // Rescheduled before the map call, so an exception from onLowMemory, which is
                    // caught below, does not end the cycle.
                    handler.postDelayed(checkTask, intervalMs);
                }
                if (map != null) {
                    DLog.d("LowMemTrigger", "|trigger low memory manually");
                    map.onLowMemory();
                }
            } catch (Exception e) {
                DLog.d("LowMemTrigger", "except: " + e.getMessage());
            }
        }
    };

    public LowMemoryTrigger(MapController map) {
        this.map = map;
        handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        if (triggered) {
            return;
        }
        triggered = true;
        if (handler != null) {
            handler.postDelayed(checkTask, intervalMs);
        }
    }

    public void stop() {
        if (!triggered) {
            return;
        }
        triggered = false;
        if (handler != null) {
            handler.removeCallbacks(checkTask);
        }
    }
}
