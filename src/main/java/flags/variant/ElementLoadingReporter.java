/*
 * Times map elements for types 14 and 15 and sends one analytics event once every expected element
 * has ended. recordStart and recordEnd store per-element timestamps; the end that completes the
 * set makes report2 build the payload, choose a reason and clear state for the next round.
 * OrderTimeStore supplies order timestamps that replace the clock for some elements, plus a
 * per-type crash flag set by a CrashListener registered on the first start. Recording, reporting
 * and clearing all return early while OrderLoadingConfig is disabled.
 */
package flags.variant;

import android.os.Build;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapType;

import java.util.HashMap;
import java.util.Map;

import app.crash.CrashListener;
import app.crash.CrashReporter;
import app.ordertrack.OrderTimeStore;

import session.DriverSession;

import analytics.AnalyticsSender;

import map.nav.NavStateHolder;

public class ElementLoadingReporter extends LoadingReporter {
    /**
     * Timestamps keyed by element code, taken from the clock or from OrderTimeStore; recordEnd
     * only adds a code that already has a start.
     */
    private final HashMap<Integer, Long> startTimes = new HashMap<>();
    private final HashMap<Integer, Long> endTimes = new HashMap<>();
    /**
     * A loading_time of 20 s or more adds reason 2.
     */
    private final long timeoutMs = 20_000L;

    /**
     * Each is null when not registered, so at most one listener per type reaches CrashReporter.
     */
    private CrashListener type14Listener = null, type15Listener = null;
    /**
     * -1 means unset; only values above 0 take part in report2, where they override every other
     * reason.
     */
    private int reasonCode = -1;
    private boolean drawOverlay = false;

    public ElementLoadingReporter(int type) {
        // timed=false: the base creates no stopwatch, so its start and report do nothing for this
        // reporter.
        super(type, false);
    }

    /**
     * Ends a round: unregisters crash listeners, resets this type's OrderTimeStore times to -1 and
     * drops all element data.
     */
    private void clearState() {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        stopCrashMonitor();

        // With these at -1, recordStart ignores elements of this type until OrderTimeStore holds
        // new order times.
        if (getType() == 14) {
            OrderTimeStore.getInstance().setStartOrderTime(-1L);
            OrderTimeStore.getInstance().setStartOrderSuccessTime(-1L);
        }

        if (getType() == 15) {
            OrderTimeStore.getInstance().setEndOrderTime(-1L);
        }

        startTimes.clear();
        endTimes.clear();

        reasonCode = -1;
        drawOverlay = false;
    }

    /**
     * Ended-element count that completes a round: 3 for type 15, else 5 or 4 depending on the
     * session map type; report2 needs an exact match.
     */
    private int getExpectedCount() {
        int type = getType();
        if (type == 15) {
            return 3;
        }

        MapType mapType = DriverSession.getInstance().getMapType();
        if (mapType == MapType.didi) {
            return 5;
        }

        return 4;
    }

    /**
     * Example: element 1 runs 1000 to 1350 and element 2 runs 1200 to 1900, giving element_time_1
     * 350, element_time_2 700 and loading_time 700, the largest.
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

            // 参数不齐全
            if (end == null || start == null) {
                time = 0;
            } else if (end < 0 || start < 0) { // 参数异常
                time = -1;
            } else {
                time = end - start;
                time = time > 0 ? time : 0;
            }

            if (time > maxTime) { // 记录最大时间
                maxTime = time;
            }

            String keyTime = "element_time_" + key;
            params.put(keyTime, time);
        }

        // getType14LoadTime replaces the maximum and returns -1 when no start order time is
        // stored.
        if (getType() == 14) { // 此type 的 loading_time 特殊
            maxTime = getType14LoadTime();
        }

        params.put("loading_time", maxTime);

        // 超时通知出来
        if (maxTime >= timeoutMs) {
            params.put("reason", 2);
        }

        return params;
    }

    /**
     * 从开始订单时间到最晚的元素结束时间的耗时
     */
    private long getType14LoadTime() {
        long startTime = OrderTimeStore.getInstance().getStartOrderTime();
        if (startTime < 0) {
            return -1;
        }
        int maxKey = -1;
        long maxValue = -1;
        for (Map.Entry<Integer, Long> entry : endTimes.entrySet()) {
            Integer key = entry.getKey();

            Long value = entry.getValue();
            if (value > maxValue) { // max
                maxValue = value;
                maxKey = key;
            }
        }
        DLog.d("BlockFeatureReporter", "getType14LoadTime: " + maxKey + ", " + maxValue + ", " + startTime);
        // Example: start order time 5000 and latest element end 9200 give 4200.
        return maxValue - startTime;
    }

    /**
     * Only types 14 and 15 register a listener, and only when none is held, so repeated calls add
     * no duplicates; a crash sets this type's flag in OrderTimeStore, which report2 turns into
     * reason 1.
     */
    private void initCrashMonitor() {
        DLog.d("BlockFeatureReporter", "initCrashMonitor with: " + getType());
        if (getType() == 14) {
            if (null == type14Listener) {
                type14Listener = new CrashListener() {
                    @Override
                    public void onCrash(String throwable) {
                        OrderTimeStore.getInstance().setCrashed(getType(), true);
                    }
                };

                CrashReporter.getInstance().addListener(type14Listener);
            }
        }

        if (getType() == 15) {
            if (null == type15Listener) {
                type15Listener = new CrashListener() {
                    @Override
                    public void onCrash(String throwable) {
                        OrderTimeStore.getInstance().setCrashed(getType(), true);
                    }
                };

                CrashReporter.getInstance().addListener(type15Listener);
            }
        }
    }

