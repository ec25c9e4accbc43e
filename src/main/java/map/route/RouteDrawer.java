/*
 * Computes and draws a single route between a start and an end point with optional via points,
 * without refreshing it on its own. setOrder, setMarkers and setCallFrom store settings, and
 * startCalculate packs them with the line style and searchListener into a RouteSegment2 for the
 * navigator. When the navigator finishes, searchListener passes the first route to the listener,
 * fires tracking events for abnormal values, shows the line and reports eda and etp raised to
 * floors. If either constructor argument is null the navigator is never created, so every later
 * call does nothing.
 */
package map.route;

import android.content.Context;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.NavFactory;
import com.didi.map.sdk.sharetrack.external.RouteNavigator;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.routesearchsdk.CallFrom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.map3.RouteListener;

import app.route.RouteLineManager;

import app.sharetrack2.EventTracker2;
import app.sharetrack2.ShareTrackApolloConfig;

import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteSegment2;

import session.DriverSession;

import routeevent.RouteEventListener;

import mapconfig.MapLayerFlags;

import session.MapSession;

import mapmodel.MarginInfo;

import overlay.FenceOverlay;

import route.RouteConverter;
import route.RoutePoint;

import linestyle.RouteLineStyles;

/**
 * 计算路线和绘制路线（不自动刷新）
 */
public class RouteDrawer {

    private Context context;
    private CommonMap map;
    private RouteEventListener listener;
    private RouteNavigator routeLine;
    private OrderInfo orderInfo;
    private MapSession calcParams;
    private MapLayerFlags orderConfig;
    private MarginInfo padding;
    private CallFrom callFrom = CallFrom.ORDERROUTEAPI_BROADCAST;
    private MapLineOptions startMarker;
    private MapLineOptions endMarker;

