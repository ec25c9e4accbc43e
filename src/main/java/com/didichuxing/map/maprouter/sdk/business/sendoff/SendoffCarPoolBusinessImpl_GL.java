/*
 * Runs the driver map while taking a carpool passenger to drop-off, extending the common send-off
 * flow with a destination and a via point taken from the scene contract. bindRoute fills both
 * points, defers to the superclass, sets the camera and header text, and may schedule an automatic
 * navigation start. updateRouteInfo later moves the destination onto the freshly computed route,
 * while updateNavView and updateNavInfo draw the line and start routing toward the inherited
 * endPoint. stop hides the light card, cancels both pending runnables and reports tracking data.
 */
package com.didichuxing.map.maprouter.sdk.business.sendoff;

import mapconfig.MapLayerFlags;

import android.text.TextUtils;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.modules.bestview.BestViewMode;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import route.RoutePoint;

import searchroute.SearchRouteCallback;

import app.mapdriver.ConfigHolder;

import app.traffic.model2.PassPointItem;

import app.dispatch.DriverRouteBusiness;

import app.mapnav2.RouteNavPresenter;

import app.navi.track.LightNavPackHelper;
import app.navi.track.NaviDispatcher;

import map.nav.NavModelChecker;

import app.map.contract.CarpoolScene;


/**
 * Send-off variant for carpool trips; destination backs getNavEndPoint and the auto-start
 * runnable, while viaPoint only feeds the drawn route line.
 */
public class SendoffCarPoolBusinessImpl_GL extends CommonSendoffBusinessImpl_GL {

    /**
     * Point whose name labels the navigation end; bindRoute creates it and updateRouteInfo only
     * rewrites its latLng, so it stays null if bindRoute never set it.
     */
    private RoutePoint destination;

    /**
     * Extra point passed to mapOverlay.updateLine; when the contract has an origin point it ends
     * up holding that origin, even for a carpool scene that supplied route segments.
     */
    private RoutePoint viaPoint;

    public SendoffCarPoolBusinessImpl_GL(IQuaroVanContract$IViewInternal iViewInternal) {
        super(iViewInternal);
        // The start icon is suppressed, and the shared trip flag is set to true here, whereas the
        // wait scene sets it to false.
        hideStartIcon = true;
        SctxDataManager.getInstance(iViewInternal.getApplicationContext()).setTripFlag(true);
    }

    @Override
    public void onEtaReceived(int etaValue, int eda) {
        // Progress is forwarded to the contract only when one is bound, but the remaining-distance
        // update runs in either case.
        if (contract != null) {
            contract.onNavProgress(etaValue, eda);
        }
        updateRemainDistance(etaValue, eda);
    }

    @Override
    public void updateRouteInfo(PassPointItem routeInfo) {
        super.updateRouteInfo(routeInfo);
        MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","onNewNaviRoute");
        // The superclass update has already run, so only the destination refresh and the new-route
        // callback are skipped once stopped or after the view is gone.
        if (stopped || quaroVanView == null) {
            MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","onNewNaviRoute return when param err");
            return;
        }
        // The position of the first entry in the presenter's route list wins, and the target point
        // of routeInfo is used only when that list is missing or empty.
        if (mainMapView != null && mainMapView.getRouteList() != null && mainMapView.getRouteList().size() > 0) {
            if (destination != null) {
                this.destination.latLng = mainMapView.getRouteList().get(0).position;
            }
        } else if (routeInfo != null) {
            if (destination != null) {
                this.destination.latLng = routeInfo.getTargetPoint();
            }
        }
        scheduleNewRouteCallback();
    }

    @Override
    public void applyNavConfig(NavListenerBase contract) {
        if (mapConfig != null) {
            // Car and destination layers plus markers are passed to configure; the visible set is
            // then widened below.
            int oldFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_DEST;

            mapConfig.configure(
                    99,
                    97,
                    98,
                    96,
                    94,
                    88,
                    oldFlags | MapLayerFlags.FLAG_MARKERS,
                    true,
                    false,
                    !MapUtils.isJp(context));

            // This overwrites the visible layers configure stored, adding the pass points to the
            // layers passed in.
            mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS | MapLayerFlags.FLAG_DEST
                    | MapLayerFlags.FLAG_MARKERS;
        }
    }

