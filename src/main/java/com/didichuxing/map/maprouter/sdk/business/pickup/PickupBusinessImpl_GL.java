/*
 * Drives the driver's light navigation to a single passenger pickup point. The constructor
 * registers a crossing-image hint listener, and stop removes it. bindRoute takes the contract's
 * destination as the navigation end point and, unless revision is enabled, posts a runnable 10 s
 * later. On its first run the runnable starts navigation; later runs only change the destination
 * if updateBounds flagged a reroute. updateBounds turns a changed start point into the new end
 * point and posts the runnable again. stop tears things down in a fixed order and can defer the
 * base stop until the light card has been hidden.
 */
package com.didichuxing.map.maprouter.sdk.business.pickup;

import android.text.TextUtils;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import mapconfig.MapLayerFlags;
import app.dispatch.DriverRouteBusiness;
import app.dispatch.PassengerRouteBusiness;
import app.navi.track.NaviDispatcher;
import searchroute.SearchRouteCallback;
import app.traffic.model2.PassPointItem;
import app.navi.track.LightNavPackHelper;
import app.map.contract.PassengerPickupScene;
import map.nav.NavModelChecker;
import route.EndPoint;
import route.RoutePoint;
import airport.hint.HintListener;
import airport.hint.HintTracker;
import airport.hint.RouteHintManager;
import app.mapdriver.ConfigHolder;

public class PickupBusinessImpl_GL extends CommonPickupBusinessImpl_GL {

    /**
     * End point handed to navigation. setNavEndPoint sets it from the contract destination, from a
     * new route's target point, or from a changed start point in updateBounds.
     */
    private RoutePoint navEndPoint;
    private EndPoint routeInfo;
    private PassengerRouteBusiness navView;
    /**
     * Set by updateBounds when the pickup point changes. The start-nav runnable consumes it and
     * then changes the destination once.
     */
    private boolean pendingReroute = false;
    /**
     * Millisecond timestamp of the last crossing image shown. hideView uses it to work out how
     * long the image stayed up.
     */
    private long crossingImgShowTime;
    private String lastCrossingId;
    /**
     * Holds the currDistance value from showPicture, which is passed as the last argument of the
     * close event.
     */
    private int crossingImgIndex;
    
    @Override
    public void onEtaReceived(int remainTime, int remainDistance) {
        if (contract != null) {
            contract.onNavProgress(remainTime, remainDistance);
        }
        startPsgLocationUpdate(remainTime, "PickupBusinessImpl_GL");
        updateRemainDistance(remainTime, remainDistance);
    }

    @Override
    public void updateRouteInfo(PassPointItem naviRoute) {
        super.updateRouteInfo(naviRoute);
        MapUtils.logDebug("PickupBusinessImpl_GL", "onNewNaviRoute");
        // The super call has already run, so the base class processes the route even when this
        // method bails out here.
        if (stopped || (quaroVanView == null) || naviRoute == null) {
            MapUtils.logDebug("PickupBusinessImpl_GL", "onNewNaviRoute return when param err");
            return;
        }
        // The target point gets an empty name, so setNavEndPoint skips the end-name update for
        // routes that arrive here.
        setNavEndPoint(new RoutePoint(naviRoute.getTargetPoint(), ""));
        scheduleMoveCamera();
        scheduleNewRouteCallback();
    }
    
    @Override
    public void applyNavConfig(NavListenerBase contract) {
        if (mapConfig != null) {
            mapConfig.configure(88, 99, 95, 98, 93, 85,
                                MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_ABOARD
                                | MapLayerFlags.FLAG_PASSENGER, true, false, !MapUtils.isJp(context));
            // Visible layers are limited to car, aboard and passenger, the same flags passed to
            // configure.
            mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_ABOARD
                              | MapLayerFlags.FLAG_PASSENGER;
        }
    }
    
