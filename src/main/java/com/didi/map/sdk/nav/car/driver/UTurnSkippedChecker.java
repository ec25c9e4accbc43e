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

/**
 * Settings are read once on class load; if the experiment is off or has no params, checks always
 * return false.
 */
public class UTurnSkippedChecker {
    private static boolean enabled;
    private static int miniAngle;
    private static int miniDis;

    static {
        boolean z = false;
        miniAngle = 170;
        miniDis = 30;
        ExperimentResult toggle = ExperimentManager.getExperiment("global_driver_googleNav_animation_UTurn_opt_ab");
        if (toggle != null && toggle.isAllowed()) {
            ConfigParams params = toggle.getParams();
            if (params != null) {
                if (params.getParam("enable", 0).intValue() == 1) {
                    z = true;
                }
                enabled = z;
                miniAngle = params.getParam("mini_angle", Integer.valueOf(miniAngle)).intValue();
                miniDis = params.getParam("mini_dis", Integer.valueOf(miniDis)).intValue();
            }
        }
    }

    // Returns -1 for an invalid index and -2 when both points are the same.
    private static float angleAt(List<LatLng> list, int i) {
        if (!(list == null || list.size() <= 0 || i < 0 || i + 1 >= list.size())) {
            LatLng latLng = list.get(i);
            LatLng latLng2 = list.get(i + 1);
            if (!(latLng == null || latLng2 == null)) {
                // Identical consecutive points give no bearing and are flagged separately so
                // callers can skip them.
                if (latLng.equals(latLng2)) {
                    return -2.0f;
                }
                return GeoUtils.getBearing(latLng, latLng2);
            }
        }
        return -1.0f;
    }

    /**
     * Returns true only when the car moved at least miniDis along the path and two bearings in it
     * differ by at least miniAngle.
     */
    public static boolean isSkippedUTurn(MatchedNode matchedNode, CarMarker carMarker, List<LatLng> list) {
        if (!enabled) {
            return false;
        }
        int carIndex = carMarker.getIndex();
        // Only a matched node strictly ahead of a valid car index counts as skipped.
        if (matchedNode.index <= carIndex || carIndex < 0) {
            return false;
        }
        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn skipped nodes = " + (matchedNode.index - carIndex));
        ArrayList arrayList = new ArrayList();
        arrayList.add(carMarker.getPosition());
        // Requires matchedNode.index to be within list bounds or get throws.
        for (int i = carIndex + 1; i <= matchedNode.index; i++) {
            arrayList.add(list.get(i));
        }
        arrayList.add(matchedNode.point);
        float distance = GeoUtils.getPathDistance(arrayList);
        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn distance = " + distance);
        if (distance < ((float) miniDis)) {
            return false;
        }
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        // A positive offset means the node lies past its index, so the segment starting at that
        // index is also checked.
        int i3 = matchedNode.offset > 0 ? matchedNode.index + 1 : matchedNode.index;
        for (int i4 = carIndex; i4 < i3; i4++) {
            float angleAt = angleAt(list, i4);
            // Any invalid segment aborts the check rather than risk a false detection.
            if (angleAt == -1.0f) {
                return false;
            }
            if (angleAt != -2.0f) {
                arrayList2.add(Float.valueOf(angleAt));
            }
        }
        Pair<Boolean, Float> findUTurn = findUTurn(arrayList2);
        if (findUTurn == null || !((Boolean) findUTurn.first).booleanValue()) {
            return false;
        }
        report(matchedNode.point, carMarker.getPosition(), distance, i2, ((Float) findUTurn.second).floatValue());
        return true;
    }

    private static Pair<Boolean, Float> findUTurn(List<Float> list) {
        if (list != null && list.size() > 1) {
            // Compares each later bearing against all earlier ones, e.g. 10 and 185 differ by 175,
            // which meets the default 170.
            for (int size = list.size() - 1; size > 0; size--) {
                float floatValue = list.get(size).floatValue();
                for (int i = 0; i < size; i++) {
                    float angleDiff = angleDiff(floatValue, list.get(i).floatValue());
                    if (((float) Math.abs(angleDiff)) >= ((float) miniAngle)) {
                        DLog.d("UTurnSkippedChecker", "isAnimateNodeSkippedUTurn meet = " + angleDiff);
                        return new Pair<>(Boolean.TRUE, Float.valueOf(angleDiff));
                    }
                }
            }
        }
        return null;
    }

    // Signed difference between two headings, normalized to [-180, 180].
    private static float angleDiff(Float f, Float f2) {
        float floatValue = f2.floatValue() - f.floatValue();
        // E.g. 350 - 10 = 340 becomes -20.
        if (floatValue > 180.0f) {
            floatValue -= 360.0f;
        } else if (floatValue < -180.0f) {
            floatValue += 360.0f;
        }
        return floatValue;
    }

    private static void report(LatLng latLng, LatLng latLng2, float f, int i, float f2) {
        // Reporting failures are swallowed so analytics cannot break navigation.
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            hashMap.put("order_id", DriverSession.getInstance().getOrderId());
            hashMap.put("driver_id", DriverSession.getInstance().getDriverId());
            hashMap.put("car_lng", Double.valueOf(latLng2.longitude));
            hashMap.put("car_lat", Double.valueOf(latLng2.latitude));
            hashMap.put("node_lng", Double.valueOf(latLng.longitude));
            hashMap.put("node_lat", Double.valueOf(latLng.latitude));
            hashMap.put("distance", Float.valueOf(f));
            hashMap.put("situation", Integer.valueOf(i));
            hashMap.put("angle", Float.valueOf(f2));
            OmegaSDKAdapter.trackEvent("tech_map_driver_g_navi_u_turn_opt", hashMap);
        } catch (Throwable unused) {
        }
    }
}
