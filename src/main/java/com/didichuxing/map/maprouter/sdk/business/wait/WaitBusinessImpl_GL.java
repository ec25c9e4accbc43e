/*
 * Drives the driver map while waiting for the passenger at pickup: it draws start, end and
 * pass-point markers, routes to the pickup point and tracks map elements. bindRoute sets up state
 * in order, and by the end it has started passenger location or walking, started Bluetooth, played
 * a parking prompt and begun element tracking. updateBounds reacts to a moved pickup or
 * destination, rerouting only when the start changes. Bluetooth is stopped on both stop and
 * destroy, and stop also untracks elements and stops passenger location before calling the
 * superclass.
 */
package com.didichuxing.map.maprouter.sdk.business.wait;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.global.component.bluetooth.server.ServerState;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.BluetoothHelper;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import bluetooth.BluetoothReadData;
import bluetooth.BluetoothCallback;

import app.map.track.EventLogger;

import mapconfig.MapLayerFlags;

import app.traffic.model2.PassPointItem;

import route.RoutePoint;
import route.EndPoint;

import searchroute.SearchRouteCallback;

import app.tts2.Tts;
import com.didichuxing.driver.sdk.tts.Priority;

import app.dispatch.DriverRouteBusiness;

import app.mapnav2.RouteNavPresenter;

public class WaitBusinessImpl_GL extends CommonWaitBusinessImpl_GL {

    /**
     * Pass-point data shown as a marker bubble; bindRoute sets it from the contract and
     * updateBounds replaces it with its EndPoint argument.
     */
    private EndPoint bubbleInfo;


    public WaitBusinessImpl_GL(IQuaroVanContract$IViewInternal iViewInternal) {
        super(iViewInternal);
        // The wait scene clears the shared trip flag that the carpool send-off sets.
        SctxDataManager.getInstance(iViewInternal.getApplicationContext()).setTripFlag(false);
    }

    private void updateBluetoothState(boolean bind) {
        if (null != mainMapView) {
            mainMapView.updateBluetoothOpenState(bind);
        }
    }

    private void playShortParkingTts() {
        try {
            // Parking states 1 and 2 trigger a spoken prompt and a log event, and the status is
            // then reset to 0 so the same state is not announced twice; any exception only gets
            // logged.
            if (context == null || xData == null) {
                return;
            }
            int state = xData.getParkingStatus();
            MapUtils.logDebug("WaitBusinessImpl_GL", "get point parking: " + state);
            if (state == 1 || state == 2) {
                Tts.speakTextAsync(context.getString(2131821862), Priority.fromInt(3));
                EventLogger.logShortParking(orderInfo);
            }
            xData.setParkingStatus(0);
        } catch (Exception e) {
            MapUtils.logDebug("WaitBusinessImpl_GL", "Exception in playTtsForShortParking");
        }
    }

    @Override
    public void onEtaReceived(int etaValue, int eda) {
        // ETA values are handed on to the passenger location update rather than shown as progress.
        startPsgLocationUpdate(etaValue, "WaitBusinessImpl_GL");
    }

    @Override
    public void onPause3() {

    }

    protected void updateCurrentPoint(RoutePoint currentPoint) {
        // Uses xData without a null check, unlike playShortParkingTts.
        xData.setCurrentPoint(currentPoint);
    }

    @Override
    public void updateRouteInfo(PassPointItem routeInfo) {
        super.updateRouteInfo(routeInfo);
        MapUtils.logDebug("WaitBusinessImpl_GL","onNewNaviRoute");
        // Only the camera refresh is skipped after stopping; the superclass update has already
        // run.
        if (stopped || quaroVanView == null ) {
            MapUtils.logDebug("WaitBusinessImpl_GL","onNewNaviRoute return when param err");
            return;
        }
        scheduleCameraUpdate(true, 500);
    }

    @Override
    public void applyNavConfig(NavListenerBase contract) {
        if (mapConfig != null) {
            // Car and aboard layers plus markers; there is no destination layer here, unlike the
            // send-off scene.
            int oldFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_ABOARD;

            mapConfig.configure(
                    88,
                    99,
                    95,
                    98,
                    93,
                    85,
                    oldFlags | MapLayerFlags.FLAG_MARKERS,
                    true, false, !MapUtils.isJp(context));
        }

    }

    @Override
    public void initComponents() {
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        setMainMapView(new RouteNavPresenter(quaroVanView, mapConfig));
        initFennoLor();
    }

