/*
 * Draws a dotted arc from a route point to a target point when the two are farther apart than a
 * configured distance. Type 0 is the pick-up case, which may add a bubble marker at the arc's
 * centre; type 1 is the send-off case. Every update first clears the previous arc and marker. The
 * caller's visibility request, compact-mode suppression and, for the marker only, a zoom threshold
 * tracked by a camera listener together decide what shows. Analytics events are sent when an arc
 * is drawn and the first time each bubble becomes visible.
 */
package app.map.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.screen.EngineCallback;
import app.screen.ScreenHelper;

import app.sharetrack2.ShareTrackApolloConfig;

import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.util.DLog;
import com.didi.map.global.component.line.component.CompLineFactory;
import com.didi.map.global.component.line.component.LineComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import map.listener.OnModelSelectedListener;
import map.nav.NavModelChecker;

import overlay.FenceOverlay;

import maputil.GeoUtils;
import maputil.ViewSnapshot;

import line.LineParams;

import session.DriverSession;

import analytics.AnalyticsSender;

/**
 * 导航点绘制虚线连线
 */
public class InternalRoadGuide implements EngineCallback {

    private static final String TAG = "InternalRoad";

    private final Context context;
    private final CommonMap mapView;
    /**
     * Bubble at the pick-up arc's centre, created only when the bubble setting is on; clearLines
     * removes it and sets it to null.
     */
    private Marker routeMarker;
    /**
     * Limits map_no_route_bubble_sw to one report per marker; it is reset only when clearLines
     * removes an existing marker.
     */
    private boolean noRouteBubbleShown = false;
    /**
     * Distance of the last pick-up check that passed the threshold, in the unit
     * GeoUtils.distanceBetween returns; only sent with the bubble event.
     */
    private double routeDistance = 0;

    /**
     * Each update creates at most one of these two, picked by type; clearLines destroys both.
     */
    private LineComponent pickUpLine;
    private LineComponent sendOffLine;

    private boolean nightMode = false;
    /**
     * Set through setEda and only sent as the "eda" field of the bubble event.
     */
    private int edaValue = 0;
    /**
     * The visibility the caller last asked for. Each update that passes its early checks sets it
     * to true, even when the distance test draws nothing, and onChanged restores it when
     * suppression ends.
     */
    private boolean routeVisibleRequest = false;
    /**
     * While true, the arcs and marker are kept hidden whatever is requested; it starts from the
     * compact-mode check and is later replaced by the value onChanged passes in.
     */
    private boolean suppressed = false;

    /**
     * Added only when a marker is created and removed in clearLines, so it only ever toggles the
     * current marker.
     */
    private final OnModelSelectedListener cameraListener = new OnModelSelectedListener() {
        @Override
        public void onSelected(final CameraPosition cameraPosition) {
            if (routeMarker == null || cameraPosition == null) return;
            // Zooming in must not override suppression or a hidden request.
            if (suppressed || !routeVisibleRequest) return;
            boolean zoomOk = isZoomSufficient(cameraPosition.zoom);
            // Acts only when the marker's state differs from the zoom result. For example, outside
            // DMap navigation a zoom from 14 to 16 shows the marker and sends the one-time bubble
            // event, while a zoom from 16 to 17 does nothing.
            if (routeMarker.isVisible() != zoomOk) {
                routeMarker.setVisible(zoomOk);
                if (zoomOk) {
                    reportNoRouteBubble();
                }
            }
        }
    };

    public InternalRoadGuide(@NonNull CommonMap map, @NonNull Context context) {
        this.mapView = map;
        this.context = context;
        // Only the starting value; later compact-mode changes arrive through onChanged.
        suppressed = ScreenHelper.INSTANCE.isCompactMode(context);
    }