    @Override
    public void initComponents() {
        // The overlay, presenter and dispatcher all share the same view and mapConfig, so
        // applyNavConfig needs to have filled mapConfig for them to see its flags.
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));

        setMainMapView(new RouteNavPresenter(quaroVanView, mapConfig));
        setBizController(new NaviDispatcher(quaroVanView, this));
        initFennoLor();
    }

    @Override
    protected void registerMapSkinListeners() {
        // On the JP branch this registers its own gesture listener and route search instead of the
        // superclass listeners; when the view, map view or map is missing it returns and registers
        // nothing at all.
        if(MapUtils.isJp(context)) {
            if(quaroVanView == null || quaroVanView.getMapView() == null || quaroVanView.getMapView().getMap() == null) {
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
        // The camera reset waits 5000 ms under the DMapDNav model and 3000 ms otherwise.
        long delay = NavModelChecker.isDMapDNav() ? 5 * 1000L : 3 * 1000L;
        if (handler != null) {
            handler.postDelayed(resetCameraRunnable, delay);
        }
    }


    @Override
    protected long getPassPointTimestamp() {
        // Always 0 for carpool send-off.
        return 0;
    }

    @Override
    public void stop(final Callback2 callback, final IncomingSceneType sceneType) {
        MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","--stop");
        clearElements();
        if (callback != null) {
            MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","stoplightnavi with callback");
            // With a callback, super.stop runs only when the light-card hide completes, so it can
            // run after the runnable removal and data report below; with no route model it runs at
            // once.
            if (quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(new Callback2() {
                    @Override
                    public void run() {
                        SendoffCarPoolBusinessImpl_GL.super.stop(callback,sceneType);
                    }
                });
            } else {
                super.stop(callback,sceneType);
            }

        } else {
            MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","stoplightnavi without callback");
            if (quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                // Without a callback the card hide is fired and super.stop runs immediately,
                // without waiting for it.
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
            }
            super.stop(null,sceneType);
        }
        // Both delayed tasks are cancelled so neither an automatic navigation start nor a camera
        // reset fires after stopping.
        if (newRouteRunnable != null && handler != null) {
            handler.removeCallbacks(newRouteRunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(resetCameraRunnable);
        }

        LightNavPackHelper.getInstance().reportData();
    }

    @Override
    public void updateNavView() {
        if (mapOverlay != null) {
            // The route line is drawn through wayPoints plus viaPoint.
            mapOverlay.updateLine(wayPoints, false, viaPoint, false);
        }
    }

    @Override
    public void updateNavInfo() {
        if (mainMapView != null && endPoint != null) {
            // Routing goes from the current location to the inherited endPoint, while the
            // displayed end name comes from destination, so the two can differ.
            mainMapView.startRoute(LocationUtils.fromDidiLocationFull(currentLocation), endPoint.latLng, wayPoints, true);
            if (destination != null && !TextUtils.isEmpty(destination.name)) {
                mainMapView.setNavEndName(destination.name);
            }
        }
    }

    @Override
    public void bindRoute(final NavListenerBase contract) {
        if (contract != null) {
            // The first route segment becomes both destination and via point; with no segments,
            // the origin point becomes the destination and viaPoint is left as it was.
            if (contract instanceof CarpoolScene) {
                if (contract.getRouteSegments() != null && contract.getRouteSegments().size() > 0) {
                    RoutePoint point = contract.getRouteSegments().get(0);
                    this.destination = new RoutePoint(point.getLatLng(), point.getName());
                    this.viaPoint = new RoutePoint(point.getLatLng(), point.getName());
                } else if (contract.getOriginPoint() != null){
                    this.destination = new RoutePoint(contract.getOriginPoint().latLng,contract.getOriginPoint().name);
                }
            }
        }
        // This runs for any contract, so an available origin point always replaces the via point
        // set above.
        if (contract != null && contract.getOriginPoint() != null) {
            viaPoint = new RoutePoint(contract.getOriginPoint().latLng, contract.getOriginPoint().name);
        }
        super.bindRoute(contract);
        if (contract instanceof CarpoolScene) {

            cameraController.setMode(BestViewMode.BESTVIEW);

            if (mainMapView != null) {
                if (MapUtils.isJp(context)) {
                    mainMapView.hideNavCards();
                } else {
                    if (destination != null) {
                        // With a destination the ETA slot shows "wait" beside its name; otherwise
                        // both fields are blank.
                        mainMapView.updateEtaAndDestination("wait", destination.name);
                    } else {
                        mainMapView.updateEtaAndDestination("", "");
                    }
                }
            }
        }
        // When revision is disabled, navigation starts automatically 10 seconds later, at most
        // once thanks to naviClicked, and never on JP; stop removes this runnable if it is still
        // pending.
        if (!ConfigHolder.getInstance().isRevisionEnabled()) {
            newRouteRunnable = new Runnable() {
                @Override
                public void run() {
                    if (orderController != null && !naviClicked) {
                        if (!MapUtils.isJp(context)) {
                            naviClicked = true;
                            // The end point passed here is destination, through getNavEndPoint.
                            orderController.startNav(true, false, getNavEndPoint(), getRouteId(), 2);
                        }
                    }
                }
            };

            handler.postDelayed(newRouteRunnable, 10 * 1000);
        }
        trackElements();
        MapUtils.logDebug("SendoffCarPoolBusinessImpl_GL","--start");
    }

    @Override
    public void onPause3() {

    }

    @Override
    public RoutePoint getNavEndPoint() {
        // Null until bindRoute finds a route segment or an origin point.
        return destination;
    }

    @Override
    protected void onStartNavHook() {
        // Starting navigation switches the camera mode with a null argument.
        switchCameraMode(null);
    }
}
