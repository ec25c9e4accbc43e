/*
 * Detects jumps between consecutive fixes of three sources, FLP (type 0), GPS (type 1) and NLP
 * (type 2). Each new fix is compared with the previous fix of its own source, and a tracking event
 * is sent when it claims an accuracy below that source's threshold yet lies further than the same
 * threshold from the previous fix. The previous fix is replaced after every comparison, so each
 * check spans one step. Thresholds and the report cap come once from
 * global_map_wander_point_monitor, and when it is not enabled every public method except
 * getInstance returns early. Events are capped per DriverSession order id and carry the last
 * satellite info.
 */
package app.monitor;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.JsonUtils;
import com.didichuxing.bigdata.dp.locsdk.StatusBarComponent;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import java.util.HashMap;
import java.util.Map;

import session.DriverSession;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import r3.GeoUtils;
import rw.TimeSource;

/**
 * 监听漂移定位点，使用 global_map_wander_point_monitor
 */
public class WanderPointMonitor {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile WanderPointMonitor instance;
    private boolean enabled = false;

    /**
     * Each threshold is both the accuracy ceiling and the distance floor for its source.
     */
    private int flpThreshold = 200;
    private int gpsThreshold = 200;
    private int nlpThreshold = 5000;
    private int maxReportSize = 20;
    private int satelliteNum = -1;
    private float cnd = -1f;
    /**
     * Per-type event counts indexed 0 for FLP, 1 for GPS and 2 for NLP.
     */
    private int[] counts;
    private String orderId = "";

    /**
     * Previous fix of each source; null until the first fix, which is stored without being
     * checked.
     */
    private DIDILocation lastFlp = null;
    private DIDILocation lastGps = null;
    private DIDILocation lastNlp = null;

    private WanderPointMonitor() {
        ExperimentResult experiment = ExperimentManager.getExperiment("global_map_wander_point_monitor");

        if (experiment != null && experiment.isAllowed()) {
            ConfigParams params = experiment.getParams();
            // Enabled only when the experiment is allowed and has params; an allowed experiment
            // without params leaves monitoring off.
            if (null != params) {
                enabled = true;
                flpThreshold = params.getParam("flp_threshold", 200);
                gpsThreshold = params.getParam("gps_threshold", 200);
                nlpThreshold = params.getParam("nlp_threshold", 5000);
                maxReportSize = params.getParam("max_report_size", 20);
                DLog.d("WanderPointMonitor global_map_wander_point_monitor allow: "
                        + "," + flpThreshold
                        + "," + gpsThreshold
                        + "," + nlpThreshold
                        + "," + maxReportSize);
            }
        } else {
            enabled = false;
            DLog.d("WanderPointMonitor global_map_wander_point_monitor NOT allow");
        }

        counts = new int[]{0, 0, 0};
    }

    public void setSatelliteInfo(int satellite_num, float cnd) {
        if (!isEnabled()) {
            return;
        }
        this.satelliteNum = satellite_num;
        this.cnd = cnd;
    }

