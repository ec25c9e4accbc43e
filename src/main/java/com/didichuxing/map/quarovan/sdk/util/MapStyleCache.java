/*
 * Holds day and night map style strings read from the global_map_style_1116_ab experiment when an
 * instance is built. Styles are loaded only when NavModelChecker.isGMapGNav() is true. Otherwise,
 * or when the experiment is not allowed or has no params, both getters return an empty string.
 * getInstance lazily creates one shared instance with double-checked locking.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.DLog;

import map.nav.NavModelChecker;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class MapStyleCache {


    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile MapStyleCache instance;

    private String dayStyle;
    private String nightStyle;

    private String dayStyleJson;
    private String nightStyleJson;

    public static MapStyleCache getInstance() {
        if (instance == null) {
            synchronized (MapStyleCache.class) {
                if (instance == null) {
                    instance = new MapStyleCache();
                }
            }
        }
        return instance;
    }

    /**
     * Each call to this constructor reads the experiment afresh, and the styles then stay fixed
     * for that instance.
     */
    public MapStyleCache() {
        dayStyle = "";
        nightStyle = "";
        dayStyleJson = "";
        nightStyleJson = "";

        if (NavModelChecker.isGMapGNav()) {
            loadStyles();
            // An empty experiment value leaves the default empty style in place.
            if (!TextUtils.isEmpty(dayStyleJson)) {
                dayStyle = dayStyleJson;
            }
            if (!TextUtils.isEmpty(nightStyleJson)) {
                nightStyle = nightStyleJson;
            }
        }
    }

    private void loadStyles() {
        final ExperimentResult res = ExperimentManager.getExperiment("global_map_style_1116_ab");
        if (res != null && res.isAllowed()) {
            final ConfigParams params = res.getParams();
            if (null != params) {
                dayStyleJson = params.getString("map_style_json_day", "");
                nightStyleJson = params.getString("map_style_json_night", "");
            }
            DLog.d("MapStyleGetter" + "global_map_style_1116_ab allowed");
        } else {
            DLog.d("MapStyleGetter" + "global_map_style_1116_ab NOT allow");
        }
    }

    public String getDayStyle() {
        return dayStyle;
    }

    public String getNightStyle() {
        return nightStyle;
    }
}
