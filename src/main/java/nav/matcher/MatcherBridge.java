/*
 * Static facade whose methods take a RouteMatcher first, mirroring RouteMatcher operations. As
 * written, none of the bodies touch the matcher: the void methods do nothing, and the queries
 * return fixed values of -1, null or 0 whatever the arguments.
 */
package nav.matcher;

import androidx.annotation.Nullable;

import com.map.sdk.nav.libc.common.DMKEventPoint;
import com.map.sdk.nav.libc.common.DMKGPSPoint;
import com.map.sdk.nav.libc.common.DMKMapMatchABConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchOpConfig;
import com.map.sdk.nav.libc.common.DMKMockConfig;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.ArrayList;

/**
 * 导航引擎桥接类.
 */
public final class MatcherBridge {

    public static void reset(RouteMatcher matcher) {
    }

    public static void setOrderInfo(RouteMatcher matcher, String orderId, int orderStatus) {
    }

    public static int getDistanceLeft(RouteMatcher matcher, RouteGuidanceGPSPoint usedPoint) {
        // Always returns -1, independent of the matcher and of usedPoint.
        return -1;
    }

    @Nullable
    public static RouteGuidanceGPSPoint findClosestPointToRoute(RouteMatcher matcher, DMKGPSPoint gps, boolean sctx) {
        // Always returns null, so callers must take their @Nullable path.
        return null;
    }

    public static int getCurrentYawType(RouteMatcher matcher) {
        return -1;
    }


    @Nullable
    public static DMKGPSPoint getCurGPSPoint(RouteMatcher matcher) {
        return null;
    }

    public static int getEventPointSize(RouteMatcher matcher) {
        // Always returns 0, consistent with getEventPointList leaving the list as passed.
        return 0;
    }

    /**
     * Adds nothing to eventPoints, so the caller's list is left unchanged.
     */
    public static void getEventPointList(RouteMatcher matcher, ArrayList<DMKEventPoint> eventPoints) {
    }

    public static void setMapMatchConfig(RouteMatcher matcher, DMKMapMatchConfig config) {
    }

    public static void setMapMatchJumpPointConfig(RouteMatcher matcher, DMKMapMatchABConfig config) {
    }

    public static void setRoadBindExceptionCallback(RouteMatcher matcher, EventParamsFactory.ResourceManagerCompanion callback) {
    }


    public static void setMapMatchOpConfig(RouteMatcher matcher, DMKMapMatchOpConfig opConfig) {
    }

    public static void setMockConfig(RouteMatcher matcher, DMKMockConfig mockConfig) {
    }
}
