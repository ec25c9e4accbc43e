/*
 * Sends an analytics event when the map zoom level changes, but only while its experiment toggle
 * is on. A gesture `onDown` marks the change as user-made and records the starting zoom. Each
 * map-stable event reads the current zoom, and after the first two it schedules a report 200 ms
 * later, replacing any pending one. The report skips changes of 0.01 or less, sends type 2 for
 * user gestures and 1 otherwise, and makes the current zoom the new baseline. `stopTracking`
 * detaches the listener and drops pending reports.
 */
package com.didichuxing.map.maprouter.sdk.business.playorder;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import analytics.AnalyticsSender;

import com.didi.common.map.CommonMap;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import java.util.HashMap;

import map.listener.GestureListener;

import map.gesture.GestureAdapter;

import session.DriverSession;

import experiment.ExperimentManager;

public class ZoomChangeTracker {
    private double previousZoom;

    private double currentZoom;

    private final String orderId;
    private final CommonMap map;

    private boolean userGestureActive = false;
    /**
     * Only ever counts up, so just the first two stable events after construction are ignored.
     */
    private int stableFrameCount = 0;

    public ZoomChangeTracker(@NonNull CommonMap map, String orderId) {
        this.map = map;
        this.orderId = orderId;
        startTracking();
    }

    private void startTracking() {
        try {
            //是否开启广播页面视野变化埋点 灰度开关
            if (ExperimentManager.getToggle("global_map_driver_soltetix_zc_tracking_toggle").isEnabled()){
                map.addGestureListener(zoomListener);
                // Sets the baseline zoom that the first report compares against.
                previousZoom = map.getCameraPosition().zoom;
            }
        } catch (Throwable ex) {
            MapUtils.logDebug("MapZoomChangeTracking","startTrack.Exp" + ex.getMessage());
        }
    }

    public void stopTracking() {
        try {
            if (null != map) {
                map.removeGestureListener(zoomListener);
            }
            // Drops any report still waiting in the 200 ms delay.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        } catch (Throwable ex) {
            MapUtils.logDebug("MapZoomChangeTracking","destroy.Exp" + ex.getMessage());
        }
    }

    private boolean isSameZoom(double d1, double d2) {
        // For example, 15.000 and 15.008 count as the same zoom, while 15.000 and 15.02 do not.
        return Math.abs(d1 - d2) <= 0.01;
    }

    private class ZoomReportTask implements Runnable {
        private int reportType = 1;

        public void scheduleReport(int type) {
            reportType = type;
            // Debounces the report: each new stable event restarts the 200 ms wait, and the type
            // of the last one wins.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 200L);
        }

        @Override
        public void run() {
            // The gesture flag is cleared even when no report is sent.
            userGestureActive = false;
            if (isSameZoom(previousZoom, currentZoom)) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("af", currentZoom);
            params.put("bf", previousZoom);
            params.put("order_id", orderId);
            params.put("type", reportType);
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            AnalyticsSender.send("ibt_broadcast_card_map_view_change_ck", params);
            // The next report compares against this zoom.
            previousZoom = currentZoom;
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    private final ZoomReportTask reportTask = new ZoomReportTask();

    private final GestureListener zoomListener = new GestureAdapter() {
        @Override
        public boolean onDown(float x, float y) {
            userGestureActive = true;
            previousZoom = map.getCameraPosition().zoom;
            return super.onDown(x, y);
        }

        @Override
        public void onMapStable() {
            super.onMapStable();
            stableFrameCount++;
            currentZoom = map.getCameraPosition().zoom;
            // The first two stable events only update `currentZoom`.
            if (stableFrameCount <= 2) {
                return;
            }
            // A report is typed 2 when an `onDown` came since the last run, and 1 otherwise.
            reportTask.scheduleReport(userGestureActive ? 2 : 1);
        }
    };

}