    @Override
    public void initComponents() {
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        // Kept as a field so setNavEndPoint can push a later end name. The name is applied here
        // only if an end point already exists.
        navView = new PassengerRouteBusiness(quaroVanView, mapConfig);
        if (navEndPoint != null && !TextUtils.isEmpty(navEndPoint.name)) {
            navView.setNavEndName(navEndPoint.name);
        }
        setMainMapView(navView);
        setBizController(new NaviDispatcher(quaroVanView, this));
        initFennoLor();
    }
    
    @Override
    protected void registerMapSkinListeners() {
        // The isJp path registers the gesture listener and search-route callback directly instead
        // of the base listeners. It returns silently if the map is not ready yet.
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
        // The camera reset waits 5000 ms under the isDMapDNav model and 3000 ms otherwise.
        long delayMillis = NavModelChecker.isDMapDNav() ? 5000 : 3000;
        if (handler != null) {
            handler.postDelayed(resetCameraRunnable, delayMillis);
        }
    }
    
    @Override
    public void stop(final Callback2 callback, IncomingSceneType ifSwitchNav) {
        // Removed first so a delayed start-nav or reroute cannot fire after stop. Nulling the
        // field also stops updateBounds from posting it again.
        if (newRouteRunnable != null && handler != null) {
            handler.removeCallbacks(newRouteRunnable);
            newRouteRunnable = null;
        }
        untrackElements();
        if (xData != null) {
            MapUtils.logDebug("PickupBusinessImpl_GL",
                              "set point parking: " + getPointParkingStatus());
            xData.setParkingStatus(getPointParkingStatus());
        }
        stopPsgLocation();
        if (quaroVanView != null && quaroVanView.getMapSkin() != null) {
            quaroVanView.getMapSkin().dismissCard();
        }
        // Unregisters the crossing-image listener and reports the light-nav data gathered since
        // the constructor turned recording on.
        if(crossingImgListener != null) {
            RouteHintManager.getInstance(context).removeListener(crossingImgListener);
            LightNavPackHelper.getInstance().reportData();
        }
        // Without a callback, the card hide is dispatched and the base stop runs at once. With a
        // callback, the base stop waits for the card-hide callback. If there is no route model, it
        // runs immediately.
        if (callback == null) {
            MapUtils.logDebug("PickupBusinessImpl_GL",
                              "PickupBusinessImpl --stoplightnavi without callback");
            if (quaroVanView != null && quaroVanView.getMapSkin() != null
                && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
            }
            super.stop(null, ifSwitchNav);
        } else {
            MapUtils.logDebug("PickupBusinessImpl_GL",
                              "PickupBusinessImpl --stoplightnavi with callback");
            if (quaroVanView != null && quaroVanView.getMapSkin() != null
                && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(new Callback2() {
                    @Override
                    public void run() {
                        // Qualified super call, because inside the anonymous class a plain super
                        // would refer to Callback2.
                        PickupBusinessImpl_GL.super.stop(callback, ifSwitchNav);
                        MapUtils.logDebug("PickupBusinessImpl_GL",
                                          "PickupBusinessImpl --stoplightnavi ok");
                    }
                });
            } else {
                super.stop(callback, ifSwitchNav);
                MapUtils.logDebug("PickupBusinessImpl_GL", "PickupBusinessImpl --22 stoplightnavi ok");
            }
        }
    }
    
    @Override
    public void updateNavView() {
        if (mapOverlay != null) {
            // Start and end markers follow startPoint and endPoint, and a null point passes null
            // through. The pass points come from routeInfo.
            mapOverlay.updateStartMarker(startPoint == null ? null : startPoint.latLng);
            // Japan uses its own start icon
            if (context != null && MapUtils.isJp(context)) {
                // Under isJp, the aboard marker uses a drawable resource instead of the default
                // start icon.
                mapOverlay.setAboardIcon(
                    context.getResources().getDrawable(2131234040));
            }
            mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
            mapOverlay.setPassPoints(routeInfo);
            mapOverlay.updateLocation(currentLocation);
        }
    }
    
