/*
 * Keeps a rolling window of recent FLP fixes and the latest GPS fix, and picks which one to hand
 * out. When every buffered FLP fix matches the newest one in latitude, longitude, accuracy,
 * bearing and speed, the FLP stream counts as stuck, and a GPS fix fresh enough is returned
 * instead. Settings are read once from the global_map_flp_loc_monitor experiment when the
 * singleton is built. Callers feed fixes through setFlpLocation and setGpsLocation before calling
 * getLocation. Each substitution, or failed one, may send a tracking event, capped per
 * DriverSession order id, and destroy clears the buffered and per-order state.
 */
package app.monitor;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.JsonUtils;
import com.didichuxing.bigdata.dp.locsdk.PassPointConverter;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import session.DriverSession;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 监听google FLP服务的异常点，使用 global_map_flp_loc_monitor
 */
public class FlpDataMonitor {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FlpDataMonitor instance;
    /**
     * Read only by isGoogleFlpActive; getLocation and report do not check it.
     */
    private boolean enabled = false;
    private boolean reportEnabled = false;

    /**
     * Capacity of the FLP queue; half of it is the minimum fill before getLocation compares fixes.
     */
    private int cacheSize = 10; // 点缓冲区
    /**
     * Seconds a GPS fix stays usable as a replacement, measured from its local time.
     */
    private int gpsValidDiff = 15;  // 有效gps位置判断

    private FlpDataMonitor() {
        ExperimentResult flpExperiment = ExperimentManager.getExperiment("global_map_flp_loc_monitor");

        // When the experiment is absent, not allowed or has no params, every field keeps its
        // declared default.
        if (flpExperiment != null && flpExperiment.isAllowed()) {
            ConfigParams params = flpExperiment.getParams();
            if (null != params) {
                enabled = (params.getParam("enable", 0) == 1);
                reportEnabled = (params.getParam("is_report", 0) == 1);
                cacheSize = params.getParam("cache_size", 10);
                gpsValidDiff = params.getParam("gps_valid_diff", 15);
                // Field initializers run before this constructor body, so the declared 10 holds
                // only when params are missing; otherwise the param default here is 15.
                maxReport = params.getParam("max_report", 15);
                DLog.d("FLPDataMonitor global_map_flp_loc_monitor allow: "
                        + enabled + "," + reportEnabled
                        + "," + cacheSize + "," + gpsValidDiff
                        + "," + maxReport);
            }
        } else {
            DLog.d("FLPDataMonitor global_map_flp_loc_monitor NOT allow");
        }
        this.queue = new ConcurrentLinkedQueue<>();
    }

    private final ConcurrentLinkedQueue<DIDILocation> queue;
    private DIDILocation flpLocation = null;
    private DIDILocation gpsLocation = null;

    /**
     * Order the current reportCount belongs to; empty until the first report and after destroy.
     */
    private String orderId = "";
    private int reportCount = 0;
    private int maxReport = 10;

    public static FlpDataMonitor getInstance() {
        if (instance == null) {
            synchronized (FlpDataMonitor.class) {
                if (instance == null) {
                    instance = new FlpDataMonitor();
                }
            }
        }
        return instance;
    }

    public boolean isGoogleFlpActive() {
        return enabled && (PassPointConverter.getInstance().getTraceSource() == ETraceSource.googleflp);
    }

    public void setFlpLocation(DIDILocation location) {
        flpLocation = DIDILocation.copy(location);
        // Evicts the oldest fix before adding, so with cacheSize 10 and 10 queued, poll then offer
        // keeps the size at 10.
        if (queue.size() >= cacheSize) {
            queue.poll();
        }
        // The newest queue entry is the same object as flpLocation, so it always matches itself in
        // getLocation's scan.
        queue.offer(flpLocation);
    }

    public void setGpsLocation(DIDILocation location) {
        gpsLocation = DIDILocation.copy(location);
    }