    @Override
    protected void registerMapSkinListeners() {
        // The JP branch registers its own gesture listener and skips the superclass listeners; if
        // the view, map view or map is missing, nothing is registered.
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
    public void stop(Callback2 callback, IncomingSceneType sceneType) {
        // Untracking and stopping passenger location come before super.stop, and Bluetooth is
        // stopped afterwards.
        untrackElements();
        stopPsgLocation();
        super.stop(callback, sceneType);
        BluetoothHelper.stop();
    }

    @Override
    public void updateNavView() {
        if (mapOverlay != null) {
            mapOverlay.updateStartMarker(startPoint == null ? null : startPoint.latLng);
            if (context != null && MapUtils.isJp(context)) {
                // On JP the aboard icon is replaced with a drawable resource before the end marker
                // is drawn.
                mapOverlay.setAboardIcon(context.getResources().getDrawable(2131234040));
            }
            mapOverlay.updateEndMarker(endPoint == null ? null : endPoint.latLng);
            mapOverlay.setPassPoints(bubbleInfo);
        }
    }

    @Override
    public void updateNavInfo() {
        if (mainMapView != null && startPoint != null && contract != null) {
            // Routes from the current location to the pickup startPoint, using the contract's
            // bubble info, and skips when any of presenter, startPoint or contract is missing.
            mainMapView.startRouteWithPoint(LocationUtils.fromDidiLocationFull(currentLocation),
                    startPoint.latLng, contract.getBubbleInfo(), true);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Bluetooth is stopped here too, so it is shut down whether the scene ends through stop or
        // destroy.
        BluetoothHelper.stop();

    }

    @Override
    public void bindRoute(NavListenerBase contract) {
        if (contract == null) {
            return;
        }

        // bubbleInfo and the end marker are set before super.bindRoute runs.
        bubbleInfo = contract.getBubbleInfo();
        if (contract.getDestinationPoint() != null && (mapOverlay != null)) {
            mapOverlay.updateEndMarker(contract.getDestinationPoint().latLng);
        }

        super.bindRoute(contract);
        // Runs after super.bindRoute, so it publishes startPoint as it stands after that call.
        updateCurrentPoint(startPoint);

        // In revision mode the nav cards are hidden on JP, or the header shows a blank ETA with
        // the pickup name; otherwise the light card is hidden.
        if (HawaiiRevisionHelper.getInstance().isRevision()) {
            if (mainMapView != null) {
                if (MapUtils.isJp(context)) {
                    mainMapView.hideNavCards();
                } else {
                    mainMapView.updateEtaAndDestination("", (startPoint == null ? "" : startPoint.name));
                }
            }

        } else {
            if (quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
            }
        }

        initPsgLocationOrWalking();
        initBluetooth();

        // The parking prompt plays once per bind, after Bluetooth has started, and element
        // tracking begins last.
        playShortParkingTts();

        trackElements();
    }


    @Override
    public void updateBounds(RoutePoint startPoint, EndPoint endPoint, RoutePoint destPoint) {
        // A missing start or destination ignores the update entirely, and with no network a toast
        // is shown and all state is left untouched.
        if (startPoint == null || destPoint == null) {
            return;
        }
        if (!MapUtils.isNetworkConnected(context)) {
            MapUtils.showToastWithDuration(context, context.getResources().getString(2131824396), 1);
            return;
        }

        //有变化时才更新起点
        if (this.startPoint == null || !this.startPoint.equals(startPoint)) {
            if (mainMapView != null) {
                // 更新路线起点
                mainMapView.setDestination2(startPoint.latLng, null);
            }

            // 更新路线
            updateInnerNavRoute(startPoint, null);
        }

        // An EndPoint with a positive time clears the multi-group with an empty string.
        if (endPoint != null && endPoint.time > 0 && mainMapView != null) {
            mainMapView.setMultiSctxGroup("");
        }

        // The destPoint argument becomes the end marker position, while the EndPoint argument
        // becomes the pass-point bubble.
        this.endPoint = destPoint;
        this.startPoint = startPoint;
        updateCurrentPoint(startPoint);

        this.bubbleInfo = endPoint;

        updateNavView();
        scheduleMoveCamera();

        super.updateBounds(startPoint, endPoint, destPoint);
    }

    private void initBluetooth() {
        Context ctx = context;
        String orderid = orderInfo != null ? orderInfo.getOrderId() : "";
        WaitBusinessImpl_GL constContext = this;
        // Bluetooth reports its state back to the presenter, and a start listener forwards the
        // started flag to updateBluetoothState through the captured instance.
        BluetoothHelper.start(ctx, orderid, new BluetoothCallback() {
            @Override
            public void onStateChange(ServerState state) {
                if (mainMapView != null && state != null) {
                    MapUtils.logDebug("WaitBusinessImpl_GL", "BluetoothManager onStateChange: " + state);
                    // Only an advertiser-open failure or an add-service failure marks Bluetooth as
                    // off; other states are just logged.
                    if (state == ServerState.OpenAdvertiserFailure || state == ServerState.AddServiceFailure) {
                        mainMapView.setBluetoothState(false);
                    }
                }
            }

            @Override
            public BluetoothReadData getReadData() {
                // Without a current location an empty data object is returned, and any throwable
                // while filling or logging it is swallowed.
                BluetoothReadData bluetoothReadData = new BluetoothReadData();
                try {
                    if (null != currentLocation) {
                        bluetoothReadData.setLatLng(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                        bluetoothReadData.setBearing(currentLocation.getBearing());
                        bluetoothReadData.setSpeed(currentLocation.getSpeed());
                    }
                    MapUtils.logDebug("WaitBusinessImpl_GL", "BluetoothManager getReadData: " + bluetoothReadData.toString());
                } catch (Throwable throwable) {
                }
                return bluetoothReadData;
            }
        }, hasStarted -> constContext.updateBluetoothState(hasStarted));
    }

    @Override
    public RoutePoint getNavEndPoint() {
        // The wait scene exposes no navigation end point.
        return null;
    }

}