    /**
     * Attached to each segment in startCalculate. Results that arrive after stop() cleared the
     * listener are dropped here, before any tracking or line change happens.
     */
    private RouteListener searchListener = new RouteListener() {
        @Override
        public void onResult(ArrayList<PassPointItem> routes, String trafficVersion) {
            MapUtils.logDebug("RouteDrawer", "onSearchFinished %s", trafficVersion);
            if (listener == null) {
                return;
            }

            boolean isGlobalBusiness = "GB".equals(DriverSession.getInstance().getRegionCode());

            // Floor for the reported eda: 91 when the region code is exactly "GB", otherwise 100.
            int minEda = isGlobalBusiness?91:100;
            // Fallbacks used when no value can be parsed. The eda fallback is 100 in every region,
            // not minEda.
            int eda = 100;
            int etp = 1;

            // An empty or null result still sends one update: a null route, then the floor eda
            // with etp 1.
            if(routes == null || routes.size() == 0){
                listener.onNewRoute(null);
                listener.onEdaEtaUpdate(minEda, etp);
            }else {
                // Only the first route of the list is used, both for drawing and for eda and etp.
                listener.onNewRoute(routes.get(0));

                // 轨迹
                PassPointItem routeNode = routes.get(0);
                // Each tracking call checks the config switch itself and only sends events; none
                // of them changes the values reported below.
                trackRoute(routeNode);
                trackEda(routeNode);
                trackEta(routeNode);

                // The line is hidden at construction and becomes visible only once a route has
                // arrived.
                if (routeLine != null) {
                    routeLine.setLineVisible(true);
                }
                DLog.d("RoundRoad", "onFinishToSearch: not near or apollo banned");
                if (routeNode != null) {
                    // A non-numeric label throws here and is caught, leaving eda at 100 and etp at
                    // 1. Example outside "GB": label "40" and duration 0 give eda max(40,100)=100
                    // and etp max(0,1)=1.
                    try {
                        eda = Integer.parseInt(routeNode.getRouteLabel());
                        etp = routeNode.getDuration();
                        eda = Math.max(eda, minEda);
                        etp = Math.max(etp, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DLog.d("RouteDrawer", "onFinishToSearch:" + e.toString());
                    }
                }

                listener.onEdaEtaUpdate(eda, etp);
            }
        }

        @Override
        public void onSearchStart() {
            MapUtils.logDebug("RouteDrawer", "onBeginToSearch ");
        }
    };

    /**
     * The navigator is created only here. Its line stays hidden until the first search result
     * arrives.
     */
    public RouteDrawer(Context ctx, CommonMap map) {
        if (map == null || ctx == null) {
            return;
        }
        context = ctx;
        this.map = map;

        routeLine = NavFactory.createRouteSearcher(context, MapVendor.GOOGLE);
        if(routeLine != null) {
            routeLine.setDiDiMap(map);
            routeLine.setLineVisible(false);
        }
    }

    /**
     * Returns -1 when nothing is abnormal, 1 for a null route or one with no segments, and 2 when
     * the segment count is above the configured limit. Example: a limit of 5000 and 6000 segments
     * gives 2.
     */
    private int checkRouteError(PassPointItem routeItem) {
        int error = -1;
        if (routeItem == null || routeItem.getSegmentCount() == 0) {
            error = 1;
        } else {
            int routePointCount = routeItem.getSegmentCount();
            int configValue = ShareTrackApolloConfig.INSTANCE.getRoutePointLenSolteTix();
            if (routePointCount > configValue) {
                error = 2;
            }
        }
        return error;
    }

    /**
     * Sends an event only when tracking is enabled and checkEdaError returns a code of 0 or more.
     * A label that fails to parse is only logged.
     */
    private void trackEda(PassPointItem routeItem) {
        if (!ShareTrackApolloConfig.INSTANCE.isShouldTrack()) {
            return;
        }
        if(routeItem==null){
            return;
        }

        try {
            int eda = Integer.parseInt(routeItem.getRouteLabel());
            MapUtils.logDebug("RouteDrawer", "eda: " + eda);
            int errorCode = checkEdaError(eda);
            if (errorCode < 0) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("eda", eda);
            params.put("error", errorCode);
            EventTracker2.INSTANCE.trackEvent("map_d_localnavi_abnormal_eda_sw",
                    params, "BizTrace", true);
        } catch (Exception e) {
            MapUtils.logDebug("RouteDrawer", e.getMessage());
        }
    }

    /**
     * The duration is multiplied by 60 for both the check and the reported value. For example, 15
     * is compared as 900 against the configured limit.
     */
    private void trackEta(PassPointItem routeItem) {
        if (!ShareTrackApolloConfig.INSTANCE.isShouldTrack()) {
            return;
        }
        if(routeItem==null){
            return;
        }

        try {

            int eta = routeItem.getDuration();
            MapUtils.logDebug("RouteDrawer", "eta: " + eta);
            int errorCode = checkEtaError(eta * 60);
            if (errorCode < 0) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("eta", eta * 60);
            params.put("error", errorCode);
            EventTracker2.INSTANCE.trackEvent("map_d_localnavi_abnormal_eta_sw",
                    params, "BizTrace", true);
        } catch (Exception e) {
            MapUtils.logDebug("RouteDrawer", e.getMessage());
        }
    }

    /**
     * Unlike the eda and eta checks, this one cannot throw on parsing, so it has no try block.
     */
    private void trackRoute(PassPointItem routeItem) {
        if (!ShareTrackApolloConfig.INSTANCE.isShouldTrack()) {
            return;
        }
        if(routeItem==null){
            MapUtils.logDebug("RouteDrawer", "do not track null route");
            return;
        }
        int errorCode = checkRouteError(routeItem);
        if (errorCode < 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("error", errorCode);
        EventTracker2.INSTANCE.trackEvent("map_d_localnavi_abnormal_route_sw",
                params, "BizTrace", true);
    }

    /**
     * Returns -1 when normal, 1 for zero and 3 above the configured limit. A negative value such
     * as -5 is neither, so it gives -1 and no event.
     */
    private int checkEdaError(int eda) {
        int error = -1;
        if (eda == 0) {
            error = 1;
        } else {
            int configValue = ShareTrackApolloConfig.INSTANCE.getEdaValueSolteTix();
            if (eda > configValue) {
                error = 3;
            }
        }
        return error;
    }

    /**
     * Uses the same codes as checkEdaError, applied to the already scaled eta.
     */
    private int checkEtaError(int eta) {
        int error = -1;
        if (eta == 0) {
            error = 1;
        } else {
            int configValue = ShareTrackApolloConfig.INSTANCE.getEtaValueSolteTix();
            if (eta > configValue) {
                error = 3;
            }
        }
        return error;
    }

    /**
     * 切换夜间模式
     * @param nightMode
     */
    public void setNightMode(boolean nightMode) {
        if (routeLine != null) {
            routeLine.changeNightMode(nightMode);
        }
    }

    /**
     * 释放
     */
    public void destroy() {
        // The navigator is nulled, so every later call does nothing. A destroyed drawer cannot
        // start again because only the constructor creates the navigator.
        if (routeLine != null) {
            routeLine.destroy();
            routeLine = null;
        }
    }

    /**
     * 每次新订单，都要先调用该方法
     * @param orderInfo
     */
    public void setOrder(MapLayerFlags orderConfig, OrderInfo orderInfo, MapSession calcParams) {
        // These are stored even without a navigator. orderConfig is read later for the line style
        // in startCalculate and for the animate flag in zoomToRoute.
        this.orderInfo = orderInfo;
        this.calcParams = calcParams;
        this.orderConfig = orderConfig;
        if (routeLine != null && orderInfo != null) {
            // The navigator receives a new OrderInfo that carries only the id and the type, not
            // the caller's object.
            OrderInfo newInfo = new OrderInfo();
            newInfo.setOrderId(orderInfo.getOrderId());
            newInfo.setOrderType(orderInfo.getOrderType());
            routeLine.setOrderInfo(newInfo);
        }
    }

    /**
     * if it is carpooling order
     */
    public void setCarpoolOrder(boolean isCarpool) {
        if (routeLine != null) {
            routeLine.setIsCarpoolOrder(isCarpool);
        }
    }

    /**
     * The markers are stored only here. They are placed on the segment at the next startCalculate.
     */
    public void setMarkers(MapLineOptions startMarker, MapLineOptions endMarker) {
        this.startMarker = startMarker;
        this.endMarker = endMarker;
    }

    /**
     * Starts one search. It is skipped with a log when the navigator is missing or either endpoint
     * is null. The via point list is passed on to RouteConverter as given.
     */
    public void startCalculate(LatLng start, LatLng end, List<RoutePoint> param) {
        if (routeLine == null || start == null || end == null) {
            MapUtils.logDebug("RouteDrawer", "startCalculate param error");
            return;
        }
        RouteSegment2 segment = new RouteSegment2(start, end);
        segment.trafficInfo = searchListener;

        // line configs
        MapLineOptions opt = RouteLineStyles.getLineOptions(context, orderConfig);
        // Without a style, the segment keeps its own defaults. The width is cast down, so 8.7
        // becomes 8.
        if(opt != null) {
            segment.lineStyle = opt.getLineStyle();
            segment.lineWidth = (int)opt.getWidth();
            segment.lineColor = opt.getColor();
        }

        segment.startMarker = startMarker;
        segment.endMarker = endMarker;
        segment.gsui = MapUtils.isGsui(context);

        segment.pointList = RouteConverter.toRouteNodes(param);


        MapUtils.logDebug("RouteDrawer", "startCalculate %s->%s", start.toString(), end.toString());
        // The caller is set again before every start, so a change made with setCallFrom applies to
        // the next search.
        routeLine.setCaller(callFrom);
        routeLine.start(segment);
    }

    /**
     * Clearing the listener means that results which were still pending are ignored. setListener
     * must be called again before results reach anyone.
     */
    public void stop() {
        if (routeLine != null) {
            routeLine.stop();
        }

        listener = null;
    }

    /**
     * The stored padding is copied into a new MarginInfo and passed as the margin, using all zeros
     * when unset. The offset sets the zoom insets. The zoom is animated only if orderConfig exists
     * and its animate flag is set.
     */
    public void zoomToRoute(List<FenceOverlay> fences, MarginInfo offset) {
        if (routeLine != null && offset != null) {
            MarginInfo margin = new MarginInfo(0, 0, 0, 0);
            if (padding != null) {
                margin.left = padding.left;
                margin.top = padding.top;
                margin.right = padding.right;
                margin.bottom = padding.bottom;
            }
            routeLine.onNewMargin(margin);
            routeLine.zoomToLeftRoute(fences, offset.left, offset.top, offset.right,
                    offset.bottom, (orderConfig != null && orderConfig.animate));

        }
    }

    public RouteLineManager getLine() {
        return routeLine != null ? routeLine.getLine() : null;
    }

    public void setPadding(MarginInfo padding) {
        this.padding = padding;
    }

    /**
     * A null value is ignored, so the previous source, or ORDERROUTEAPI_BROADCAST by default,
     * stays in use.
     */
    public void setCallFrom(CallFrom callFrom) {
        if (callFrom != null) {
            this.callFrom = callFrom;
        }
    }

    public void setListener(RouteEventListener listener) {
        this.listener = listener;
    }
}
