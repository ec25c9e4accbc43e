/*
 * Adds a one-minute automatic refresh on top of RouteDrawer. The last accepted start, end, via
 * points, markers and call source are stored so that updateRoute can replay the same request. A
 * main-looper Handler posts message 0, and each time it arrives the route is searched again and
 * another message is scheduled while autoRefresh is set. The manager is the drawer's listener: it
 * keeps the latest route, logs a failure event for a null route and passes both callbacks to its
 * own listener.
 */
package map.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.routesearchsdk.CallFrom;

import java.util.List;

import overlay.FenceOverlay;

import app.map.track.EventLogger;

import app.route.RouteLineManager;

import app.traffic.model2.PassPointItem;

import route.RoutePoint;

import routeevent.RouteEventListener;

import mapconfig.MapLayerFlags;

import session.MapSession;

import mapmodel.MarginInfo;

/**
 * 定时刷新路线
 */
public class RouteManager implements RouteEventListener {

    private RouteDrawer routeDrawer;
    private RouteEventListener listener;
    private OrderInfo orderInfo;
    private MapSession params;

    /**
     * The last accepted request. It is replayed on every refresh until startCalculate or
     * setStartPoint changes it.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    private List<RoutePoint> viaPoints;
    private boolean autoRefresh = false;
    private MarginInfo padding;
    private PassPointItem route;
    private CallFrom callFrom;
    private MapLineOptions startMarker;
    private MapLineOptions endMarker;

    /**
     * Registering itself routes the drawer's results through onNewRoute and onEdaEtaUpdate below.
     */
    public RouteManager(Context ctx, CommonMap map) {
        routeDrawer = new RouteDrawer(ctx, map);
        routeDrawer.setListener(this);
    }

    /**
     * Runs on the main looper, so refreshes happen on the UI thread. Example: setAutoRefresh(true)
     * at 0 s gives searches at 60 s, 120 s and so on, until cancelAuto removes the pending message
     * or clears the flag.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateRoute();
                if (autoRefresh) {
                    // 1 min 重置
                    handler.sendEmptyMessageDelayed(0, 60*1000);
                }
            }
        }
    };

    private void cancelAuto() {
        MapUtils.logDebug("RouteManager", "--cancelAuto");

        if (handler != null) {
            handler.removeMessages(0);
        }
        autoRefresh = false;
    }

    /**
     * Pending messages are removed first so that repeated calls never build two timer chains. The
     * flag itself is set by setAutoRefresh.
     */
    private void startAuto() {
        MapUtils.logDebug("RouteManager", "--startAuto ");
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 60*1000);
        }
    }

    /**
     * Stopping the drawer also clears its listener, so after this the manager no longer receives
     * results.
     */
    private void clearRoute() {
        cancelAuto();

        if (routeDrawer != null) {
            routeDrawer.stop();
        }
    }

    /**
     * Does nothing until startCalculate has accepted both points. Markers and the call source are
     * applied again each time; a null callFrom is ignored by the drawer, which keeps its previous
     * one.
     */
    private void updateRoute() {
        if (routeDrawer == null || startPoint == null || endPoint == null) {
            return;
        }

        routeDrawer.setMarkers(startMarker, endMarker);
        routeDrawer.setCallFrom(callFrom);
        routeDrawer.startCalculate(startPoint, endPoint, viaPoints);

        MapUtils.logDebug("RouteManager", "updateRoute %s -> %s:", startPoint.toString(), endPoint.toString());
    }

    @Override
    public void onEdaEtaUpdate(int eda, int etp) {
        if (listener != null) {
            listener.onEdaEtaUpdate(eda, etp);
        }
    }

    /**
     * A null route means the search returned nothing. In that case a failure event is logged with
     * the order and session stored by setOrder.
     */
    @Override
    public void onNewRoute(PassPointItem route) {
        this.route = route;
        final EventLogger logger = new EventLogger(orderInfo, params);
        if (route != null) {
            MapUtils.logDebug("RouteManager", "==onNewRoute");
        } else {
            logger.trackEvent("map_d_locallightnavi_receivefailed_sw", EventLogger.routeIdKey);
        }
        if (listener != null) {
            listener.onNewRoute(route);
        }
    }

    /**
     * 切换夜间模式
     * @param nightMode
     */
    public void setNightMode(boolean nightMode) {
        if (routeDrawer != null) {
            routeDrawer.setNightMode(nightMode);
        }
    }

    /**
     * 释放
     */
    public void destroy() {
        // After this the handler and drawer are null, so the timer methods and every delegating
        // method do nothing.
        clearRoute();
        if (routeDrawer != null) {
            routeDrawer.destroy();
            routeDrawer = null;
        }

        handler = null;
        listener = null;
    }

    /**
     * Acts only on a change of value. Turning refresh on schedules the first search after 60 s,
     * not at once.
     */
    public void setAutoRefresh(boolean refresh) {
        if (autoRefresh != refresh) {
            autoRefresh = refresh;
            if (refresh) {
                startAuto();
            } else {
                cancelAuto();
            }
        }
    }

    /**
     * 每次新订单，都要先调用该方法
     * @param orderInfo
     */
    public void setOrder(MapLayerFlags orderConfig, OrderInfo orderInfo, MapSession params) {
        this.orderInfo = orderInfo;
        this.params = params;
        if (routeDrawer != null) {
            routeDrawer.setOrder(orderConfig, orderInfo, params);
        }
    }

    /**
     * if it is carpooling order
     */
    public void setCarpoolOrder(boolean isCarpool) {
        if (routeDrawer != null) {
            routeDrawer.setCarpoolOrder(isCarpool);
        }
    }

    public void setMarkers(MapLineOptions startMarker, MapLineOptions endMarker) {
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        if (routeDrawer != null) {
            routeDrawer.setMarkers(startMarker, endMarker);
        }
    }

    /**
     * Both endpoints must be non-null and pass isValidCoordinate. Invalid input returns early,
     * leaving the stored request unchanged. Valid input replaces the request and searches at once.
     */
    public void startCalculate(LatLng start, LatLng end, List<RoutePoint> param) {
        if (start == null || !LocationUtils.isValidCoordinate(start.latitude, start.longitude)) {
            return;
        }
        if (end == null || !LocationUtils.isValidCoordinate(end.latitude, end.longitude)) {
            return;
        }

        startPoint = start;
        endPoint = end;
        viaPoints = param;

        updateRoute();
    }

    public void zoomToRoute(List<FenceOverlay> fences, MarginInfo offset) {
        if (routeDrawer != null && offset != null) {
            // The padding is pushed on every zoom, so a setPadding call takes effect at the next
            // zoom.
            routeDrawer.setPadding(padding);
            routeDrawer.zoomToRoute(fences, offset);
        }
    }

    public RouteLineManager getLine() {
        return (routeDrawer != null) ? routeDrawer.getLine() : null;
    }

    public void setPadding(MarginInfo padding) {
        this.padding = padding;
    }

    public void setCallFrom(CallFrom callFrom) {
        this.callFrom = callFrom;
    }

    public void setListener(RouteEventListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the origin without searching or checking the coordinate. The next refresh or
     * updateRoute uses it.
     */
    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }
}
