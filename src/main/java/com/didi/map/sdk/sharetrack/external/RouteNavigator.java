package com.didi.map.sdk.sharetrack.external;

import com.didi.common.map.CommonMap;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.routesearchsdk.CallFrom;

import java.util.List;

import app.route.RouteLineManager;
import app.traffic.model2.RouteSegment2;
import mapmodel.MarginInfo;
import overlay.FenceOverlay;

/**
 * Searches a route for a segment and draws it on the map (NavFactory.createRouteSearcher makes
 * one); the segment's callback hears the result.
 */
public interface RouteNavigator {

    void setDiDiMap(CommonMap map);

    void setLineVisible(boolean visible);

    void changeNightMode(boolean nightMode);

    void setOrderInfo(OrderInfo orderInfo);

    void setIsCarpoolOrder(boolean isCarpool);

    void setCaller(CallFrom callFrom);

    void start(RouteSegment2 segment);

    void stop();

    void destroy();

    void onNewMargin(MarginInfo margin);

    void zoomToLeftRoute(List<FenceOverlay> fences, int left, int top, int right, int bottom,
                         boolean animate);

    RouteLineManager getLine();
}
