/*
 * Counts location upload outcomes and sends them periodically as one tracking event. Each
 * onSuccess or onError call bumps a counter in the shared params map and then calls reportIfDue.
 * Once more than reportIntervalMs has passed since the last send, reportIfDue adds driver and
 * order details from DriverSession, sends the map through n_2.a and clears it, so each send covers
 * only the events since the previous one.
 */
package app.locate.report;

import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.h;
import com.didichuxing.bigdata.dp.locsdk.l_2;
import com.didichuxing.bigdata.dp.locsdk.n_2;

import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 位置上报频次模块埋点
 */
public class LocReporter implements LocationReportListener {

    @Override
    public void onSuccess() {
        countEvent("succ");
        reportIfDue();
    }

    @Override
    public void onError(final h error) {
        if (error == null) {
            return;
        }

        // Error code 301 is tallied under err_net, 101 under err_perm and any other code under
        // err_other; a null error returns above without being counted.
        switch (error.b()) {
            case 301:
                countEvent("err_net");
                break;
            case 101:
                countEvent("err_perm");
                break;
            default:
                countEvent("err_other");
                break;
        }

        reportIfDue();
    }

    private void countEvent(String key) {
        try {
            if (params.containsKey(key)) {
                // The cast expects an Integer under the key; if it fails, the exception is logged
                // and the event goes uncounted.
                int value = (Integer) params.get(key);
                params.put(key, value + 1);
            } else {
                params.put(key, 1);
            }
        } catch (Exception e) {
            DLog.d("LocReporter tryPlusOneWithKey: " + key + ", " + e.getMessage());
        }
    }

    private void reportIfDue() {
        // The first call only starts the clock, so the first send waits a full interval. Example:
        // if l_2.b().c() returns 30, reportIntervalMs is 30000, and the first event more than
        // 30000 ms after that start triggers a send whose counts include that event.
        if (lastReportTime < 0) {
            lastReportTime = System.currentTimeMillis();
        }

        final long now = System.currentTimeMillis();
        if (now - lastReportTime > (reportIntervalMs)) {
            lastReportTime = now;
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("order_stage", DriverSession.getInstance().getOrderStage());
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("locsdk_version", "12017");
            params.put("app_version", DriverSession.getInstance().getAppVersion());
            n_2.a( "map_driver_locsdk_upload_bt", params);
            // Clearing also drops the session fields; they are put back fresh at the next send.
            params.clear();
        }
    }

    private final long reportIntervalMs = l_2.b().c() * 1000L;

    private long lastReportTime = -1;

    private final Map<String, Object> params = new HashMap<String, Object>();
}
