/*
 * Draws and routes a broadcast order from the point groups that the order contract supplies.
 * updateOrderMarkers shows the end marker, any via markers and the waypoint line.
 * updateDriverPosition turns the contract's line points into a route request from the driver's
 * position, treating the last point as the destination and the rest as via points.
 */
package com.didichuxing.map.maprouter.sdk.business.broadcastorder;

import com.didi.common.map.model.LatLng;
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import route.RoutePoint;

import java.util.ArrayList;
import java.util.List;

import mapmodel.PointGroup;

import app.map.contract.OrderRouteCallback;

public class OrderBusinessImplV2_GL extends CommonOrderBusinessImpl_GL {

    private final String logTag = "OrderBusinessImplV2_GL";

    public OrderBusinessImplV2_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }

    // every point except the last one, which is the end point
    private List<RoutePoint> buildViaPoints(PointGroup pointGroup) {
        List<RoutePoint> list = new ArrayList<>();
        int count = pointGroup.points.size();
        // Stops one short of the end, so 4 points give via points 0 to 2, and 1 or 0 points give
        // an empty list. Only each point's latLng is copied into a new RoutePoint.
        for (int i = 0; i < count - 1; i++) {
            RoutePoint point = pointGroup.points.get(i);
            list.add(new RoutePoint(point.latLng));
        }
        return list;
    }

    @Override
    protected void updateOrderMarkers() {
        mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
        // Via markers and the via icon check element are added only when the via group has at
        // least one point; an empty group leaves both unchanged.
        if (contract.getViaPointGroup() != null && contract.getViaPointGroup().points != null
                && contract.getViaPointGroup().points.size() > 0) {
            mapOverlay.updateViaMarkers(contract.getViaPointGroup());
            if (sceneConfig != null) {
                sceneConfig.addInnerElement(InnerCheckElement.BroadcastOrderViaIcon);
            }
        }
        if (wayPoints != null && wayPoints.size() > 0) {
            mapOverlay.updateLine(wayPoints, false, null, true);
        }
    }

    @Override
    protected void updateDriverPosition(LatLng latLng) {
        // The cast assumes the bound contract is an OrderRouteCallback; a null contract only logs
        // and returns.
        OrderRouteCallback orderContract = (OrderRouteCallback) this.contract;
        if (orderContract == null) {
            MapUtils.logDebug(logTag, "[requireNormalOrCarpoolRoute] orderContract is null");
            return;
        }
        PointGroup linePoints = orderContract.getLinePoints();
        if (linePoints != null && linePoints.points != null && linePoints.points.size() != 0) {
            MapUtils.logDebug(logTag, "[requireNormalOrCarpoolRoute] linePoints = " +
                    linePoints.toString());
            // A single point becomes a plain start-to-end request with no via points. With 3
            // points, point 2 is the end and points 0 and 1 become via points.
            if (linePoints.points.size() == 1) {
                final RoutePoint routePoint = linePoints.points.get(0);
                LatLng endLatLng = routePoint.latLng;
                if (endLatLng != null) {
                    navRouteView.requireRoute(latLng, endLatLng);

                }
                return;

            } else {
                final int size = linePoints.points.size();
                LatLng endLatLng = linePoints.points.get(size - 1).latLng;
                List<RoutePoint> viaPoints = buildViaPoints(linePoints);
                if (endLatLng != null) {
                    navRouteView.requireRoute(latLng, endLatLng, viaPoints);

                } else {
                    MapUtils.logDebug(logTag, "[requireNormalOrCarpoolRoute] mEndPoint is null");
                }
            }
            return;
        }
        MapUtils.logDebug(logTag, "[requireNormalOrCarpoolRoute] linePoints is null");
    }
}
