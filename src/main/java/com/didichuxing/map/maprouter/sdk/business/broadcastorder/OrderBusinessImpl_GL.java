/*
 * Draws a plain broadcast order's end and via markers and routes the driver's position to the
 * order's start point.
 */
package com.didichuxing.map.maprouter.sdk.business.broadcastorder;

import com.didi.common.map.model.LatLng;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

public class OrderBusinessImpl_GL extends CommonOrderBusinessImpl_GL {

    public OrderBusinessImpl_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }

    @Override
    protected void updateOrderMarkers() {
        mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
        mapOverlay.updateViaMarkers(contract.getViaPointGroup());
    }

    @Override
    protected void updateDriverPosition(LatLng latLng) {
        // Routes to startPoint, not endPoint, so startPoint must be set before position updates
        // arrive.
        navRouteView.requireRoute(latLng, (startPoint).latLng);
    }
}
