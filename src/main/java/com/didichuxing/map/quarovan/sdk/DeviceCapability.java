/*
 * Decides once per process which map vendor and navigation model the driver app uses, and keeps
 * the decision in two static fields. The first call to getMapVendor or isNavEnabled runs
 * initVendor, which takes a vendor code from a device-model degrade list or from a fixed priority
 * of experiments and toggles. getMapVendor then turns the cached code into a MapVendor and pushes
 * the matching navigation model into NavSetter on every call. syncNavModel instead derives the
 * model from a live CommonMap's configured and current vendors, without reading the cached code.
 */
package com.didichuxing.map.quarovan.sdk;

import android.os.Build;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import java.util.HashMap;

import app.abtest.CaimanDriverAb;
import app.abtest.GoogleDegradeApollo;
import app.abtest.MapDriverBigHalfAb;
import app.abtest.MapDriverHalfAb;
import app.abtest.MapDriverNavAb;
import analytics.AnalyticsSender;
import experiment.ExperimentManager;
import map.nav.NavModelChecker;
import map.nav.NavSetter;

public class DeviceCapability {
    // vendor code: 0 Google, 1 DiDi, 2 DiDi map with Google navigation
    private static int mapVendor;
    /**
     * Becomes true only when initVendor finishes, either at its end or on the degrade early
     * return; until then each getter calls initVendor again.
     */
    private static boolean vendorInitialized = false;

    /**
     * A null map leaves the navigation model untouched. Combinations not matched below, such as
     * both vendors DIDI, also keep whatever model was set before.
     */
    public static void syncNavModel(CommonMap map) {
        final CommonMap didiMap;
        if ((didiMap = map) == null) {
        } else {
            MapVendor mapVendor = didiMap.getMapVendor();
            // getMapVendor gives the configured vendor, while getCurrentMapVendor below gives the
            // one in use, and the model depends on both.
            if (mapVendor == MapVendor.Empty) {
                NavSetter.setNavModel(MapNavModel.EMPTY);
            } else {
                MapVendor currMapVendor = map.getCurrentMapVendor();
                // Configured as DiDi but currently showing Google gives the mixed DiDi map with
                // Google navigation model, and voice is switched on only in this case.
                if (currMapVendor == MapVendor.GOOGLE && mapVendor == MapVendor.DIDI) {
                    NavSetter.setNavModel(MapNavModel.DMap_GNav);
                    NavSetter.setVoiceEnabled(true);
                } else if (currMapVendor == MapVendor.DIDI && mapVendor == MapVendor.GOOGLE) {
                    NavSetter.setNavModel(MapNavModel.GMap_GNav);
                } else if (currMapVendor == MapVendor.HUAWEI && mapVendor == MapVendor.HUAWEI) {
                    NavSetter.setNavModel(MapNavModel.HMap_NullNav);
                }
            }
        }
    }

    /**
     * Code 1 gives DIDI with DiDi navigation, and code 2 gives DIDI with Google navigation. Code 0
     * and any other value give GOOGLE; for example, an experiment that returns 5 ends up as GOOGLE
     * with GMap_GNav.
     */
    public static MapVendor getMapVendor() {
        if (!vendorInitialized) {
            initVendor();
        }
        if (mapVendor == 0) {
            NavSetter.setNavModel(MapNavModel.GMap_GNav);
            return MapVendor.GOOGLE;
        } else if (1 == mapVendor) {
            NavSetter.setNavModel(MapNavModel.DMap_DNav);
            return MapVendor.DIDI;
        } else if (2 == mapVendor) {
            NavSetter.setNavModel(MapNavModel.DMap_GNav);
            return MapVendor.DIDI;
        } else {
            NavSetter.setNavModel(MapNavModel.GMap_GNav);
            return MapVendor.GOOGLE;
        }

    }

    /**
     * The first source that matches wins, so the order of checks below is the priority order. The
     * degrade list is checked first and overrides every experiment.
     */
    private static void initVendor() {
        GoogleDegradeApollo googleDegrade = GoogleDegradeApollo.INSTANCE;
        if (googleDegrade.allow()) {
            String model = Build.MODEL;
            DLog.d("MapVendorProvider", "Build.MODEL = " + model);
            // The model is lowercased before lookup, so "Pixel 7" is matched as "pixel 7". A match
            // forces code 1 and reports the degrade event.
            if (googleDegrade.getDeviceModels().contains(model.toLowerCase())) {
                mapVendor = 1;
                vendorInitialized = true;
                MapUtils.logIfEnabled("MapVendorProvider", "global_map_google_degrade_toggle map vendor = " + mapVendor);
                reportCrashDegrade();
                return;
            }
        }

        if (CaimanDriverAb.getInstance().allow()) {
            // Experiment values are stored as given; values other than 0, 1 and 2 are later
            // treated as Google by getMapVendor.
            mapVendor = CaimanDriverAb.getInstance().getVendor();
            MapUtils.logIfEnabled("MapVendorProvider", "hawaii_big ab mMapVendor = " + mapVendor);
        } else if (MapDriverBigHalfAb.getInstance().allow()) {
            mapVendor = MapDriverBigHalfAb.getInstance().getTreatment();
            MapUtils.logIfEnabled("MapVendorProvider", "half_hawaii_big ab mMapVendor = " + mapVendor);
        } else if (ExperimentManager.getToggle("map_driver_hawaii_nav_grayrelease").allow()) {
            mapVendor = 1;
            MapUtils.logIfEnabled("MapVendorProvider", "client_hawaii grayRelease mMapVendor = " + mapVendor);
        } else if (MapDriverNavAb.getInstance().allow()) {
            mapVendor = MapDriverNavAb.getInstance().getVendor();
            MapUtils.logIfEnabled("MapVendorProvider", "client_hawaii ab mMapVendor = " + mapVendor);
        } else if (ExperimentManager.getToggle("global_map_driver_half_caiman_gray_release").allow()) {
            mapVendor = 2;
            MapUtils.logIfEnabled("MapVendorProvider", "half_caiman gray Release mMapVendor = " + mapVendor);
        } else if (MapDriverHalfAb.getInstance().allow()) {
            mapVendor = MapDriverHalfAb.getInstance().getVendor();
            MapUtils.logIfEnabled("MapVendorProvider", "HalfHawaii ab mMapVendor = " + mapVendor);
        } else {
            // No toggle or experiment matched, so the default code 0 (Google) is used.
            mapVendor = 0;
            MapUtils.logIfEnabled("MapVendorProvider", "未命中Apollo = " + mapVendor);
        }
        vendorInitialized = true;
    }

    /**
     * Only makes sure the vendor code exists, since initVendor sets no navigation model. The
     * answer reflects the last model set by getMapVendor or syncNavModel.
     */
    public static boolean isNavEnabled() {
        if (!vendorInitialized) {
            initVendor();
        }
        return NavModelChecker.isDMapDNav();
    }

    /**
     * Sends the device model and the current vendor code. Any exception while reporting is
     * ignored, so initVendor still returns with its code set.
     */
    public static void reportCrashDegrade() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("model", Build.MODEL);
            params.put("vendor", mapVendor);
            AnalyticsSender.trackEvent("tech_map_googlenav_crash_degrade", params);
        } catch (Exception ignored) {
        }
    }
}