    @Override
    public void updateNavInfo() {
        if (mainMapView != null && startPoint != null && contract != null) {
            // Routes from the current location to startPoint, the pickup point, with the
            // contract's bubble info. Nothing happens until startPoint, mainMapView and contract
            // are all set.
            mainMapView.startRouteWithPoint(LocationUtils.fromDidiLocationFull(currentLocation),
                                            startPoint.latLng, contract.getBubbleInfo(), true);
            if (navEndPoint != null && !TextUtils.isEmpty(navEndPoint.name)) {
                mainMapView.setNavEndName(navEndPoint.name);
            }
        }
    }

    private HintListener crossingImgListener = new HintListener() {
        @Override
        public void hideView() {
            if(quaroVanView != null && quaroVanView.getMapSkin()!= null && quaroVanView.getMapSkin().isCardShown()) {
                quaroVanView.getMapSkin().dismissCard();
                // The cast applies to the millisecond difference and then integer division
                // truncates, so 4500 ms is logged as 4 s.
                int dura = (int) (System.currentTimeMillis() - crossingImgShowTime)/1000;
                HintTracker.logCloseEvent(context, "map_crossing_img_close_ck", 1, dura, crossingImgIndex);
            }
        }

        @Override
        public void showPicture(String id, String url, int currDistance) {
            if(quaroVanView == null || quaroVanView.getMapSkin() == null) {
                return;
            }
            crossingImgShowTime = System.currentTimeMillis();
            quaroVanView.getMapSkin().showMessage(url, currDistance);
            // With no current location, the show event logs 0 for latitude and longitude.
            double lat = 0;
            double lng = 0;
            if(currentLocation != null) {
                lat = currentLocation.getLatitude();
                lng = currentLocation.getLongitude();
            }
            lastCrossingId = id;
            crossingImgIndex = currDistance;
            HintTracker.logShowEvent("map_crossing_img_sw", orderInfo != null ? orderInfo.getOrderId() : "", id,
                    lat, lng);
        }

        @Override
        public void showFloatText(String id, String url, int currDistance, int status) {
        }


    };

    public PickupBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
        super(view);
        SctxDataManager.getInstance(view.getApplicationContext()).setTripFlag(false);
        // The listener is registered for the whole life of this object and removed only in stop.
        RouteHintManager.getInstance(context).addListener(crossingImgListener);
        LightNavPackHelper.getInstance().setRecording(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Marks the hint manager destroyed, drops the start-nav runnable and cancels any pending
        // camera reset posted by onRouteReady.
        RouteHintManager.getInstance(context).setDestroyed(true);
        newRouteRunnable = null;
        if (handler != null) {
            handler.removeCallbacks(resetCameraRunnable);
        }
    }
    
    protected void setNavEndPoint(RoutePoint endPoint) {
        navEndPoint = endPoint;
        // Updates the shared trip data, the nav view's end name (only when non-empty and navView
        // exists) and the order end point for the current route id.
        xData.setDestination(endPoint);
        if (navView != null && navEndPoint != null && !TextUtils.isEmpty(navEndPoint.name)) {
            navView.setNavEndName(navEndPoint.name);
        }
        if (navEndPoint != null) {
            MapUtils.logDebug("PickupBusinessImpl_GL", "setNavEndPoint = " + navEndPoint.toString());
        }
        SctxDataManager.getInstance(context).setOrderEndPoint(endPoint, getRouteId());
    }

