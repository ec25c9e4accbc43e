/*
 * Carpool version of the pickup flow. The first route segment of a CarpoolScene serves as both the
 * destination and the start marker, and the trip flag is set to true. It reuses the base element
 * tracking and the light map config, adds pass-point and marker layers, and draws a line through
 * wayPoints. Its delayed runnable only starts navigation once and never reroutes. stop removes the
 * pending runnables after the base stop has been requested.
 */
package com.didichuxing.map.maprouter.sdk.business.pickup;

import mapconfig.MapLayerFlags;

import android.text.TextUtils;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import app.dispatch.DriverRouteBusiness;
import app.mapnav2.RouteNavPresenter;
import app.navi.track.NaviDispatcher;
import searchroute.SearchRouteCallback;
import app.traffic.model2.PassPointItem;
import app.map.contract.CarpoolScene;
import map.nav.NavModelChecker;
import route.RoutePoint;
import app.mapdriver.ConfigHolder;

public class PickupCarPoolBusinessImpl_GL extends CommonPickupBusinessImpl_GL {

    /**
     * Both are built from the first carpool segment as separate objects. updateRouteInfo can move
     * destPoint's position while startPoint2 keeps the original one.
     */
    private RoutePoint startPoint2, destPoint;

    @Override
    protected long getPassPointTimestamp() {
        // Always returns 0 as the pass-point timestamp for carpool.
        return 0;
    }
    
    
    @Override
    public void onEtaReceived(int remainTime, int remainDistance) {
        if (contract != null) {
            contract.onNavProgress(remainTime, remainDistance);
        }
        updateRemainDistance(remainTime, remainDistance);
    }
    