    /**
     * Drops the previous fixes so the next fix of each source only seeds a new baseline; orderId
     * is kept.
     */
    public void reset() {
        if (!isEnabled()) {
            return;
        }
        lastFlp = null;
        lastGps = null;
        lastNlp = null;
        counts = new int[]{0, 0, 0};
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public void onFlpLocation(DIDILocation location) {
        if (!isEnabled()) {
            return;
        }
        DIDILocation copy = DIDILocation.copy(location);
        if (lastFlp == null) {
            lastFlp = copy;
        } else {
            // Compares before replacing, and the new fix becomes the baseline whether or not it
            // was reported.
            checkFlpWander(copy);
            lastFlp = copy;
        }
    }

    private void checkFlpWander(DIDILocation current) {
        if (null == lastFlp || null == current) {
            return;
        }
        double distance = distance(lastFlp.getLatitude(), lastFlp.getLongitude(), current.getLatitude(), current.getLongitude());
        // Negative when the current fix's time is earlier than the previous one.
        long timeDiff = current.getTime() - lastFlp.getTime();
        // Both tests are strict: with threshold 200, accuracy 30 and a jump of 350 is reported,
        // while accuracy 250, a jump of 150, or exactly 200 on either test is not.
        if (current.getAccuracy() < flpThreshold
                && distance > flpThreshold) {
            report(0, distance, timeDiff, current);
        }
    }

    public void onGpsLocation(DIDILocation location) {
        if (!isEnabled()) {
            return;
        }
        DIDILocation copy = DIDILocation.copy(location);
        if (lastGps == null) {
            lastGps = copy;
        } else {
            checkGpsWander(copy);
            lastGps = copy;
        }
    }

    private void checkGpsWander(DIDILocation current) {
        if (null == lastGps || null == current) {
            return;
        }
        double distance = distance(lastGps.getLatitude(), lastGps.getLongitude(), current.getLatitude(), current.getLongitude());
        long timeDiff = current.getTime() - lastGps.getTime();
        if (current.getAccuracy() < gpsThreshold
                && distance > gpsThreshold) {
            report(1, distance, timeDiff, current);
        }
    }

    public void onNlpLocation(StatusBarComponent component) {
        if (!isEnabled()) {
            return;
        }
        // NLP fixes are built from a StatusBarComponent via DIDILocation.create and tagged as nlp,
        // while the other sources take a DIDILocation directly.
        DIDILocation location = DIDILocation.create(component, ETraceSource.nlp, TimeSource.current());
        if (lastNlp == null) {
            lastNlp = location;
        } else {
            checkNlpWander(location);
            lastNlp = location;
        }
    }

    private void checkNlpWander(DIDILocation current) {
        if (null == lastNlp || null == current) {
            return;
        }
        double distance = distance(lastNlp.getLatitude(), lastNlp.getLongitude(), current.getLatitude(), current.getLongitude());
        long timeDiff = current.getTime() - lastNlp.getTime();
        // Same rule as FLP and GPS, with a default threshold of 5000 instead of 200.
        if (current.getAccuracy() < nlpThreshold
                && distance > nlpThreshold) {
            report(2, distance, timeDiff, current);
        }
    }

    /**
     * Scales GeoUtils.angularDistance by 6371009; the thresholds are compared against this
     * product.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        return GeoUtils.angularDistance(lat1, lon1, lat2, lon2) * 6371009;
    }

    public static WanderPointMonitor getInstance() {
        if (instance == null) {
            synchronized (WanderPointMonitor.class) {
                if (instance == null) {
                    instance = new WanderPointMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * The count is incremented before the message is built, so times is 1-based; wander_dis and
     * time_diff describe the detected jump.
     */
    private void report(int i, double distance, long timeDiff, DIDILocation location) {
        if ("".equals(DriverSession.getInstance().getOrderId())) {
            return;
        }
        if (!checkReportLimit(i)) {
            return;
        }
        counts[i]++;
        DLog.d("WanderPointMonitor type: " + i + ", times: " + counts[i]);

        Map<String, Object> jsonMessage = new HashMap<>();
        jsonMessage.put("order_id", DriverSession.getInstance().getOrderId());
        jsonMessage.put("driver_id", DriverSession.getInstance().getDriverId());
        jsonMessage.put("type", i);
        jsonMessage.put("wander_dis", distance);
        jsonMessage.put("satellite_num", satelliteNum);
        jsonMessage.put("cnd", cnd);
        jsonMessage.put("sys_time", System.currentTimeMillis());
        jsonMessage.put("lng_lat", location.getLongitude() + "," + location.getLatitude());
        jsonMessage.put("speed", location.getSpeed());
        jsonMessage.put("ntp_time", location.getTime());
        jsonMessage.put("bearing", location.getBearing());
        jsonMessage.put("acc", location.getAccuracy());
        jsonMessage.put("times", counts[i]);
        jsonMessage.put("time_diff", timeDiff);
        JsonUtils.trackEvent("tech_global_map_wander_point", jsonMessage);
    }

    /**
     * For the same order, sending continues while counts[i] ≤ maxReportSize, so the default 20
     * allows 21 events per type. A new order id resets all three counts.
     */
    private boolean checkReportLimit(int i) {
        if (orderId.equals(DriverSession.getInstance().getOrderId())) {
            if (counts[i] > maxReportSize) {
                return false;
            }
            return true;
        } else {
            orderId = DriverSession.getInstance().getOrderId();
            counts = new int[]{0, 0, 0};
            counts[i] = 0;
            return true;
        }
    }
}
