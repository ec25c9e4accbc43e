/*
 * Singleton holding tunables for the experiment key global_map_driver_gl_nav_opt_AB, mostly kept
 * as Google and Hawaii pairs: route widths in dp, min and max levels, car screen ratios, tilts and
 * meter ratios, plus one turn_eda value. getInstance() calls init() only when isGMapGNav() or
 * isDMapGNav() holds. initParams sets opt from the enable param and overwrites the other fields
 * only when opt is on. getTilt() picks a tilt from its pair based on the current model.
 */
package com.didi.map.sdk.nav.car.driver;

import androidx.annotation.NonNull;

import com.didi.common.map.util.DLog;
import com.example.compapollovisitor.BaseApollo;

import map.nav.NavModelChecker;

import experiment.ConfigParams;

public class DriverGNavOptApollo extends BaseApollo {
    private static DriverGNavOptApollo sInstance;
    /**
     * These declared values stay in force when init() is skipped or when enable is not 1.
     */
    private float dRouteWidthDp = 8.0f;
    private float gRouteWidthDp = 8.0f;
    private int turnEda = 150;
    private boolean opt = false;
    private float googleMinLevel = 16.5f;
    private float googleMaxLevel = 17.2f;
    private float hawaiiMinLevel = 18.0f;
    private float hawaiiMaxLevel = 19.1f;
    private float googleCarScreenRatio = 0.6f;
    private float hawaiiCarScreenRatio = 0.7f;
    private int googleTilt = 45;
    private int hawaiiTilt = 35;
    private float hawaiiMeterRatio = 0.25f;
    private float googleMeterRatio = 0.75f;

    @Override
    protected String getKey() {
        return "global_map_driver_gl_nav_opt_AB";
    }

    @Override
    protected boolean reAllow() {
        return false;
    }

    private DriverGNavOptApollo() {
    }

    public static DriverGNavOptApollo getInstance() {
        if (sInstance == null) {
            sInstance = new DriverGNavOptApollo();
            // The model check runs once, at first creation. A model change after that does not
            // re-run init().
            if (NavModelChecker.isGMapGNav() || NavModelChecker.isDMapGNav()) {
                sInstance.init();
            }
        }
        return sInstance;
    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        boolean enabled = true;
        // enable defaults to 0, so the experiment must set it to exactly 1 to turn opt on.
        if (configParams.getParam("enable", 0).intValue() != 1) {
            enabled = false;
        }
        this.opt = enabled;
        if (enabled) {
            // Float params arrive as strings and go through toFloat. A value that does not parse
            // keeps the field's current value instead of throwing; for example, "abc" for
            // google_route_width leaves gRouteWidthDp at 8.0.
            this.gRouteWidthDp = toFloat(configParams.getParam("google_route_width", "8.0"), this.gRouteWidthDp);
            this.dRouteWidthDp = toFloat(configParams.getParam("hawaii_route_width", "8.0"), this.dRouteWidthDp);
            // turn_eda is read as an integer. When the param is absent, it becomes 175, replacing
            // the initial 150.
            this.turnEda = configParams.getParam("turn_eda", 175).intValue();
            this.googleMinLevel = toFloat(configParams.getParam("min_level_google", "16.5"), this.googleMinLevel);
            this.googleMaxLevel = toFloat(configParams.getParam("max_level_google", "17.5"), this.googleMaxLevel);
            this.hawaiiMinLevel = toFloat(configParams.getParam("min_level_hawaii", "18.0"), this.hawaiiMinLevel);
            this.hawaiiMaxLevel = toFloat(configParams.getParam("max_level_hawaii", "19.1"), this.hawaiiMaxLevel);
            this.googleCarScreenRatio = toFloat(configParams.getParam("g_car_screen_ratio", "0.6"), this.googleCarScreenRatio);
            this.hawaiiCarScreenRatio = toFloat(configParams.getParam("h_car_screen_ratio", "0.8"), this.hawaiiCarScreenRatio);
            // The tilts fall back to their current values (45 and 35), so an absent param leaves
            // them unchanged.
            this.googleTilt = configParams.getParam("google_map_tilt", Integer.valueOf(this.googleTilt)).intValue();
            this.hawaiiTilt = configParams.getParam("hawaii_map_tilt", Integer.valueOf(this.hawaiiTilt)).intValue();
            this.hawaiiMeterRatio = toFloat(configParams.getParam("hawaii_meter_ratio", "0.3"), this.hawaiiMeterRatio);
            this.googleMeterRatio = toFloat(configParams.getParam("google_meter_ratio", "1.0"), this.googleMeterRatio);
            DLog.d("DriverGNavOptApollo", " " + this);
            return;
        }
        // Only opt has changed at this point; every other field keeps its declared default.
        DLog.d("DriverGNavOptApollo", " 未命中 ");
    }

    public int getTilt() {
        // Only isGMapGNav() selects googleTilt; any other model, including when isDMapGNav()
        // holds, gets hawaiiTilt.
        return NavModelChecker.isGMapGNav() ? this.googleTilt : this.hawaiiTilt;
    }

    // Falls back to the given value when the string is not a valid float.
    private float toFloat(String value, float fallback) {
        // Catching Throwable also covers a null string, since Float.parseFloat throws
        // NullPointerException for null.
        try {
            return Float.parseFloat(value);
        } catch (Throwable unused) {
            return fallback;
        }
    }

    public float getDRouteWidthDp() {
        return this.dRouteWidthDp;
    }

    public float getGRouteWidthDp() {
        return this.gRouteWidthDp;
    }

    public float getGoogleCarScreenRatio() {
        return this.googleCarScreenRatio;
    }

    public boolean isOpt() {
        return this.opt;
    }

    public float getGoogleMaxLevel() {
        return this.googleMaxLevel;
    }

    public float getGoogleMeterRatio() {
        return this.googleMeterRatio;
    }

    public float getGoogleMinLevel() {
        return this.googleMinLevel;
    }

    public float getHawaiiCarScreenRatio() {
        return this.hawaiiCarScreenRatio;
    }

    public float getHawaiiMaxLevel() {
        return this.hawaiiMaxLevel;
    }

    public float getHawaiiMeterRatio() {
        return this.hawaiiMeterRatio;
    }

    public float getHawaiiMinLevel() {
        return this.hawaiiMinLevel;
    }

    public int getTurnEda() {
        return this.turnEda;
    }

    @Override
    public String toString() {
        return "DriverGNavOptApollo{mIsOpt=" + this.opt + ", mGRouteWidthDp=" + this.gRouteWidthDp + ", mDRouteWidthDp=" + this.dRouteWidthDp + ", mTurnEda=" + this.turnEda + ", mGoogleMinLevel=" + this.googleMinLevel + ", mGoogleMaxLevel=" + this.googleMaxLevel + ", mHawaiiMinLevel=" + this.hawaiiMinLevel + ", mHawaiiMaxLevel=" + this.hawaiiMaxLevel + ", mGoogleCarScreenRatio=" + this.googleCarScreenRatio + ", mHawaiiCarScreenRatio=" + this.hawaiiCarScreenRatio + ", mMapGoogleTilt=" + this.googleTilt + ", mHawaiiTilt=" + this.hawaiiTilt + ", mHawaiiMeterSuperRatio=" + this.hawaiiMeterRatio + ", mGoogleMeterSuperRatio=" + this.googleMeterRatio + '}';
    }
}
