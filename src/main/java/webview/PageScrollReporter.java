/*
 * Sends vertical scroll positions to the mini app as onPageScroll events, with the value passed
 * through z_2.b. Nothing is sent until setEnabled(true). After that, a position equal to a watched
 * value is sent at once. Other positions are throttled to one per minIntervalMs, and a value of 0
 * turns throttling off.
 */
package webview;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.util.n_2;
import com.didi.dimina.container.util.z_2;

import bridge.MessageBuilder;

import org.json.JSONObject;

public class PageScrollReporter {
    private final DMMina miniApp;

    /**
     * Starting at 0 lets the first scroll pass the throttle.
     */
    private long lastReportTime = 0L;
    private int[] watchedIds;
    private int
            minIntervalMs = 0;
    private boolean enabled = false;

    public PageScrollReporter(DMMina miniApp) {
        this.miniApp = miniApp;
    }

    private void sendScroll(int scrollTop) {
        JSONObject jsonObject = new JSONObject();
        n_2.h(jsonObject, "scrollTop", z_2.b(com.didi.dimina.container.b_2.d().d(), scrollTop));
        miniApp.w0().F("onPageScroll", new MessageBuilder().data(jsonObject).build());
    }

    public void onScroll(int currentX, int currentY, int oldX, int oldY) {
        if (!enabled) {
            return;
        }
        long now = System.currentTimeMillis();

        if (watchedIds != null && watchedIds.length > 0) {
            for (int id : watchedIds) {
                // A watched match also resets the throttle clock. For example, with a 200 ms
                // interval, a report at 0 and a match at 50, a plain scroll at 200 is dropped
                // until 250.
                if (currentY == id) {
                    lastReportTime = now;
                    sendScroll(currentY);
                    return;
                }
            }
        }

        if (minIntervalMs > 0 && now - lastReportTime < minIntervalMs) {
            return;
        }

        lastReportTime = now;
        sendScroll(currentY);
    }

    public void setWatchedIds(int[] watchedIds) {
        this.watchedIds = watchedIds;
        if (this.watchedIds != null) {
            for (int i = 0, length = this.watchedIds.length; i < length; i++) {
                // The caller's array is converted in place with z_2.a and kept by reference, so
                // later changes to it affect the matching.
                this.watchedIds[i] = z_2.a(com.didi.dimina.container.b_2.d().d(), this.watchedIds[i]);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinIntervalMs(int minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }
}
