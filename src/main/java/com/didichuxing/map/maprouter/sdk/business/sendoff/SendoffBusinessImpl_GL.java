/*
 * Runs the send-off navigation flow for one order by choosing and maintaining the navigation
 * target. bindRoute picks the target, and updateBounds picks it again when the via points or the
 * destination change. setNavEndPoint passes each new target on to the order data, the end-name
 * component and SctxDataManager. The target is the first via point with status 0, otherwise the
 * contract's origin point, and the same choice decides which map layers are shown. When revision
 * is off, bindRoute creates a delayed runnable that starts navigation once, and after a target
 * change sets rerouteLaunched it changes the destination instead. stop leaves the tracked scene,
 * hides the light card, cancels pending runnables and reports data.
 */
package com.didichuxing.map.maprouter.sdk.business.sendoff;

import mapconfig.MapLayerFlags;

import android.text.TextUtils;

import app.dispatch.DriverRouteBusiness;
import app.dispatch.OrderRouteBusiness;
import app.navi.track.LightNavPackHelper;
import app.navi.track.NaviDispatcher;
import app.traffic.model2.PassPointItem;

import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.modules.bestview.BestViewMode;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import app.map.contract.DropOffScene;

import map.nav.NavModelChecker;

import route.EndPoint;
import route.RoutePoint;

import app.mapdriver.ConfigHolder;

import searchroute.SearchRouteCallback;


public class SendoffBusinessImpl_GL extends CommonSendoffBusinessImpl_GL {

    /**
     * Holds the current via-point result; updateBounds compares each incoming result against it to
     * decide whether the route changed.
     */
    private EndPoint routeResult;

    /**
     * 用于存储终点信息
     */
    private RoutePoint navEndPoint;

    /**
     * Set by updateBounds when the target changes; the delayed nav runnable clears it and calls
     * modifyNavDest once.
     */
    private boolean rerouteLaunched = false;
    /**
     * Created in initComponents; setNavEndPoint skips pushing the name while this is null, so
     * initComponents applies any name set earlier.
     */
    private OrderRouteBusiness navEndComponent;