    private void stopCrashMonitor() {
        DLog.d("BlockFeatureReporter", "stopCrashMonitor with: " + getType());

        if (getType() == 14) {
            // Clearing the flag first keeps a crash from an earlier round out of the next report.
            OrderTimeStore.getInstance().setCrashed(getType(), false);

            if (null != type14Listener) {
                CrashReporter.getInstance().removeListener(type14Listener);
                type14Listener = null;
            }
        }

        if (getType() == 15) {
            OrderTimeStore.getInstance().setCrashed(getType(), false);

            if (null != type15Listener) {
                CrashReporter.getInstance().removeListener(type15Listener);
                type15Listener = null;
            }
        }
    }

    /**
     * The reason is chosen by put order, later wins: 0, then 2 on timeout, then 3 for type 14 when
     * OrderTimeStore's map init time is later than the start order time, then 1 after a crash,
     * then a positive reasonCode. Example: a timed-out round that crashed reports 1.
     */
    private void report2() {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        if (endTimes.size() == getExpectedCount()) {
            Map<String, Object> values = buildParams();
            Map<String, Object> params = new HashMap<>();
            params.put("reason", 0);
            params.putAll(values);

            params.put("timestamp", System.currentTimeMillis() / 1000L);
            params.put("os_type", "android");
            params.put("app_version", DriverSession.getInstance().getAppVersion());
            params.put("order_id", NavStateHolder.getInstance().getValue());
            params.put("product_id", DriverSession.getInstance().getProductId());
            params.put("country_code", DriverSession.getInstance().getCountryCode());
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("type", getType());
            params.put("entrance", entrance);
            params.put("page", page);
            MapType mapType = DriverSession.getInstance().getMapType();
            params.put("map_type", mapType == MapType.didi ? 1 : (mapType == MapType.huawei ? 2 : 0));
            params.put("navi_type", naviType);
            params.put("order_type", orderType);

            params.put("device", Build.MODEL);

            if (getType() == 15) {
                params.put("draw_overlay", drawOverlay);
            }

            if (getType() == 14 && OrderTimeStore.getInstance().getMapInitTime() > OrderTimeStore.getInstance().getStartOrderTime()) {
                params.put("reason", 3); // 创建地图引擎的时机晚于开始订单
            }

            if (OrderTimeStore.getInstance().isCrashed(getType())) {
                params.put("reason", 1);
            }

            if (reasonCode > 0) {
                params.put("reason", reasonCode);
            }

            AnalyticsSender.track("map_driver_loading_sw", params);

            DLog.d("BlockFeatureReporter", "map_driver_loading_sw : " + params);

            clearState();
        }
    }

    /**
     * Keeps only the first start per element code until state is cleared.
     */
    public void recordStart(int code) {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        if (startTimes.containsKey(code)) {
            return;
        }

        long time = System.currentTimeMillis();

        // Type 14 needs a stored start order time; element 4 uses it and element 5 uses the start
        // order success time instead of the clock.
        if (getType() == 14) {
            if (OrderTimeStore.getInstance().getStartOrderTime() < 0) {
                return;
            }

            if (code == 4) {
                time = OrderTimeStore.getInstance().getStartOrderTime();
            }

            if (code == 5) {
                time = OrderTimeStore.getInstance().getStartOrderSuccessTime();
            }
        }

        // Type 15 stamps every element with the end order time and ignores starts while that is
        // unset.
        if (getType() == 15) {
            time = OrderTimeStore.getInstance().getEndOrderTime();
            if (time < 0) {
                return;
            }
        }

        DLog.d("BlockFeatureReporter", "AAA start: " + code + ", " + time);

        startTimes.put(code, time);

        // Arms crash monitoring; later calls find the listener already held and add nothing.
        initCrashMonitor();
    }

    /**
     * Keeps one end per started element code, then lets report2 check whether the round is
     * complete.
     */
    public void recordEnd(int code) {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        if (endTimes.containsKey(code)) {
            return;
        }

        if (!startTimes.containsKey(code)) { // 开始必出现
            return;
        }

        long time = System.currentTimeMillis();

        if (getType() == 14) { // 以开始订单成功时间为准
            // Element 4 of type 14 thus spans start order time to start order success time.
            if (code == 4) {
                time = OrderTimeStore.getInstance().getStartOrderSuccessTime();
            }
        }

        if (getType() == 15) { // 需要有效的结束订单时间
            if (OrderTimeStore.getInstance().getEndOrderTime() < 0) {
                return;
            }
        }

        DLog.d("BlockFeatureReporter", " AAA stop: " + code + ", " + time);

        endTimes.put(code, time);

        report2();
    }

    @Override
    public void pause() {
        clearState();
    }

    @Override
    protected boolean isTimed() {
        return false;
    }

    public void startCrashMonitor() {
        initCrashMonitor();
    }

    public void setDrawOverlay(boolean drawOverlay) {
        this.drawOverlay = drawOverlay;
    }

    /**
     * Negative values are ignored, so onElementStop's -1 keeps an earlier reason until clearState.
     */
    public void setReasonCode(int code) {
        if (code < 0) {
            return;
        }

        reasonCode = code;
    }
}