    /**
     * Sends map_dropoff_link_sw with the order id, driver id, time and distance; any exception is
     * swallowed, so a failed report cannot stop the drawing.
     */
    private void reportDropoffLink(double distance) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("timestamp", System.currentTimeMillis());
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("distance", distance);
            AnalyticsSender.trackEvent("map_dropoff_link_sw", params);
        } catch (Throwable e) { }
    }

    /**
     * Renders the inflated view into a bitmap and places it with its top-left corner on the
     * position. Its starting visibility follows the current zoom, so a marker added while zoomed
     * out starts hidden and the camera listener reveals it later.
     */
    private void addRouteMarker(View view, LatLng position) {
        if (view == null || position == null || mapView == null) return;
        try {
            Bitmap icon = ViewSnapshot.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.anchor(0.0F, 0.0F);
            markerOptions.clickable(false);
            // zIndex 100 keeps the bubble above the arc, which is drawn at 98.
            markerOptions.zIndex(100);
            markerOptions.draggable(false);
            boolean zoomOk = isZoomSufficient(mapView.getCameraPosition().zoom);
            markerOptions.visible(zoomOk);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
            routeMarker = mapView.addMarker(markerOptions);
            mapView.addCameraChangeListener(cameraListener);
            // If the marker is visible when created, the bubble event is sent now; otherwise the
            // camera listener sends it on first reveal.
            if (zoomOk) {
                reportNoRouteBubble();
            }
        } catch (Throwable e) { }
    }

    /**
     * Builds an unanimated, non-clickable dotted arc through the points in the order dst, then
     * src, and starts it. If the factory or start throws, it returns null, which callers treat as
     * nothing drawn.
     */
    private LineComponent drawDotArcLine(@NonNull LatLng src, @NonNull LatLng dst) {
        List<LatLng> latLngList = Arrays.asList(dst, src);

        // Defaults are viewEdge 8 and width 6. The DIDI vendor uses 12 and 8; HUAWEI keeps
        // viewEdge 8 and uses width 12.
        int viewEdge = 8;
        float width = 6;
        if (mapView.getMapVendor() == MapVendor.DIDI) {
            viewEdge = 12;
            width = 8;
        } else if (mapView.getMapVendor() == MapVendor.HUAWEI) {
            width = 12;
        }

        LineParams params = new LineParams(latLngList, getLineColor(), viewEdge);
        params.setZIndex(98);
        params.setClickable(false);
        params.setAnimated(false);
        params.setLineWidth(width);
        params.setLineStyle(getLineStyle());
        try {
            LineComponent dotArcLine = (LineComponent) CompLineFactory.createLine(
                    CompLineFactory.LineType.LINE_DOT_ARC, mapView, context, params);
            dotArcLine.start();
            return dotArcLine;
        } catch (Throwable e) { }
        return null;
    }

    /**
     * Draws only when the distance is strictly greater than the guide-line limit: with a limit of
     * 50, a distance of 50 draws nothing and 50.1 draws. After a successful draw it may add the
     * bubble and always sends the route-guidance event.
     */
    private void drawPickUpGuide(LatLng pickUpPoint, LatLng recPoint) {
        if (pickUpPoint != null && recPoint != null) {
            double distanceBetween = GeoUtils.distanceBetween(pickUpPoint, recPoint);
            ShareTrackApolloConfig config = ShareTrackApolloConfig.INSTANCE;
            int limitDistance = config.getGuideLineDistance();
            if (distanceBetween > limitDistance) {
                // Stored before drawing so that the bubble event, which addRouteMarker may send at
                // once, carries this distance.
                routeDistance = distanceBetween;
                pickUpLine = drawDotArcLine(pickUpPoint, recPoint);
                if (pickUpLine != null) {
                    // The bubble is optional; the arc and its event do not depend on it.
                    if (config.isBubbleEnabled()) {
                        LatLng position = pickUpLine.getCenterPoint();
                        View routeView = createGuideView();
                        addRouteMarker(routeView, position);
                    }
                    DLog.d(TAG, "drawGuideLine success");
                    reportRouteGuidance(distanceBetween);
                }
            } else {
                DLog.d(TAG, "pickUpPoint = " + pickUpPoint +  "  recPoint = " + recPoint);
                DLog.d(TAG, "distanceBetween is " + distanceBetween + " <   limitDistance : " + limitDistance);
            }
        } else {
            DLog.d(TAG, "pickUpPoint or recommendedPoint is Null");
        }
    }

    /**
     * Same strict threshold test as the pick-up case, but using the dotted-line distance setting
     * and without a bubble; only the drop-off event is sent.
     */
    private void drawSendOffGuide(LatLng sendOffPoint, LatLng recPoint) {
        if (sendOffPoint != null && recPoint != null) {
            double distanceBetween = GeoUtils.distanceBetween(sendOffPoint, recPoint);
            ShareTrackApolloConfig config = ShareTrackApolloConfig.INSTANCE;
            int limitDistance = config.getDottedLineDistance();
            if (distanceBetween > limitDistance) {
                sendOffLine = drawDotArcLine(sendOffPoint, recPoint);
                if (sendOffLine != null) {
                    reportDropoffLink(distanceBetween);
                }
            } else {
                DLog.d(TAG, "sendOffPoint = " + sendOffPoint +  "  recPoint = " + recPoint);
                DLog.d(TAG, "sendOff distanceBetween is " + distanceBetween + " <   limitDistance : " + limitDistance);
            }
        } else {
            DLog.d(TAG, "sendOffPoint or recommendedPoint is Null");
        }
    }

    /**
     * If the marker already matches the requested state, it is left as is.
     * Lines are always updated.
     */
    private void setLineVisibility(boolean visible) {
        if (routeMarker != null && routeMarker.isVisible() != visible) {
            // If visible is true but there is no camera position, the else branch runs. The outer
            // check already means the marker is hidden, so it stays hidden.
            if (visible && mapView.getCameraPosition() != null) {
                if (isZoomSufficient(mapView.getCameraPosition().zoom)) {
                    routeMarker.setVisible(true);
                }
            } else {
                routeMarker.setVisible(false);
            }
        }
        // Zoom does not affect the arcs; only the marker has a zoom rule.
        if (pickUpLine != null) {
            pickUpLine.setLineVisible(visible);
        }
        if (sendOffLine != null) {
            sendOffLine.setLineVisible(visible);
        }
    }

    /**
     * The flag is set before the parameters are built, so a failure after that point still counts
     * as reported and the event is not retried for this marker.
     */
    private void reportNoRouteBubble() {
        try {
            if (noRouteBubbleShown) return;
            noRouteBubbleShown = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("timestamp", System.currentTimeMillis());
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("distance", routeDistance);
            params.put("eda", edaValue);
            AnalyticsSender.trackEvent("map_no_route_bubble_sw", params);
        } catch (Throwable e) { }
    }

    /**
     * Sends map_route_guidance_sw each time a pick-up arc is drawn.
     */
    private void reportRouteGuidance(double distance) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("timestamp", System.currentTimeMillis());
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("distance", distance);
            AnalyticsSender.trackEvent("map_route_guidance_sw", params);
        } catch (Throwable e) { }
    }

    /**
     * 根据列表绘制虚线连接线
     */
    public void updateRouteList(List<LatLng> routeList, LatLng destLatLng, int type) {
        DLog.d(TAG, "2 updateRoute start --");
        // Clearing comes first, so even an update that returns early leaves no old arc or marker
        // behind.
        clearLines();

        // Each type has its own enable setting. A type other than 0 or 1 passes these checks but
        // draws nothing, yet it still marks the route as requested.
        if (type == 0 && !ShareTrackApolloConfig.INSTANCE.isGuideLineEnabled()) {
            DLog.d(TAG, "2 pickUp guideLine apollo unable");
            return;
        }
        if (type == 1 && !ShareTrackApolloConfig.INSTANCE.isDottedLineEnabled()) {
            DLog.d(TAG, "2 sendOff guideLine apollo unable");
            return;
        }

        if (routeList == null || routeList.isEmpty() || destLatLng == null) {
            DLog.d(TAG, "2 routeList or destLatLng is Null");
            return;
        }
        // Only the last point of routeList is used, as the arc's start for either type.
        LatLng pickUpPoint = routeList.get(routeList.size() - 1);
        if (type == 0) {
            drawPickUpGuide(pickUpPoint, destLatLng);
        } else if (type == 1) {
            drawSendOffGuide(pickUpPoint, destLatLng);
        }
        routeVisibleRequest = true;
        // Elements just drawn are hidden at once while suppressed; routeVisibleRequest keeps the
        // request so onChanged can restore it.
        if (suppressed) {
            setLineVisibility(false);
        }
    }

    /**
     * @param naviRoute 导航详细数据
     */
    public void updateNaviRoute(PassPointItem naviRoute, List<PassPoint> passPoints, LatLng recommendedPoint, int type) {
        DLog.d(TAG, "1 updateRoute start --");
        clearLines();
        // Here the route is checked before the enable settings, the reverse of updateRouteList;
        // either way the old elements are already cleared.
        if (naviRoute == null) {
            DLog.d(TAG, "naviRoute is null");
            return;
        }

        if (type == 0 && !ShareTrackApolloConfig.INSTANCE.isGuideLineEnabled()) {
            DLog.d(TAG, "pickUp guideLine apollo unable");
            return;
        }
        if (type == 1 && !ShareTrackApolloConfig.INSTANCE.isDottedLineEnabled()) {
            DLog.d(TAG, "sendOff guideLine apollo unable");
            return;
        }

        // getCurrentLane is used as an index into the route points.
        int firstIndex = naviRoute.getCurrentLane();
        List<LatLng> routeList = naviRoute.getRoutePoints();
        // A null or empty list leaves nothing to draw.
        if (routeList == null || routeList.isEmpty()) {
            DLog.d(TAG, "routePoints is Null");
            return;
        }
        DLog.d(TAG, "routePoints firstIndex = " + firstIndex);
        LatLng start;
        // Falls back to the last route point, keeping the caller's recommendedPoint, when the
        // index is out of range or there are no pass points. For example, index 5 with 5 points
        // falls back to point 4.
        if (firstIndex < 0 || firstIndex >= routeList.size() ||
                passPoints == null ||
                passPoints.size() <= 0) {
            start = routeList.get(routeList.size() - 1);
        } else {
            start = routeList.get(firstIndex);
            // In this branch the caller's recommendedPoint is replaced by the first pass point's
            // position.
            recommendedPoint = passPoints.get(0).position;
        }

        if (type == 0) {
            drawPickUpGuide(start, recommendedPoint);
        } else if (type == 1) {
            drawSendOffGuide(start, recommendedPoint);
        }
        routeVisibleRequest = true;
        if (suppressed) {
            setLineVisibility(false);
        }
    }

    /**
     * Restyles existing arcs only when the mode really changes. Arcs drawn later pick up the mode
     * through getLineColor and getLineStyle; the bubble marker is left as is.
     */
    public void changeNightMode(boolean nightMode) {
        if (this.nightMode != nightMode) {
            this.nightMode = nightMode;
            try {
                if (pickUpLine != null) {
                    pickUpLine.updateStyle(getLineColor(), getLineStyle());
                }
                if (sendOffLine != null) {
                    sendOffLine.updateStyle(getLineColor(), getLineStyle());
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onChanged(boolean compactMode, boolean suppressed) {
        // compactMode is not read; only suppressed matters. Ending suppression restores whatever
        // setRouteVisible or an update last requested.
        this.suppressed = suppressed;
        if (suppressed) {
            setLineVisibility(false);
        } else {
            setLineVisibility(routeVisibleRequest);
        }
    }

    /**
     * Returns null when there is no pick-up arc, even if a send-off arc exists. Otherwise it
     * returns the pick-up arc's elements, adding the marker to the list getElements returned only
     * while the marker is showing.
     */
    public List<FenceOverlay> getRouteOverlays() {
        if (pickUpLine != null) {
            List<FenceOverlay> overlays = pickUpLine.getElements();
            if (overlays == null) {
                overlays = new ArrayList<>();
            }
            if (routeMarker != null && routeMarker.isVisible()) {
                overlays.add(routeMarker);
            }
            return overlays;
        }
        return null;
    }

    public void setRouteVisible(boolean visible) {
        // The request is always recorded; while suppressed, nothing changes on screen until
        // onChanged lifts suppression.
        routeVisibleRequest = visible;
        if (suppressed) return;
        setLineVisibility(visible);
    }

    /**
     * Each element is set to null after release, so a second call only removes the listener again.
     * An exception stops the remaining steps without any report.
     */
    public void clearLines() {
        try {
            mapView.removeCameraChangeListener(cameraListener);
            if (pickUpLine != null) {
                pickUpLine.destroy();
                pickUpLine = null;
            }
            if (routeMarker != null) {
                routeMarker.remove();
                routeMarker = null;
                noRouteBubbleShown = false;
            }
            if (sendOffLine != null) {
                sendOffLine.destroy();
                sendOffLine = null;
            }
        } catch (Throwable e) { }
    }


    // 引导线气泡视图
    private View createGuideView() {
        // Inflated with no parent; addRouteMarker turns it into a bitmap.
        return LayoutInflater.from(context).inflate(2131493988, null);
    }

    /**
     * Picked by nightMode; drawDotArcLine and changeNightMode both read it, which keeps new and
     * restyled arcs alike.
     */
    private int getLineColor() {
        if (nightMode) {
            return 0xFF999999;
        } else {
            return 0xFF33BBFF;
        }
    }

    private int getLineStyle() {
        if (nightMode) {
            return 6;
        } else {
            return 7;
        }
    }

    /**
     * The inclusive threshold is 18 while isDMapDNav() is true and 15 otherwise. For example, zoom
     * 15.0 passes in the second case, but 17.9 fails in the first.
     */
    private boolean isZoomSufficient(double zoom) {
        if (NavModelChecker.isDMapDNav()) {
            return zoom >= 18;
        } else {
            return zoom >= 15;
        }
    }

    /**
     * Only affects bubble events sent after this call.
     */
    public void setEda(int eda) {
        this.edaValue = eda;
    }

    /**
     * Identical to clearLines; nothing stops the guide from being updated again afterwards.
     */
    public void destroy() {
        clearLines();
    }

}