    public DIDILocation getLocation() {
        // Too few fixes to judge: cacheSize 10 needs at least 5 and cacheSize 5 needs 2 (integer
        // division). Until then flpLocation is returned as is, possibly null.
        if (queue.size() < cacheSize / 2) {
            return flpLocation;
        }
        if (null == flpLocation) {
            return null;
        }
        boolean flag = true;
        // flag stays true only if every non-null queued fix matches flpLocation; the first one
        // that differs ends the scan.
        for (DIDILocation element : queue) {
            if (null == element) {
                continue;
            }
            if (!isDifferentFromFlp(element)) {
                flag = false;
                break;
            }
        }


        if (flag && null != gpsLocation) {
            // 检查gps是否有效
            long diff = System.currentTimeMillis() - gpsLocation.getLocalTime();
            // A negative diff (local time ahead of the clock) is rejected. With gpsValidDiff 15, a
            // fix 14999 ms old is returned with code 0, while one 15000 ms old falls through to
            // code 1 and the FLP fix is kept.
            if (diff >= 0 && diff < gpsValidDiff * 1000L) {
                    DLog.d("FLPDataMonitor return 0 " + gpsLocation);
                    report(0);
                    return gpsLocation;
            }
            DLog.d("FLPDataMonitor return 1 " + flpLocation);
            report(1);
        }
        return flpLocation;
    }

    /**
     * Clears buffers and per-order reporting state; configuration and the singleton remain, so
     * later calls start from an empty window.
     */
    public void destroy() {
        DLog.d("FLPDataMonitor destroyed");
        queue.clear();
        gpsLocation = null;
        flpLocation = null;
        orderId = "";
        reportCount = 0;
    }

    /**
     * Returns true only when no field of location differs from flpLocation by more than the
     * tolerance, i.e. the two fixes match. flpLocation must be non-null, which getLocation checks
     * first.
     */
    private boolean isDifferentFromFlp(DIDILocation location) {
        return !(isDifferent(location.getLatitude(), flpLocation.getLatitude())) && // latitude
                !(isDifferent(location.getLongitude(), flpLocation.getLongitude())) && // longitude
                !(isDifferent(location.getAccuracy(), flpLocation.getAccuracy())) && // accuracy
                !(isDifferent(location.getBearing(), flpLocation.getBearing())) && // bearing
                !(isDifferent(location.getSpeed(), flpLocation.getSpeed())); // speed
    }

    /**
     * One absolute tolerance of 1e-12 is used for every field, whatever its unit.
     */
    private boolean isDifferent(double v1, double v2) {
        return Math.abs(v1 - v2) > 0.000000000001;
    }

    /**
     * Sends nothing when reporting is off, there is no current order (empty order id) or the
     * per-order cap is reached; each sent event bumps reportCount.
     */
    private void report(int errorCode) {
        if (!reportEnabled) {
            return;
        }
        if ("".equals(DriverSession.getInstance().getOrderId())) {
            return;
        }
        if (!isReportAllowed()) {
            return;
        }

        Map<String, Object> jsonMessage = new HashMap<>();
        jsonMessage.put("order_id", DriverSession.getInstance().getOrderId());
        jsonMessage.put("driver_id", DriverSession.getInstance().getDriverId());
        jsonMessage.put("code", errorCode);
        // FLP and GPS parts are added only when those fixes exist.
        if (null != flpLocation) {
            jsonMessage.put("flp", format(flpLocation));
            jsonMessage.put("flp_acc", flpLocation.getAccuracy());
        }
        if (null != gpsLocation) {
            jsonMessage.put("gps", format(gpsLocation));
        }
        jsonMessage.put("timestamp", System.currentTimeMillis());
        JsonUtils.trackEvent("tech_map_loc_flp_monitor", jsonMessage);
        reportCount++;
        DLog.d("FLPDataMonitor queue size: " + queue.size() + ", count: " + reportCount);
    }

    /**
     * A new order id is adopted with the count reset. For the same order, sending continues while
     * reportCount ≤ maxReport, so maxReport 15 lets counts 0 to 15 through, 16 events per order.
     */
    private boolean isReportAllowed() {
        if (orderId.equals(DriverSession.getInstance().getOrderId())) {
            if (reportCount > maxReport) {
                return false;
            }
            return true;
        } else {
            orderId = DriverSession.getInstance().getOrderId();
            reportCount = 0;
            return true;
        }
    }

    /**
     * Pipe-joined latitude|longitude|speed|accuracy|bearing|time.
     */
    private String format(DIDILocation location) {
        StringBuilder sb = new StringBuilder();
        sb.append(location.getLatitude()).append("|");
        sb.append(location.getLongitude()).append("|");
        sb.append(location.getSpeed()).append("|");
        sb.append(location.getAccuracy()).append("|");
        sb.append(location.getBearing()).append("|");
        sb.append(location.getTime());
        return sb.toString();
    }
}
