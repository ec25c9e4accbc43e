/*
 * Contract for matching GPS points to a route. Route data goes in through setRouteInfos or
 * setRoutePoints, order context through setOrderInfo, and tuning through the config setters, while
 * matchResult, distanceLeft and the event point queries read the results. MatcherFactory supplies
 * implementations, and MatcherBridge takes them as its first argument.
 */
package nav.matcher;

import androidx.annotation.Nullable;

import com.map.sdk.nav.libc.common.DMKEventPoint;
import com.map.sdk.nav.libc.common.DMKGPSPoint;
import com.map.sdk.nav.libc.common.DMKMapMatchABConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchConfig;
import com.map.sdk.nav.libc.common.DMKMapMatchOpConfig;
import com.map.sdk.nav.libc.common.DMKMatchResult;
import com.map.sdk.nav.libc.common.DMKMockConfig;
import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.ArrayList;

/**
 * 路线匹配器接口.
 */
public interface RouteMatcher {

    void setRouteInfos(byte[] routeInfos);

    void destroy();

    void setRoutePoints(GeoPoint[] routePoints);

    void setOrderInfo(String orderId, int orderStatus);

    void clear();

    int getMatchStackingPointTime();

    /**
     * getCurGPSPoint, matchResult and findClosetPointToRoute may all return null, so callers must
     * check.
     */
    @Nullable
    DMKGPSPoint getCurGPSPoint();

    @Nullable
    RouteGuidanceGPSPoint matchResult(RouteGuidanceGPSPoint point, DMKMatchResult result);

    int distanceLeft(RouteGuidanceGPSPoint gps);

    @Nullable
    RouteGuidanceGPSPoint findClosetPointToRoute(DMKGPSPoint gps, boolean sctx);

    int currentYawType();

    boolean isOutWay();

    int getEventPointSize();

    /**
     * Takes a caller-supplied list instead of returning one, while getEventPointSize reports the
     * count separately.
     */
    void getEventPointList(ArrayList<DMKEventPoint> eventPoints);

    void setMapMatchConfig(DMKMapMatchConfig config);

    void setMapMatchJumpPointConfig(DMKMapMatchABConfig abConfig);

    void setRoadBindExceptionCallback(EventParamsFactory.ResourceManagerCompanion callback);

    void setMapMatchOpConfig(DMKMapMatchOpConfig opConfig);

    void setMockConfig(DMKMockConfig mockConfig);

}