    @Override
    public void bindRoute(NavListenerBase contract) {
        if (contract == null) {
            return;
        }
        // End point and bubble info are set before super.bindRoute so the base sees them;
        // A contract without an origin leaves startPoint null until a route change brings one.
        setNavEndPoint(contract.getDestinationPoint());
        routeInfo = contract.getBubbleInfo();
        super.bindRoute(contract);
        if (startPoint != null) {
            StreetViewEngine.getInstance(context).updateDriverLocation(startPoint.latLng.latitude,
                    startPoint.latLng.longitude);
        }

        // For a passenger-pickup contract, isJp hides the nav cards. Otherwise the card shows
        // "wait" with the destination name until an ETA arrives.
        if (contract instanceof PassengerPickupScene && mainMapView != null) {
            if (MapUtils.isJp(context)) {
                mainMapView.hideNavCards();
            } else {
                mainMapView.updateEtaAndDestination("wait",
                        navEndPoint == null ? "" : navEndPoint.name);
            }
        }
        // The delayed start runs only when revision is disabled. naviClicked makes the first run
        // start navigation. Runs posted later by updateBounds find it set and only change the
        // destination when pendingReroute is true.
        if (!ConfigHolder.getInstance().isRevisionEnabled()) {
            newRouteRunnable = new Runnable() {
                @Override
                public void run() {
                    if (orderController != null
                        && !MapUtils.isJp(PickupBusinessImpl_GL.this.context)) {
                        if (!naviClicked) {
                            naviClicked = true;
                            orderController.startNav(true, false, getNavEndPoint(),
                                                                getRouteId(), 1);
                        } else if (pendingReroute) {
                            pendingReroute = false;
                            orderController.modifyNavDest(getNavEndPoint(), getRouteId(), 1);
                        }
                    }
                }
            };
            // Runs 10000 ms after binding.
            handler.postDelayed(newRouteRunnable, 10000);
        }
        MapUtils.logDebug("PickupBusinessImpl_GL", "--start");
        LightNavPackHelper.getInstance().setOrderInfo(orderInfo);

        initPsgLocationOrWalking();
        // 埋点
        trackElements();
    }
    
    @Override
    public void updateBounds(RoutePoint startPoint, EndPoint routeInfo, RoutePoint endPoint) {
        // A null start point is ignored. With no network, a toast is shown and nothing is stored,
        // so the old points and view stay as they were.
        if (startPoint == null) {
            return;
        }
        if (!MapUtils.isNetworkConnected(context)) {
            MapUtils.showToastWithDuration(context,
                                           context.getResources().getString(2131824396),
                                           1);
            return;
        }
        // Only a new or different start point reroutes; an equal one skips to the field and view
        // refresh. The new pickup point becomes the navigation end point, and the cards show its
        // name with "wait".
        if (this.startPoint == null || !this.startPoint.equals(startPoint)) {
            setNavEndPoint(startPoint);
            pendingReroute = true;
            if (quaroVanView != null && quaroVanView.getMapSkin() != null
                && quaroVanView.getMapSkin().getNavCardView() != null) {
                quaroVanView.getMapSkin().getNavCardView().setDestination(navEndPoint.name);
                quaroVanView.getMapSkin().getNavCardView().setEtaText("wait");
                if (quaroVanView.getMapSkin().getStreetView() != null) {
                    quaroVanView.getMapSkin().getStreetView().setDestinationText(navEndPoint.name);
                }
            }
            MapUtils.logDebug("PickupBusinessImpl_GL", "modifyRoutes launch Navigation");
            if (newRouteRunnable != null) {
                // Reposted for another 10 s. Once navigation has started, that run takes the
                // pendingReroute branch and calls modifyNavDest.
                handler.postDelayed(newRouteRunnable, 10000);
            }
            if (mainMapView != null) {
                mainMapView.setDestination2(startPoint.latLng, null);
            }
            updateInnerNavRoute(startPoint, null);
        }
        // A route with a positive time clears the multi-route group by passing an empty id.
        if (routeInfo != null && routeInfo.time > 0 && mainMapView != null) {
            mainMapView.setMultiSctxGroup("");
        }
        // Stored before updateNavView, which draws markers and pass points from these fields.
        this.endPoint = endPoint;
        this.startPoint = startPoint;
        this.routeInfo = routeInfo;
        updateNavView();
        scheduleMoveCamera();
        super.updateBounds(startPoint, routeInfo, endPoint);
    }
    
    @Override
    public void onRouteCleared() {
    }
    
    @Override
    public RoutePoint getNavEndPoint() {
        return navEndPoint;
    }


    @Override
    protected void onStartNavHook() {
        switchCameraMode(null);
    }



}
