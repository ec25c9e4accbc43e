/*
 * Base class for the navigation host. Every method has a default that subclasses override as
 * needed: predicates return true for auto zoom and false otherwise, lookups return null, and
 * numeric getters return 0. Event hooks such as onNavStart, onNavProgress and onNavMessage are
 * empty. startNavigation(Reminder) is the only method with logic: it copies reminder fields into a
 * MapSettingNavInfo and delegates to startNavigationWithInfo. Because that method returns false by
 * default, a reminder starts nothing unless a subclass overrides it.
 */
package com.didichuxing.map.quarovan.sdk;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.setting.common.MapSettingNavInfo;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;

import reminder.Reminder;
import route.EndPoint;
import route.RoutePoint;

import java.util.List;

import mapmodel.PointGroup;

public abstract class NavListenerBase {
    public boolean isAutoZoomEnabled() {
        return true;
    }

    public boolean isMapSkinEnabled() {
        return false;
    }

    public RoutePoint getOriginPoint() {
        return null;
    }

    public RoutePoint getDestinationPoint() {
        return null;
    }

    public int getStatusCode() {
        return 0;
    }

    public EndPoint getBubbleInfo() {
        return null;
    }

    public void setBubbleInfo(EndPoint endPoint) {
    }

    /** The order's via points, drawn as via markers; null when it has none. */
    public PointGroup getViaPointGroup() {
        return null;
    }

    @NonNull
    public List<RoutePoint> getRouteSegments() {
        return null;
    }

    public boolean isRouteReady() {
        return false;
    }

    public boolean isNavMode() {
        return false;
    }

    /**
     * Returns false by default. startNavigation(Reminder) passes on this result, so overriding
     * this method alone enables reminder-driven navigation.
     */
    public boolean startNavigationWithInfo(MapSettingNavInfo minfo) {
        return false;
    }

    public boolean startNavigation(Reminder reminder) {
        // A null reminder returns false without reaching startNavigationWithInfo.
        if (reminder == null) {
            return false;
        }
        MapSettingNavInfo minfo = new MapSettingNavInfo();
        minfo.latitude = reminder.getLatitude();
        minfo.longitude = reminder.getLongitude();
        // The reminder's label is placed in cityName and its description in endName. Coordinates
        // are copied unchanged.
        minfo.cityName = reminder.getLabel();
        minfo.endName = reminder.getDescription();
        return startNavigationWithInfo(minfo);
    }

    public NavStatusManager.NavStatusListener getNavStatus() {
        return null;
    }

    public long getOrderId() {
        return 0;
    }

    /** The first route of the order has come in. */
    public void onGetFirstRouteSuccess() {
    }

    public void onNavStart() {
    }

    public void onNavStop() {
    }

    public void onNavPause() {
    }

    public void onNavEvent(String eventType, String extra) {

    }

    public void onNavProgress(int progress, int total) {

    }

    public OrderInfo getOrderInfo() {
        return null;
    }

    public void onNavMessage(String msgText, String msgStructureString) {

    }

    public FragmentActivity getActivity() {
        return null;
    }

    public Intent getNavIntent() {
        return null;
    }
}
