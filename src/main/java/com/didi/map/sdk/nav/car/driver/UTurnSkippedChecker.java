/*
 * Detects whether moving the animated car from its route index to a matched node jumps over a
 * U-turn, and reports each hit through OmegaSDKAdapter.trackEvent. Settings are read once from the
 * experiment global_driver_googleNav_animation_UTurn_opt_ab in a static initializer, so they stay
 * fixed while the class is loaded. isSkippedUTurn measures the skipped path, collects segment
 * bearings through angleAt, and asks findUTurn for a pair of headings at least miniAngle apart.
 */
package com.didi.map.sdk.nav.car.driver;

import android.util.Pair;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.navconfig.GeoUtils;

import session.DriverSession;

import navanim.CarMarker;
import navanim.MatchedNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class UTurnSkippedChecker {
    private static boolean enabled;
    private static int miniAngle;
    private static int miniDis;

    static {
        // enabled stays false unless the experiment is allowed, has params and sets enable to
        // exactly 1. miniAngle and miniDis default to 170 and 30, and missing params keep those
        // defaults.
        boolean enable = false;
        miniAngle = 170;
        miniDis = 30;
        ExperimentResult toggle = ExperimentManager.getExperiment("global_driver_googleNav_animation_UTurn_opt_ab");
        if (toggle != null && toggle.isAllowed()) {
            ConfigParams params = toggle.getParams();
            if (params != null) {
                if (params.getParam("enable", 0).intValue() == 1) {
                    enable = true;
                }
                enabled = enable;
                miniAngle = params.getParam("mini_angle", Integer.valueOf(miniAngle)).intValue();
                miniDis = params.getParam("mini_dis", Integer.valueOf(miniDis)).intValue();
            }
        }
    }

    // Returns -1 for an invalid index and -2 when both points are the same.
    private static float angleAt(List<LatLng> points, int index) {
        // Segment index spans points index and index + 1, so the highest valid index is size - 2.
        if (!(points == null || points.size() <= 0 || index < 0 || index + 1 >= points.size())) {
            LatLng start = points.get(index);
            LatLng end = points.get(index + 1);
            if (!(start == null || end == null)) {
                if (start.equals(end)) {
                    return -2.0f;
                }
                return GeoUtils.getBearing(start, end);
            }
        }
        return -1.0f;
    }

    public static boolean isSkippedUTurn(MatchedNode matchedNode, CarMarker carMarker, List<LatLng> list) {
        if (!enabled) {
            return false;
        }
        int carIndex = carMarker.getIndex();
        // Only forward jumps are checked. A node at or behind the car, or a car with a negative
        // index, is never a skipped U-turn.
        if (matchedNode.index <= carIndex || carIndex < 0) {
            return false;
        }
        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn skipped nodes = " + (matchedNode.index - carIndex));
        // The path runs from the car position, through each route point after the car up to the
        // node index, to the node's matched point. For example, car at 3 and node at 5 gives car,
        // p4, p5, node point.
        ArrayList path = new ArrayList();
        path.add(carMarker.getPosition());
        for (int i = carIndex + 1; i <= matchedNode.index; i++) {
            path.add(list.get(i));
        }
        path.add(matchedNode.point);
        float distance = GeoUtils.getPathDistance(path);
        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn distance = " + distance);
        // Jumps shorter than miniDis are not checked further.
        if (distance < ((float) miniDis)) {
            return false;
        }
        ArrayList bearings = new ArrayList();
        int situation = 0;
        // With a positive offset the segment starting at matchedNode.index is included too. For
        // example, car 3 with node index 5 and offset 2 checks segments 3, 4 and 5.
        int endIndex = matchedNode.offset > 0 ? matchedNode.index + 1 : matchedNode.index;
        for (int i = carIndex; i < endIndex; i++) {
            float bearing = angleAt(list, i);
            // Any out-of-range segment aborts the check. Zero-length segments are skipped because
            // they have no heading.
            if (bearing == -1.0f) {
                return false;
            }
            if (bearing != -2.0f) {
                bearings.add(Float.valueOf(bearing));
            }
        }
        Pair<Boolean, Float> uTurn = findUTurn(bearings);
        if (uTurn == null || !uTurn.first.booleanValue()) {
            return false;
        }
        report(matchedNode.point, carMarker.getPosition(), distance, situation, uTurn.second.floatValue());
        return true;
    }

    private static Pair<Boolean, Float> findUTurn(List<Float> list) {
        if (list != null && list.size() > 1) {
            // Compares each bearing, from the last backwards, with every earlier one, and returns
            // the first pair whose signed difference reaches miniAngle in size. For example, 185
            // against 10 gives -175, which meets the default 170. Fewer than two bearings give
            // null.
            for (int size = list.size() - 1; size > 0; size--) {
                float latest = list.get(size).floatValue();
                for (int i = 0; i < size; i++) {
                    float diff = angleDiff(latest, list.get(i).floatValue());
                    if (Math.abs(diff) >= ((float) miniAngle)) {
                        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn meet = " + diff);
                        return new Pair<>(Boolean.TRUE, Float.valueOf(diff));
                    }
                }
            }
        }
        return null;
    }

    // Signed difference between two headings, normalized to [-180, 180].
    private static float angleDiff(Float from, Float to) {
        // For example, from 350 to 10 gives -340, which wraps to 20.
        float diff = to.floatValue() - from.floatValue();
        if (diff > 180.0f) {
            diff -= 360.0f;
        } else if (diff < -180.0f) {
            diff += 360.0f;
        }
        return diff;
    }

    private static void report(LatLng nodePoint, LatLng carPoint, float distance, int situation, float angle) {
        // Any failure while building or sending the event is swallowed, so reporting never changes
        // the check's result.
        try {
            HashMap params = new HashMap();
            params.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("car_lng", Double.valueOf(carPoint.longitude));
            params.put("car_lat", Double.valueOf(carPoint.latitude));
            params.put("node_lng", Double.valueOf(nodePoint.longitude));
            params.put("node_lat", Double.valueOf(nodePoint.latitude));
            params.put("distance", Float.valueOf(distance));
            params.put("situation", Integer.valueOf(situation));
            params.put("angle", Float.valueOf(angle));
            OmegaSDKAdapter.trackEvent("tech_map_driver_g_navi_u_turn_opt", params);
        } catch (Throwable unused) {
        }
    }
}
