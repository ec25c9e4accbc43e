/*
 * Draws a carpool broadcast order as an end marker plus a line through its waypoints, and routes
 * the driver to the end point through those waypoints.
 */
package com.didichuxing.map.maprouter.sdk.business.broadcastorder;

import com.didi.common.map.model.LatLng;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
public class OrderCarpoolBusinessImpl_GL extends CommonOrderBusinessImpl_GL {

    public OrderCarpoolBusinessImpl_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }

    @Override
    protected void updateOrderMarkers() {
        mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
        mapOverlay.updateLine(wayPoints, false, null, true);
    }

    @Override
    protected void updateDriverPosition(LatLng latLng) {
        // Without an end point no route is requested and the call only logs.
        if (endPoint != null) {
            navRouteView.requireRoute(latLng, endPoint.latLng, wayPoints);

        } else {
            MapUtils.logDebug("OrderCarpoolBusinessImpl_GL", "[requireNormalOrCarpoolRoute] mEndPoint is null");
        }

    }
}