    public SendoffBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
        super(view);
        // Send-off shows the start icon, so both the light and full scenes include start-icon
        // checks.
        hideStartIcon = false;
        SctxDataManager.getInstance(view.getApplicationContext()).setTripFlag(false);
    }

    @Override
    public RoutePoint getNavEndPoint() {
        return navEndPoint;
    }

    @Override
    protected void onStartNavHook() {
        switchCameraMode(null);
    }

    @Override
    public void onEtaReceived(int eta, int etaDist) {
        // Progress reaches the contract only when one is bound; updateRemainDistance runs either
        // way.
        if (contract != null) {
            contract.onNavProgress(eta, etaDist);
        }
        updateRemainDistance(eta, etaDist);
    }

    @Override
    public void updateRouteInfo(PassPointItem passPointItem) {
        super.updateRouteInfo(passPointItem);
        MapUtils.logDebug("SendoffBusinessImpl_GL", "onNewNaviRoute");
        // super.updateRouteInfo has already run even when this method returns early here.
        if (stopped || quaroVanView == null || passPointItem == null) {
            MapUtils.logDebug("SendoffBusinessImpl_GL", "onNewNaviRoute return when param err");
            return;
        }

        if (passPointItem.isRerouting()) {
            MapUtils.showToastWithDuration(context, context.getString(2131821923), 3);
        }
        // Uses the first point of the map view's route list as the new end position and falls back
        // to the pass point item's target; the current name is kept, and nothing changes if no end
        // point exists yet.
        if (mainMapView != null && mainMapView.getRouteList() != null && mainMapView.getRouteList().size() > 0) {
            if(navEndPoint != null) {
                setNavEndPoint(new RoutePoint(mainMapView.getRouteList().get(0).position, navEndPoint.name));
            }
        } else {
			if(navEndPoint != null) {
                setNavEndPoint(new RoutePoint(passPointItem.getTargetPoint(), navEndPoint.name));
            }
        }
        scheduleMoveCamera();
        scheduleNewRouteCallback();
    }

    @Override
    public void applyNavConfig(NavListenerBase contract) {
        if (mapConfig != null) {
			// Bubble points add the pass points' layer. The destination is left out of visibleFlags
			// even though it stays in layerFlags.
			mapConfig.configure(99, 97, 98, 96, 94, 88, MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_MARKERS, true, false, !MapUtils.isJp(context));
            // Any via points add the pass-points layer to both flag sets, replacing the flags that
            // configure just set.
            if (contract.getBubbleInfo() != null && contract.getBubbleInfo().points != null && contract.getBubbleInfo().points.size() > 0) {
                mapConfig.layerFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_MARKERS;
                mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS | MapLayerFlags.FLAG_MARKERS;
            }
        }
    }

    @Override
    public void initComponents() {
        // navEndComponent also serves as mainMapView, so end-name updates and route drawing go to
        // one object.
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        navEndComponent = new OrderRouteBusiness(quaroVanView, mapConfig);
        if (navEndPoint != null && !TextUtils.isEmpty(navEndPoint.name)) {
            navEndComponent.setNavEndName(navEndPoint.name);
        }
        setMainMapView(navEndComponent);
        setBizController(new NaviDispatcher(quaroVanView, this));
        initFennoLor();
    }

    @Override
    protected void registerMapSkinListeners() {
        // In the isJp case the parent registration is skipped and only the gesture listener,
        // search-route init and a camera move happen; a missing map makes it return silently.
        if (MapUtils.isJp(context)) {
            if (quaroVanView == null || quaroVanView.getMapView() == null || quaroVanView.getMapView().getMap() == null) {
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
        // The camera reset waits 5000 ms under isDMapDNav and 3000 ms otherwise.
        long delayMs = NavModelChecker.isDMapDNav() ? 5000L : 3000L;
        if (handler != null) {
            handler.postDelayed(resetCameraRunnable, delayMs);
        }
    }

    @Override
    public void stop(final Callback2 callback, final IncomingSceneType incomingSceneType) {
        MapUtils.logDebug("SendoffBusinessImpl_GL", "--stop");
        // clearElements runs first on every path, before the parent stop.
        clearElements();
        if (null != callback) {
            MapUtils.logDebug("SendoffBusinessImpl_GL", "stoplightnavi with callback");
            if (null != quaroVanView && null != quaroVanView.getMapSkin()
                    && null != quaroVanView.getMapSkin().getRouteModel()) {
                // With a callback and a route model, the parent stop waits until the light card
                // hide completes; without a route model it runs at once.
                Callback2 ondestroycallback = new Callback2() {
                    @Override
                    public void run() {
                        SendoffBusinessImpl_GL.super
                                .stop(callback, incomingSceneType);
                    }
                };
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(ondestroycallback);
            } else {
                super.stop(callback, incomingSceneType);
            }
        } else {
            MapUtils.logDebug("SendoffBusinessImpl_GL", "stoplightnavi without callback");
            // Without a callback, the card hide is sent with no completion and the parent stop
            // follows immediately.
            if (null != quaroVanView && null != quaroVanView.getMapSkin()
                    && null != quaroVanView.getMapSkin().getRouteModel()) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
            }
            super.stop(null, incomingSceneType);
        }
        // On the deferred path the parent stop may still be pending when these runnables are
        // cancelled.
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
            mapOverlay.updateStartMarker(startPoint == null ? null : startPoint.latLng);
            mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
            mapOverlay.setPassPoints(routeResult);
            // Any via points add LightViaIcon to the light scene's inner checks, but only if
            // onPostInit has already built sceneConfig.
            if (routeResult != null && routeResult.points != null && routeResult.points.size() > 0) {
                if (sceneConfig != null) {
                    sceneConfig.addInnerElement(InnerCheckElement.LightViaIcon);
                }
            }
        }
    }

    /**
     * Stores the end point, mirrors it into the map session and SctxDataManager, and pushes a
     * non-empty name to navEndComponent. A null routePoint is still stored.
     */
    protected void setNavEndPoint(final RoutePoint routePoint) {
        navEndPoint = routePoint;
        xData.setDestination(navEndPoint);
        if (navEndComponent != null && navEndPoint != null && !TextUtils.isEmpty(navEndPoint.name)) {
            navEndComponent.setNavEndName(navEndPoint.name);
        }
        if (navEndPoint != null) {
            MapUtils.logDebug("SendoffBusinessImpl_GL", "setNavEndPoint = " + navEndPoint.toString());
        }

        // This passes the endPoint field, the contract's origin point, and not navEndPoint.
        SctxDataManager.getInstance(this.context).setOrderEndPoint(endPoint, getRouteId());
    }

    @Override
    public void updateNavInfo() {
        // If mainMapView, endPoint or contract is null, no route request is made.
        if (mainMapView != null && null != endPoint && contract != null) {
            mainMapView.startRouteWithPoint(LocationUtils.fromDidiLocationFull(currentLocation), endPoint.latLng, contract.getBubbleInfo(), true);
        }
    }

    @Override
    public void onRouteCleared() {

    }

    @Override
    public void bindRoute(final NavListenerBase contract) {
        if (null == contract) {
            return;
        }
        // endPoint takes the contract's origin point, which is also the fallback navigation
        // target.
        endPoint = contract.getOriginPoint();
        routeResult = contract.getBubbleInfo();
        // 取第一个 status 为 0 的途经点作为导航终点，没有则用乘客终点
        if (null != routeResult && null != routeResult.points && routeResult.points.size() > 0) {
            boolean isOnline = false;
            // With point statuses [1, 0, 0] the second point becomes the target; with [1, 1] the
            // loop finds none and the origin point is used.
            for (RoutePoint routePointItem : routeResult.points) {
                if (routePointItem.status == 0) {
                    isOnline = true;
                    setNavEndPoint(routePointItem);
                    cameraController.setMode(BestViewMode.BESTVIEW);
                    break;
                }
            }
            if (!isOnline) {
                setNavEndPoint(contract.getOriginPoint());
                cameraController.setMode(BestViewMode.BESTVIEW);
            }
        } else {
            setNavEndPoint(contract.getOriginPoint());
            cameraController.setMode(BestViewMode.BESTVIEW);
        }
        // The parent bindRoute runs only after the target and camera mode are set.
        super.bindRoute(contract);

        if ((contract instanceof DropOffScene) && mainMapView != null) {
            if (MapUtils.isJp(context)) {
                mainMapView.hideNavCards();
            } else {
                // Outside isJp the card shows "wait" and the target name, or an empty string if
                // there is no target.
                mainMapView.updateEtaAndDestination("wait", (navEndPoint == null ? "" : navEndPoint.name));
            }
        }
        if (!ConfigHolder.getInstance().isRevisionEnabled()) {
            newRouteRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable never acts in the isJp case or without an orderController.
                    if (orderController == null || MapUtils.isJp(context)) {
                        return;
                    }
                    // The first run starts navigation and sets naviClicked; later runs act only
                    // after updateBounds has set rerouteLaunched, so each target change leads to
                    // one modifyNavDest.
                    if (!naviClicked) {
                        naviClicked = true;
                        // isRecommend is true only when the current naviRoute is rerouting.
                        boolean isRecommend = naviRoute != null && naviRoute.isRerouting();
                        orderController.startNav(true, isRecommend, getNavEndPoint(), getRouteId(), 2);
                    } else if (rerouteLaunched) {
                        rerouteLaunched = false;
                        orderController.modifyNavDest(getNavEndPoint(), getRouteId(), 2);
                    }
                }
            };
            // Posted once here with a 10000 ms delay; updateBounds posts it again on each target
            // change.
            handler.postDelayed(newRouteRunnable, 10000L);
        }
        // Registers the light scene only if onPostInit has built sceneConfig.
        trackElements();
        MapUtils.logDebug("SendoffBusinessImpl_GL", "--start");
    }


    @Override
    public void updateBounds(RoutePoint startPoint, EndPoint routeResult, RoutePoint endPoint) {
        if (startPoint == null || endPoint == null) {
            return;
        }

        // When offline, a toast is shown and nothing is updated, not even the stored points.
        if (!MapUtils.isNetworkConnected(context)) {
            MapUtils.showToastWithDuration(context, context.getResources().getString(2131824396), 1);
            return;
        }
        // Takes the change branch when a non-null incoming via result differs from the stored one,
        // or when the end point changed; a null incoming result with the same end point counts as
        // unchanged.
        if (null != routeResult && !routeResult.isSameAs(this.routeResult) || !this.endPoint.equals(endPoint)) {
            // case 1 --- 途径点有变化
            MapUtils.logDebug("SendoffBusinessImpl_GL", "enter if 途径点有变化");
            this.endPoint = endPoint;
            this.startPoint = startPoint;
            this.routeResult = routeResult;


            RoutePoint newEndPoint = null;
            boolean isNightMode = NightModeHelper.isNightModeActive(context);
            if (this.routeResult != null && this.routeResult.points != null
                    && this.routeResult.points.size() > 0) {
                for (RoutePoint it : this.routeResult.points) {
                    // The same rule as bindRoute: the first pending via point becomes the end,
                    // with the pass points' layer shown and the tip in via style (false).
                    if (it != null && it.status == 0) {
                        cameraController.setMode(BestViewMode.BESTVIEW);

                        newEndPoint = it;
                        mapConfig.layerFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_MARKERS;
                        mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_PASS_POINTS | MapLayerFlags.FLAG_MARKERS;

                        IQuaroVanContract$IViewInternal view = quaroVanView;
                        if(view != null && view.getMapSkin() != null && view.getMapSkin().getTipView() != null) {
                            view.getMapSkin().getTipView().setStyle(isNightMode, false);
                            view.getMapSkin().getTipView().show();
                        }

                        break;
                    }
                }

                // With no pending point, navigation targets the origin point. The pass points' layer is
                // dropped and the tip is shown in its other style (true).
                if (newEndPoint == null) {
                    newEndPoint = this.contract.getOriginPoint();
                    cameraController.setMode(BestViewMode.BESTVIEW);
                    mapConfig.layerFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_MARKERS;
                    mapConfig.visibleFlags = mapConfig.layerFlags;

                    IQuaroVanContract$IViewInternal view = quaroVanView;
                    if(view != null && view.getMapSkin() != null && view.getMapSkin().getTipView() != null) {
                        view.getMapSkin().getTipView().setStyle(isNightMode, true);
                        view.getMapSkin().getTipView().show();
                    }
                }
            } else {
                // A missing or empty via list is treated like having no pending point.
                newEndPoint = this.contract.getOriginPoint();
                cameraController.setMode(BestViewMode.BESTVIEW);
                mapConfig.layerFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_MARKERS;
                mapConfig.visibleFlags = mapConfig.layerFlags;

                IQuaroVanContract$IViewInternal view = quaroVanView;
                if(view != null && view.getMapSkin() != null && view.getMapSkin().getTipView() != null) {
                    view.getMapSkin().getTipView().setStyle(isNightMode, true);
                    view.getMapSkin().getTipView().show();
                }
            }


            // Only a real target change calls setNavEndPoint, sets rerouteLaunched and posts the
            // nav runnable again; the same target leaves navigation as it is.
            if (!this.navEndPoint.equals(newEndPoint)) {
                setNavEndPoint(newEndPoint);
                rerouteLaunched = true;
                MapUtils.logDebug("SendoffBusinessImpl_GL", "modifyRoutes launch Navigation");
                if (newRouteRunnable != null) {
                    // When revision is off, this post makes the runnable run again after 10000 ms
                    // and call modifyNavDest.
                    handler.postDelayed(newRouteRunnable, 10000L);
                }

                if (newEndPoint != null) {
                    updateInnerNavRoute(newEndPoint, routeResult);
                }
            }
            // 处理navi card 数据
            IQuaroVanContract$IViewInternal view = quaroVanView;
            if (view != null && view.getMapSkin() != null && view.getMapSkin().getNavCardView() != null) {
                view.getMapSkin().getNavCardView().setDestination(navEndPoint.name);
                // The card shows the target name with ETA text "wait" until a new estimate
                // arrives.
                view.getMapSkin().getNavCardView().setEtaText("wait");
                if (view.getMapSkin().getStreetView() != null) {
                    view.getMapSkin().getStreetView().setDestinationText(navEndPoint.name);
                }
            }

            if (mainMapView != null) {
                mainMapView.setDestination2(this.endPoint.latLng, routeResult);
            }
        } else {
            MapUtils.logDebug("SendoffBusinessImpl_GL", "enter else 途径点无变化");

            // Unchanged via points still replace the stored points, without touching the target or
            // the layers.
            this.endPoint = endPoint;
            this.startPoint = startPoint;
            this.routeResult = routeResult;
        }
        // Both branches redraw the markers, move the camera and pass the bounds to the parent.
        updateNavView();
        scheduleMoveCamera();
        super.updateBounds(startPoint, routeResult, endPoint);
    }
}
