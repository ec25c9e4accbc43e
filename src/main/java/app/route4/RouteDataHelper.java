/*
 * Static accessors that ignore their RouteInfo2 argument and each return a constant: null for the
 * thumbnail, title, summary and segments, 0 for distance, and false for both flags.
 */
package app.route4;

import java.util.List;

public final class RouteDataHelper {
    public static byte[] getRouteThumbnail(RouteInfo2 routeInfo) {
        return null;
    }

    public static String getRouteTitle(RouteInfo2 routeInfo) {
        return null;
    }

    public static String getRouteSummary(RouteInfo2 routeInfo) {
        return null;
    }

    public static int getRouteDistance(RouteInfo2 routeInfo) {
        return 0;
    }

    public static boolean isRouteReady(RouteInfo2 routeInfo) {
        return false;
    }

    public static boolean isOfflineRoute(RouteInfo2 routeInfo) {
        return false;
    }

    public static List getRouteSegments(RouteInfo2 routeInfo) {
        return null;
    }
}
