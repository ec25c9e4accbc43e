/*
 * Sends inertial-navigation events through trackEvent. Each static report method fills a map with
 * the order and driver ids from the DriverSession singleton, its own fields and the shared
 * navType, then sends it under a fixed event name. Each method logs and drops its own exceptions.
 * SpeedDiffTracker keeps state across calls: setStart comes first, then setStop and setGpsStop
 * measure distances from that start. reportSpeedDiff then sends both distances with derived speeds
 * and clears the points.
 */
package app.inertial;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import session.DriverSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 惯导相关的数据上报
 */
public class InertialReporter {

    /**
     * Each stop setter computes its length from whatever start is held at the moment it runs, so a
     * stop set before setStart measures -1.
     */
    public static class SpeedDiffTracker {
        /**
         * Lengths of consecutive path segments, looked up by a DatumPoint's getSpeed value; the
         * list is held by reference, and a null list makes every length -1.
         */
        private final List<Double> pathPoints;

        private DatumPoint startPoint;
        private long startTime;

        private DatumPoint stopPoint;
        private long stopTime;

        private DatumPoint gpsStopPoint;
        private long gpsStopTime;

        /**
         * Distance from the start to the inertial stop (iLength) and to the GPS stop (gLength), or
         * -1 when computeLength cannot measure it.
         */
        private double iLength;
        private double gLength;

        public SpeedDiffTracker(List<Double> pathPoints) {
            this.pathPoints = pathPoints;
        }

        /**
         * Clears only the three points. Times and lengths keep their last values until the setters
         * run again, and the cleared start lets the next setStart take effect.
         */
        private void reset() {
            startPoint = null;
            stopPoint = null;
            gpsStopPoint = null;
        }

        /**
         * Sums the whole segment lengths from the start index up to, but not including, the stop
         * index. It then subtracts the start's offset and adds the stop's. Example: lengths [100,
         * 50, 80], start index 0 offset 30, stop index 2 offset 20 gives 150 - 30 + 20 = 140.
         */
        private double computeLength(DatumPoint start, DatumPoint stop) {
            // Returns -1 when a point or the list is missing, or when the stop index is not inside
            // the list.
            if (start == null || stop == null || pathPoints == null || pathPoints.size() <= stop.getSpeed()) {
                return -1;
            } else if (stop.getSpeed() < start.getSpeed()) {
                return -1;
            } else if (start.getSpeed() == stop.getSpeed()) {
                return stop.getOffset() - start.getOffset();
            } else {
                double delta = 0;
                for (int i = start.getSpeed(); i < stop.getSpeed(); i++) {
                    delta += pathPoints.get(i);
                }
                return delta - start.getOffset() + stop.getOffset();
            }
        }

        /**
         * GPS的停车点.
         */
        public void setGpsStop(DatumPoint gpsStopPoint) {
            // A null point falls back to the current wall-clock time, so g_stop_time is still
            // filled while gLength becomes -1.
            this.gpsStopTime = gpsStopPoint == null ? System.currentTimeMillis() : gpsStopPoint.getLocalTime();
            this.gpsStopPoint = gpsStopPoint;
            //GPS距离.
            this.gLength = computeLength(startPoint, gpsStopPoint);
        }

        /**
         * 惯导的开始点
         */
        public void setStart(DatumPoint startPoint) {
            // Only the first non-null start in a cycle is kept. A null argument records the
            // current time but leaves the start empty, so a later call can still set it.
            if (this.startPoint == null) {
                this.startTime = startPoint == null ? System.currentTimeMillis() : startPoint.getLocalTime();
                this.startPoint = startPoint;
            }
        }

        /**
         * 惯导的停车点
         *
         */
        public void setStop(DatumPoint stopPoint) {
            // A later call replaces the stop and recomputes iLength, so the last stop set before
            // reportSpeedDiff is the one reported.
            this.stopTime = stopPoint == null ? System.currentTimeMillis() : stopPoint.getLocalTime();
            this.stopPoint = stopPoint;
            //惯导距离.
            this.iLength = computeLength(startPoint, stopPoint);
        }

