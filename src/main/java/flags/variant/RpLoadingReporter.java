/*
 * Collects per-element load times for one type and sends them as a map_driver_loading_sw event
 * once the expected number of elements has ended, or early when repeated Rp failures force it.
 * Each recordEnd triggers a completeness check, and each report attempt that sends or is dropped
 * clears all state. Nothing is recorded or sent while the upload toggle is off.
 */
package flags.variant;

import android.os.Build;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapType;

import java.util.HashMap;
import java.util.Map;

import session.DriverSession;

import analytics.AnalyticsSender;

import map.nav.NavStateHolder;

public class RpLoadingReporter extends LoadingReporter {

    private final HashMap<Integer, Long> startTimes = new HashMap<>();
    private final HashMap<Integer, Long> endTimes = new HashMap<>();
    /**
     * Incremented even when uploads are disabled; reset only by clearState.
     */
    private int rpFailNum = 0;
    /**
     * slowReason is reset by clearState, so a slow flag applies only to the current report.
     */
    private int slowReason = -1;

    public RpLoadingReporter(int type) {
        super(type, false);
    }

    /**
     * Resets per-measurement data, including the slow reason.
     */
    private void clearState() {
        startTimes.clear();
        endTimes.clear();
        rpFailNum = 0;
        slowReason = -1;
    }

    /**
     * Element times are end minus start clamped at 0, or 0 when the start is missing; loading_time
     * is the largest. Times are in milliseconds.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        long maxTime = 0L;
        for (Map.Entry<Integer, Long> entry : endTimes.entrySet()) {
            Integer key = entry.getKey();

            Long end = entry.getValue();
            Long start = startTimes.get(key);

            if (null == key) {
                continue;
            }

            long time = 0;
            if (end != null && start != null) {
                time = end - start;
                time = time < 0 ? 0 : time;
            }

            if (time > maxTime) { // max
                maxTime = time;
            }

            // A single element at or above 600000 ms drops the whole report; report then clears
            // state and sends nothing.
            if (time >= 600000) { // 耗时达到600s时放弃本次上报
                return null;
            } else {
                String keyTime = "element_time_" + key;
                // Element 0 over 10 ms or any other element over 5 ms sets slow_reason 0,
                // replacing a 2 set by onRpFail. Example: element 3 taking 6 ms sets it.
                if (key == 0) {
                    if (time > 10) {
                        slowReason = 0;
                    }
                } else if (time > 5) {
                    slowReason = 0;
                }
                params.put(keyTime, time);
            }
        }
        params.put("loading_time", maxTime);

        // 仅 type 12、13 上报rp失败次数
        int type = getType();
        if (type == 13 || type == 12) {
            // Type 13 sends one fewer failure than counted; 4 recorded failures report rp_fail_num
            // 3.
            if (rpFailNum > 0 && type == 13) {
                rpFailNum -= 1;
            }
            params.put("rp_fail_num", rpFailNum);
            if (slowReason != -1) {
                params.put("slow_reason", slowReason);
            }
        }

        return params;
    }

    private void report(boolean timeout) {
        if (!isUploadEnabled()) {
            return;
        }

        // timeout bypasses the count check, so a partial set of elements can be sent.
        if (endTimes.size() == getExpectedCount() || timeout) {
            Map<String, Object> params = buildParams();
            if (params == null) {
                clearState();
                return;
            }

            Map<String, Object> data = new HashMap<>(params);

            data.put("timestamp", System.currentTimeMillis() / 1000L);
            data.put("os_type", "android");
            data.put("app_version", DriverSession.getInstance().getAppVersion());
            data.put("order_id", NavStateHolder.getInstance().getValue());
            data.put("product_id", DriverSession.getInstance().getProductId());
            data.put("country_code", DriverSession.getInstance().getCountryCode());
            data.put("driver_id", DriverSession.getInstance().getDriverId());
            data.put("type", getType());
            data.put("entrance", entrance);
            data.put("page", page);
            MapType mapType = DriverSession.getInstance().getMapType();
            data.put("map_type", mapType == MapType.didi ? 1 : (mapType == MapType.huawei ? 2 : 0));
            data.put("navi_type", naviType);
            data.put("order_type", orderType);
            data.put("device", Build.MODEL);

            AnalyticsSender.track("map_driver_loading_sw", data);

            DLog.d("BlockFeatureReporter", "map_driver_loading_sw : " + data);

            clearState();
        }
    }

    /**
     * Type 11 completes with 2 ended elements, every other type with 3.
     */
    private int getExpectedCount() {
        return getType() == 11 ? 2 : 3;
    }

    /**
     * With uploads enabled, the 20th failure sets slow reason 2 and sends whatever elements exist,
     * after which state clears and counting restarts at 0.
     */
    public void onRpFail() {
        rpFailNum += 1;
        if (rpFailNum >= 20) {
            slowReason = 2; // rp错误次数超限
            report(true);
        }
    }

    public void recordStart(int code) {
        if (!isUploadEnabled()) {
            return;
        }

        // For type 13, while element 2 has a positive start and no nonzero end, every new start is
        // ignored, including restarts of element 2.
        if (getType() == 13) {
            Long map = startTimes.get(2);
            Long routeTime = endTimes.get(2);

            if (map != null ) {
                if (map > 0L && (routeTime == null || routeTime == 0L)) {
                    return;
                }
            }
        }
        // Unlike ElementLoadingReporter, a repeated start overwrites the earlier time.
        startTimes.put(code, System.currentTimeMillis());
    }

    public void recordEnd(int code) {
        if (!isUploadEnabled()) {
            return;
        }

        // Repeated ends also overwrite, and each triggers a report check.
        endTimes.put(code, System.currentTimeMillis());
        report(false);
    }

    @Override
    public void pause() {
        clearState();
    }

    @Override
    protected boolean isTimed() {
        return false;
    }
}
