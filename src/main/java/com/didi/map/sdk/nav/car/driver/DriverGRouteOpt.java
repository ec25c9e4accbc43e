/*
 * Singleton for the experiment key global_driver_map_google_route_v2 that decides whether route
 * erasing is used and how often. init() runs only when isGMapGNav() holds at first creation, and
 * initParams reads isOptErase and eraseFrequency. canErase() combines that flag with erasable,
 * which callers switch at run time through setErasable. DriverRouteLineRenderer uses canErase() to
 * pick its erase path and its throttle interval.
 */
package com.didi.map.sdk.nav.car.driver;

import androidx.annotation.NonNull;

import com.didi.common.map.util.DLog;
import com.example.compapollovisitor.BaseApollo;

import map.nav.NavModelChecker;

import experiment.ConfigParams;

public class DriverGRouteOpt extends BaseApollo {
    private static DriverGRouteOpt sInstance;
    private boolean erasable = false;
    private int eraseFrequency = 6;
    private boolean isOptErase = false;

    private DriverGRouteOpt() {
    }

    public static DriverGRouteOpt getInstance() {
        if (sInstance == null) {
            sInstance = new DriverGRouteOpt();
            if (NavModelChecker.isGMapGNav()) {
                sInstance.init();
            }
        }
        return sInstance;
    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        // erase defaults to 1, so erasing is on unless the experiment sets another value.
        this.isOptErase = configParams.getParam("erase", 1).intValue() == 1;
        int intValue = configParams.getParam("erase_frequency", 6).intValue();
        // Zero or negative frequencies are rejected, and the previous value (6 at start) is kept.
        if (intValue > 0) {
            this.eraseFrequency = intValue;
        }
        DLog.d("DriverGRouteOpt", "init apollo : " + this);
    }

    public int getEraseFrequency() {
        return this.eraseFrequency;
    }

    @Override
    protected String getKey() {
        return "global_driver_map_google_route_v2";
    }

    public boolean isOptErase() {
        return this.isOptErase;
    }

    public boolean canErase() {
        return this.isOptErase && this.erasable;
    }

    public void setErasable(boolean erasable) {
        this.erasable = erasable;
    }

    @Override
    protected boolean reAllow() {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "DriverGRouteOpt{isOptErase=" + this.isOptErase + ", eraseFrequency=" + this.eraseFrequency + '}';
    }
}