        /**
         * 上报速度差异.
         */
        public void reportSpeedDiff() {
            // Any exception while building or sending the event is logged and dropped, and reset
            // still runs afterwards.
            try {
                Map<String, Object> m = new HashMap<>();
                m.put("order_id", DriverSession.getInstance().getOrderId());
                m.put("driver_id", DriverSession.getInstance().getDriverId());
                // Missing points are sent as 0.0 coordinates. Times are sent as whole seconds by
                // integer division, so 13,999 ms becomes 13.
                m.put("i_start_lon", startPoint == null ? 0.0 : startPoint.getLongitude());
                m.put("i_start_lat", startPoint == null ? 0.0 : startPoint.getLatitude());
                m.put("i_start_time", startTime / 1000);
                m.put("i_stop_lon", stopPoint == null ? 0.0 : stopPoint.getLongitude());
                m.put("i_stop_lat", stopPoint == null ? 0.0 : stopPoint.getLatitude());
                m.put("i_stop_time", stopTime / 1000);
                m.put("g_stop_lon", gpsStopPoint == null ? 0.0 : gpsStopPoint.getLongitude());
                m.put("g_stop_lat", gpsStopPoint == null ? 0.0 : gpsStopPoint.getLatitude());
                m.put("g_stop_time", gpsStopTime / 1000);
                m.put("i_len", iLength);
                m.put("g_len", gLength);
                double iSpeed = -1;
                // The duration is converted to fractional seconds before dividing.
                // Example: 130 over 13,000 ms gives 130 / 13.0 = 10. A length of 0 or -1 keeps
                // the speed at -1.
                if (iLength > 0) iSpeed = iLength / ((stopTime - startTime) / 1000.0);
                double gSpeed = -1;
                // The GPS speed shares the inertial start time but divides by the span up to the
                // GPS stop time.
                if (gLength > 0) gSpeed = gLength / ((gpsStopTime - startTime) / 1000.0);
                m.put("i_speed", iSpeed);
                m.put("g_speed", gSpeed);
                DLog.d("InertialOmega### startTrackSpeedDiff, i_speed = " + iSpeed + ", g_speed = " + gSpeed);
                // navType is read from the shared static field at send time.
                m.put("navi_type", navType);
                OmegaSDKAdapter.trackEvent("tech_global_map_inertial_speed_diff", m);
            } catch (Exception e) {
                DLog.d("InertialOmega### startTrackSpeedDiff: " + e.getMessage());
            }
            // Because the start is cleared here, the next setStart begins a new measurement.
            reset();
        }

        /**
         * Returns null before setStop has stored a point and after reportSpeedDiff resets the
         * tracker.
         */
        public DatumPoint getStopPoint() {
            return this.stopPoint;
        }
    }


    /**
     * Sent as navi_type by every report in this class; it stays -1 until a caller assigns it.
     */
    public static int navType = -1;