    @Override
    public void updateRouteInfo(PassPointItem naviRoute) {
        super.updateRouteInfo(naviRoute);
        MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "onNewNaviRoute");
        if (stopped || quaroVanView == null) {
            MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "onNewNaviRoute return when param err");
            return;
        }
        // Once routes exist, the destination takes the position of the first route entry, so the
        // end point follows the planned route.
        if (destPoint != null && mainMapView.getRouteList() != null && mainMapView.getRouteList().size() > 0) {
            destPoint.latLng = mainMapView.getRouteList().get(0).position;
        }
        scheduleMoveCamera();
        scheduleNewRouteCallback();
    }
    
    @Override
    public void applyNavConfig(NavListenerBase contract) {
        if (mapConfig != null) {
            mapConfig.configure(88, 99, 95, 98, 93, 85,
                                MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_ABOARD
                                | MapLayerFlags.FLAG_PASSENGER, true, false, !MapUtils.isJp(context));
            // Carpool adds the pass points and markers to the layers the light config shows.
            mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS
                              | MapLayerFlags.FLAG_ABOARD | MapLayerFlags.FLAG_PASSENGER
                              | MapLayerFlags.FLAG_MARKERS;
        }
    }
    
    @Override
    public void initComponents() {
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        // The presenter is the main map view itself; the end name reaches it through updateNavInfo
        // instead of a separate nav view.
        setMainMapView(new RouteNavPresenter(quaroVanView, mapConfig));
        setBizController(new NaviDispatcher(quaroVanView, this));
        initFennoLor();
    }
    
    @Override
    protected void registerMapSkinListeners() {
        if (MapUtils.isJp(context)) {
            if (quaroVanView == null || quaroVanView.getMapView() == null
                || quaroVanView.getMapView().getMap() == null) {
                return;
            }
            quaroVanView.getMapView().getMap().addOnMapGestureListener(mapGestureListener);
            SearchRouteCallback.init(quaroVanView.getApplicationContext());
            scheduleMoveCamera();
        } else {
            super.registerMapSkinListeners();
        }
    }
    
    @Override
    protected void onRouteReady() {
        long delayMillis = NavModelChecker.isDMapDNav() ? 5000 : 3000;
        if (handler != null) {
            handler.postDelayed(resetCameraRunnable, delayMillis);
        }
    }

    @Override
    public void stop(final Callback2 callback, IncomingSceneType ifSwitchNav) {
        // Untracked before anything else, so the light scene is left even if the base stop is
        // deferred.
        untrackElements();

        if (xData != null) {
            MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "set point parking: " + getPointParkingStatus());
            xData.setParkingStatus(getPointParkingStatus());
        }
        if (callback == null) {
            MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", " --stoplightnavi without callback");
            if (quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
            }
            super.stop(null, ifSwitchNav);
        } else {
            MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "--stoplightnavi with callback");
            if (quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(new Callback2() {
                    @Override
                    public void run() {
                        PickupCarPoolBusinessImpl_GL.super.stop(callback, ifSwitchNav);
                        MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "--stoplightnavi ok");
                    }
                });
            } else {
                super.stop(callback, ifSwitchNav);
                MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "--22stoplightnavi ok");
            }
        }
        // Done after the base stop has been requested, which on the callback path may still be
        // pending. The runnable field is not nulled here.
        if (newRouteRunnable != null && handler != null) {
            handler.removeCallbacks(newRouteRunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(resetCameraRunnable);
        }
    }
    
    @Override
    public void updateNavView() {
        if (mapOverlay != null) {
            // Draws the line through wayPoints to endPoint. The start marker is placed only when a
            // carpool segment supplied startPoint2.
            mapOverlay.updateLine(wayPoints, false, endPoint, false);
            if (startPoint2 != null) {
                mapOverlay.updateStartMarker(startPoint2.latLng);
            }
        }
    }
    
    @Override
    public void updateNavInfo() {
        // Routes from the current location to endPoint through wayPoints. Nothing happens until
        // endPoint and mainMapView are set.
        if (mainMapView != null && endPoint != null) {
            mainMapView.startRoute(LocationUtils.fromDidiLocationFull(currentLocation),
                                   endPoint.latLng, wayPoints, true);
            if (destPoint != null && !TextUtils.isEmpty(destPoint.name)) {
                mainMapView.setNavEndName(destPoint.name);
            }
        }
    }
    
    
    public PickupCarPoolBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
        super(view);
        // Marks the shared trip data as a multi-stop trip, where the single-pickup version sets
        // false.
        SctxDataManager.getInstance(view.getApplicationContext()).setTripFlag(true);
    }
    
    @Override
    public void destroy() {
        super.destroy();
    }
    
    @Override
    public RoutePoint getNavEndPoint() {
        return destPoint;
    }



    @Override
    protected void onStartNavHook() {
        switchCameraMode(null);
    }

    @Override
    public void onRouteCleared() {

    }

    @Override
    public void bindRoute(NavListenerBase contract) {
        // Only a CarpoolScene with at least one segment sets the points. Otherwise they keep their
        // previous values, which are null at first.
        if (contract != null && contract instanceof CarpoolScene
            && contract.getRouteSegments() != null && contract.getRouteSegments().size() > 0) {
            RoutePoint segPoint = contract.getRouteSegments().get(0);
            destPoint = new RoutePoint(segPoint.getLatLng(), segPoint.getName());
            startPoint2 = new RoutePoint(segPoint.getLatLng(), segPoint.getName());
        }
        super.bindRoute(contract);
        // Under isJp the nav cards are hidden. Otherwise the card shows "wait" with the
        // destination name, or blanks when there is no destination.
        if (contract != null && contract instanceof CarpoolScene && mainMapView != null) {
            if (MapUtils.isJp(context)) {
                mainMapView.hideNavCards();
            } else {
                if (destPoint != null) {
                    mainMapView.updateEtaAndDestination("wait", destPoint.name);
                } else {
                    mainMapView.updateEtaAndDestination("", "");
                }
            }
        }
        if (!ConfigHolder.getInstance().isRevisionEnabled()) {
            newRouteRunnable = new Runnable() {
                @Override
                public void run() {
                    // naviClicked is part of the condition, so navigation starts at most once and
                    // no later run changes the destination.
                    if (orderController != null
                        && !naviClicked && !MapUtils.isJp(PickupCarPoolBusinessImpl_GL.this.context)) {
                        naviClicked = true;
                        orderController.startNav(true, false, getNavEndPoint(), getRouteId(), 1);
                    }
                }
            };
            // Runs 10000 ms after binding, and stop removes it.
            handler.postDelayed(newRouteRunnable, 10000);
        }
        // 埋点
        trackElements();
        MapUtils.logDebug("PickupCarPoolBusinessImpl_GL", "--start");
    }
}
