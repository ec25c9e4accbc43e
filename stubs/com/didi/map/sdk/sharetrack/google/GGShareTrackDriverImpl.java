/*
 * Stand-in for the navigation SDK's share-track (SCTX) driver navigator, which no file of the
 * program holds and no registry serves: only the members that every HawaiiNavigator supplies, plus
 * the position fixes. No route service is at hand: while started, the time left is the straight
 * line from the latest fix to the destination at an assumed 30 km/h (as the navigation SDK
 * stand-in's Navigator counts it); it has no skin.
 */
package com.didi.map.sdk.sharetrack.google;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator;

import java.util.List;

import app.map3.BizCallback;
import app.map3.NavigationCallback;
import nav.skin.NavSkinView;

public class GGShareTrackDriverImpl implements HawaiiNavigator {

    private static final double METERS_PER_SECOND = 30000.0 / 3600.0;

    private final Context context;
    private String endName;
    private OrderInfo orderInfo;
    private NavigationCallback navCallback;
    private BizCallback bizCallback;
    private LatLng destination;
    private LineOptions guideLineOptions;
    private GeoLocation lastFix;
    private boolean started;
    private boolean navigating;

    public GGShareTrackDriverImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setNavEndName(String name) {
        endName = name;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void setNavDelegateCallback(NavigationCallback callback) {
        navCallback = callback;
    }

    @Override
    public void setBusinessEventCallback(BizCallback callback) {
        bizCallback = callback;
    }

    @Override
    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    @Override
    public void setGuideRouteLineOpt(LineOptions lineOptions) {
        guideLineOptions = lineOptions;
    }

    @Override
    public void onLocationChanged(GeoLocation location, List locations) {
        if (location != null) {
            lastFix = location;
        }
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void startNav() {
        started = true;
        navigating = true;
    }

    @Override
    public void stop() {
        started = false;
        navigating = false;
    }

    @Override
    public void destroy() {
        stop();
        navCallback = null;
        bizCallback = null;
        lastFix = null;
    }

    @Override
    public int getRemainSeconds(int type) {
        if (!started || destination == null || lastFix == null) {
            return 0;
        }
        float[] meters = new float[1];
        Location.distanceBetween(lastFix.latitude, lastFix.longitude,
                destination.latitude, destination.longitude, meters);
        return (int) Math.ceil(meters[0] / METERS_PER_SECOND);
    }

    @Override
    public int getRemainMinutes(int type) {
        return (getRemainSeconds(type) + 59) / 60;
    }

    @Override
    public NavSkinView getNavSkin() {
        return null;
    }
}