    /**
     * 上报惯导错误
     */
    public static void reportError(int err) {
        // Sends the error code with the session's order and driver ids; a failure is only logged.
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("error_type", err);
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_exception", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackException: " + e.getMessage());
        }
    }

    /**
     * 上报GPS修正数据
     */
    public static void reportGpsCorrection(DIDILocation iLoc, DIDILocation gLoc) {
        // Sends nothing if either location is missing. The i_ keys take their values from iLoc and
        // the g_ keys from gLoc.
        if (iLoc == null || gLoc == null) return;
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("i_longitude", iLoc.s());
            m.put("i_latitude", iLoc.q());
            m.put("i_speed", iLoc.v());
            m.put("i_provider", iLoc.t());
            m.put("i_gps_time", iLoc.w());
            m.put("i_local_time", iLoc.r());
            m.put("g_longitude", gLoc.s());
            m.put("g_latitude", gLoc.q());
            m.put("g_speed", gLoc.v());
            m.put("g_provider", gLoc.t());
            m.put("g_gps_time", gLoc.w());
            m.put("g_local_time", gLoc.r());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_gps_correction", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackGPSCorrection: " + e.getMessage());
        }
    }

    /**
     * 上报惯导精度数据
     */
    public static void reportPrecision(DIDILocation iLoc, DIDILocation gLoc) {
        // Builds the same fields as reportGpsCorrection but sends them under the precision event
        // name.
        if (iLoc == null || gLoc == null) return;
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("i_longitude", iLoc.s());
            m.put("i_latitude", iLoc.q());
            m.put("i_speed", iLoc.v());
            m.put("i_provider", iLoc.t());
            m.put("i_gps_time", iLoc.w());
            m.put("i_local_time", iLoc.r());
            m.put("g_longitude", gLoc.s());
            m.put("g_latitude", gLoc.q());
            m.put("g_speed", gLoc.v());
            m.put("g_provider", gLoc.t());
            m.put("g_gps_time", gLoc.w());
            m.put("g_local_time", gLoc.r());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_precision", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackInertialPrecision: " + e.getMessage());
        }
    }

    /**
     * 上报隧道相关数据
     *
     */
    public static void reportProductivity(TunnelSegment mCurrentTunnel, double len) {
        // A null tunnel sends nothing. A tunnel whose start or end point is unset throws inside
        // the try, so the event is skipped and only a log line remains.
        if (mCurrentTunnel == null) return;
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("tunnel_start_lon", mCurrentTunnel.getStartPoint().a);
            m.put("tunnel_start_lat", mCurrentTunnel.getStartPoint().b);
            m.put("tunnel_end_lon", mCurrentTunnel.getEndPoint().a);
            m.put("tunnel_end_lat", mCurrentTunnel.getEndPoint().b);
            m.put("tunnel_len", mCurrentTunnel.getLength());
            // len is the caller's value, sent next to the tunnel's stored length.
            m.put("inertial_len", len);
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_productivity", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackProductivity: " + e.getMessage());
        }
    }

    /**
     * 上报失败原因
     */
    public static void reportStartFailure(int reason, DatumPoint datumPoint) {
        // A null datumPoint still sends the event, with zero coordinates and times.
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("fail_reason", reason);
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("longitude", datumPoint == null ? 0.0 : datumPoint.getLongitude());
            m.put("latitude", datumPoint == null ? 0.0 : datumPoint.getLatitude());
            m.put("gps_time", datumPoint == null ? 0L : datumPoint.getGpsTime());
            m.put("local_time", datumPoint == null ? 0L : datumPoint.getLocalTime());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_start_fail_reason", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackStartFailedReason: " + e.getMessage());
        }
    }

    /**
     * 上报停止原因
     */
    public static void reportStopReason(int reason, DatumPoint datumPoint) {
        // Uses the same layout as reportStartFailure, but the reason goes under stop_reason and a
        // different event name.
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("stop_reason", reason);
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("longitude", datumPoint == null ? 0.0 : datumPoint.getLongitude());
            m.put("latitude", datumPoint == null ? 0.0 : datumPoint.getLatitude());
            m.put("gps_time", datumPoint == null ? 0L : datumPoint.getGpsTime());
            m.put("local_time", datumPoint == null ? 0L : datumPoint.getLocalTime());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_stop_reason", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackStoppedReason: " + e.getMessage());
        }
    }

    /**
     * 上报超速数据
     *
     * @param curSpeed   当前速度
     * @param limitSpeed 限速值
     */
    public static void reportSpeedExceed(float curSpeed, int limitSpeed) {
        // Sends both speeds as given, with no unit conversion or comparison here.
        try {
            Map<String, Object> m = new HashMap<>();
            m.put("cur_speed", curSpeed);
            m.put("limit_speed", limitSpeed);
            m.put("order_id", DriverSession.getInstance().getOrderId());
            m.put("driver_id", DriverSession.getInstance().getDriverId());
            m.put("navi_type", navType);
            OmegaSDKAdapter.trackEvent("tech_global_map_inertial_speed_exceed", m);
        } catch (Exception e) {
            DLog.d("InertialOmega### trackSpeedExceedLimit: " + e.getMessage());
        }
    }

}
