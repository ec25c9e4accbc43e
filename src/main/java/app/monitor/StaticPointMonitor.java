/*
 * Watches two location streams for runs of identical moving fixes. Each incoming point is compared
 * with a full window of earlier points from its own stream, and a tracking event is sent when all
 * of them match it in position, accuracy, bearing and speed, with every speed above a threshold.
 * Type 0 uses the primary stream and staticQueue, type 1 the secondary stream and movingQueue.
 * Settings come once from global_map_static_point_monitor, and when it is not enabled every public
 * method except getInstance returns early. Events carry the last satellite info given and are
 * capped per DriverSession order id.
 */
package app.monitor;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import session.DriverSession;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 监听静止状态下的定位点，使用 global_map_static_point_monitor
 */
public class StaticPointMonitor {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile StaticPointMonitor instance;

    private final ConcurrentLinkedQueue<DIDILocation> staticQueue;
    private final ConcurrentLinkedQueue<DIDILocation> movingQueue;
    private boolean enabled = false;

    private int maxQueueSize = 10;
    private int maxReportSize = 10;
    private float speedThreshold = 0.8f;
    /**
     * Both stay -1 until setSatelliteInfo is called and are reported as they are.
     */
    private int satelliteNum = -1;
    private float cnd = -1f;
    private String orderId = "";
    /**
     * Per-type event counts: index 0 for the primary stream, 1 for the secondary. The array is
     * replaced on reset and on an order change.
     */
    private int[] counts;

    private StaticPointMonitor() {
        ExperimentResult experiment = ExperimentManager.getExperiment("global_map_static_point_monitor");

        if (experiment != null && experiment.isAllowed()) {
            ConfigParams params = experiment.getParams();
            // Enabled only when the experiment is allowed and has params; an allowed experiment
            // without params leaves monitoring off.
            if (null != params) {
                enabled = true;
                maxReportSize = params.getParam("max_report_size", 10);
                maxQueueSize = params.getParam("max_queue_size", 10);
                // speed_threshold is read as a string and parsed, so a non-numeric value throws
                // NumberFormatException out of the constructor and getInstance fails.
                speedThreshold = Float.parseFloat(params.getParam("speed_threshold", "0.8"));
                DLog.d("StaticPointMonitor global_map_static_point_monitor allow: "
                        + maxReportSize);
            }
        } else {
            enabled = false;
            DLog.d("StaticPointMonitor global_map_static_point_monitor NOT allow");
        }

        counts = new int[]{0, 0};
        this.staticQueue = new ConcurrentLinkedQueue<>();
        this.movingQueue = new ConcurrentLinkedQueue<>();
    }

    public void setSatelliteInfo(int satellite_num, float cnd) {
        if (!isEnabled()) {
            return;
        }
        this.satelliteNum = satellite_num;
        this.cnd = cnd;
    }

    /**
     * Clears windows and counts but keeps orderId, so later reports for the same order count again
     * from zero.
     */
    public void reset() {
        if (!isEnabled()) {
            return;
        }
        this.counts = new int[]{0, 0};
        staticQueue.clear();
        movingQueue.clear();
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public void onPrimaryLocation(DIDILocation location) {
        if (!isEnabled()) {
            return;
        }
        if (null == location) {
            return;
        }
        // The check runs before adding, so the point is compared only with earlier points, never
        // with itself.
        if (isStationary(location, staticQueue)) {
            report(0, location);
        }
        addToQueue(location, staticQueue);
    }

    public void onSecondaryLocation(DIDILocation location) {
        if (!isEnabled()) {
            return;
        }
        if (null == location) {
            return;
        }
        if (isStationary(location, movingQueue)) {
            report(1, location);
        }
        addToQueue(location, movingQueue);
    }

    /**
     * Keeps at most maxQueueSize entries by evicting the oldest first.
     */
    private void addToQueue(DIDILocation location, ConcurrentLinkedQueue<DIDILocation> queue) {
        if (queue.size() >= maxQueueSize) {
            queue.poll();
        }
        queue.offer(DIDILocation.copy(location));
    }

    private boolean isStationary(DIDILocation location, ConcurrentLinkedQueue<DIDILocation> queue) {
        // A full window is required: with maxQueueSize 10, the 11th point of a stream is the first
        // that can trigger a report.
        if (queue.size() < maxQueueSize) {
            return false;
        }
        for (DIDILocation element : queue) {
            if (!isSamePosition(location, element)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSamePosition(DIDILocation l1, DIDILocation l2) {
        // A pair in which either speed is at or below speedThreshold never matches, so fixes with
        // speed 0 under threshold 0.8 never trigger a report; only identical fixes moving faster
        // than the threshold do.
        if (l1 == null || l2 == null || l1.getSpeed() <= speedThreshold || l2.getSpeed() <= speedThreshold) {
            return false;
        }

        return !(isDifferent(l2.getLatitude(), l1.getLatitude())) && // latitude
                !(isDifferent(l2.getLongitude(), l1.getLongitude())) && // longitude
                !(isDifferent(l2.getAccuracy(), l1.getAccuracy())) && // accuracy
                !(isDifferent(l2.getBearing(), l1.getBearing())) && // bearing
                !(isDifferent(l2.getSpeed(), l1.getSpeed())); // speed
    }

    /**
     * One absolute tolerance of 1e-12 is used for every field, whatever its unit.
     */
    private boolean isDifferent(double v1, double v2) {
        return Math.abs(v1 - v2) > 0.000000000001;
    }

    public static StaticPointMonitor getInstance() {
        if (instance == null) {
            synchronized (StaticPointMonitor.class) {
                if (instance == null) {
                    instance = new StaticPointMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * i must be 0 or 1 to index counts. The count is incremented before the message is built, so
     * times is 1-based: the first event for an order sends 1.
     */
    private void report(int i, DIDILocation location) {
        if ("".equals(DriverSession.getInstance().getOrderId())) {
            return;
        }
        if (!checkReportLimit(i)) {
            return;
        }
        counts[i]++;
        DLog.d("StaticPointMonitor type: " + i + ", times: " + counts[i]);

        Map<String, Object> jsonMessage = new HashMap<>();
        jsonMessage.put("order_id", DriverSession.getInstance().getOrderId());
        jsonMessage.put("driver_id", DriverSession.getInstance().getDriverId());
        jsonMessage.put("type", i);
        jsonMessage.put("satellite_num", satelliteNum);
        jsonMessage.put("cnd", cnd);
        jsonMessage.put("sys_time", System.currentTimeMillis());
        jsonMessage.put("lng_lat", location.getLongitude() + "," + location.getLatitude());
        jsonMessage.put("speed", location.getSpeed());
        jsonMessage.put("ntp_time", location.getTime());
        jsonMessage.put("bearing", location.getBearing());
        jsonMessage.put("acc", location.getAccuracy());
        jsonMessage.put("times", counts[i]);
        JsonUtils.trackEvent("tech_global_map_static_point", jsonMessage);
    }

    /**
     * For the same order, sending continues while counts[i] ≤ maxReportSize, so the default 10
     * allows 11 events per type. A new order id resets the counts of both types.
     */
    private boolean checkReportLimit(int i) {
        if (orderId.equals(DriverSession.getInstance().getOrderId())) {
            if (counts[i] > maxReportSize) {
                return false;
            }
            return true;
        } else {
            orderId = DriverSession.getInstance().getOrderId();
            counts = new int[]{0, 0};
            counts[i] = 0;
            return true;
        }
    }
}
