/*
 * Singleton holding route-width, zoom-level and turn-threshold tuning values, read from the params
 * of the experiment named by getKey, with the field defaults used otherwise. initParams copies the
 * values in. getInstance calls init only when NavModelChecker.isDMapDNav() is true; otherwise the
 * defaults stay.
 */
package com.example.compapollovisitor.business;

import androidx.annotation.NonNull;

import com.didi.common.map.util.DLog;
import com.example.compapollovisitor.BaseApollo;

import experiment.ConfigParams;

import map.nav.NavModelChecker;

public class HawaiiVisionApollo extends BaseApollo {

    private static HawaiiVisionApollo sInstance;
    private boolean mIsOpt = false;
    private float mRouteWidth = 13.5f;
    private float mMaxLevel = 19.2f;
    private float mMinLevel = 18.2f;
    private float mHighWayMinLevel = 17f;
    private float mTurnThreshold = 170;


    private HawaiiVisionApollo() {
    }

    /**
     * The instance is created and initialized on the first call only; later calls return it
     * unchanged.
     */
    public static HawaiiVisionApollo getInstance() {
        if (sInstance == null) {
            sInstance = new HawaiiVisionApollo();
            if (NavModelChecker.isDMapDNav()) {
                sInstance.init();
            }
        }
        return sInstance;
    }

    @Override
    protected String getKey() {
        return "global_map_driver_hawaii_vision_v1_AB";
    }

    @Override
    protected boolean reAllow() {
        return false;
    }

    @Override
    protected void initParams(@NonNull ConfigParams param) {
        // enable must equal 1 to turn mIsOpt on, and a missing key reads as 0. It is set before
        // the try, so a failure below keeps it.
        mIsOpt = param.get("enable", 0) == 1;
        try {
            mRouteWidth = param.get("route_width", 13.5f);
            mMaxLevel = param.get("max_level", 19.2f);
            mMinLevel = param.get("min_level", 18.2f);
            mHighWayMinLevel = param.get("highway_min_level", 17.0f);
            // If a read throws, fields read before it keep their new values and later ones keep
            // their previous ones.
            mTurnThreshold = param.get("turn_threshold", 175f);
        } catch (Throwable e) {
            DLog.d("HawaiiVisionApollo", "Key=" + getKey() + " initExp = " + e);
        }
    }

    public boolean isOpt() {
        return mIsOpt;
    }

    public float getRouteWidth() {
        return mRouteWidth;
    }

    public float getMaxLevel() {
        return mMaxLevel;
    }

    public float getMinLevel() {
        return mMinLevel;
    }

    public float getHighWayMinLevel() {
        return mHighWayMinLevel;
    }

    public float getTurnThreshold() {
        return mTurnThreshold;
    }
}
