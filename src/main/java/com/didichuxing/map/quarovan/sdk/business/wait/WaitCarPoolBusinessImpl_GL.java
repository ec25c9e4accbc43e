/*
 * Drives the map while a carpool driver waits, building on the common wait business. bindRoute is
 * the main entry point. It takes the first route segment as the start point and starts a Bluetooth
 * server that hands out the current location and reports its state to the main map view. It then
 * hands off to the parent and may announce short parking by voice. The overlay and main view made
 * in initComponents are redrawn from the inherited way points, end point and the stored start
 * point. Element tracking starts in bindRoute and is undone in stop, and both stop and destroy
 * stop the Bluetooth server.
 */
package com.didichuxing.map.quarovan.sdk.business.wait;

import com.didi.map.global.component.bluetooth.server.ServerState;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.BluetoothHelper;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.maprouter.sdk.business.wait.CommonWaitBusinessImpl_GL;
import com.didichuxing.map.quarovan.sdk.latin.R;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import bluetooth.BluetoothCallback;
import bluetooth.BluetoothReadData;
import app.dispatch.DriverRouteBusiness;
import mapconfig.MapLayerFlags;
import app.mapnav2.RouteNavPresenter;
import route.RoutePoint;
import searchroute.SearchRouteCallback;
import app.tts2.Tts;
import com.didichuxing.driver.sdk.tts.Priority;
import app.map.track.EventLogger;
import app.traffic.model2.PassPointItem;

/**
 * Japan is handled differently from other markets, as tested by MapUtils.isJp, for skin listeners,
 * map config and the revision layout.
 */
public class WaitCarPoolBusinessImpl_GL extends CommonWaitBusinessImpl_GL {

    /**
     * Sets the trip flag on the shared SctxDataManager once the parent has taken the view.
     */
    public WaitCarPoolBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
        super(view);
        SctxDataManager.getInstance(view.getApplicationContext()).setTripFlag(true);
    }

    @Override
    public void onEtaReceived(int distance, int time) {
        // Passes distance and time through unchanged; they are dropped while contract is null.
        if (contract != null) {
            contract.onNavProgress(distance, time);
        }
    }

    @Override
    public void updateRouteInfo(PassPointItem passPointItem) {
        MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "onNewNaviRoute");
        // The parent update runs first, so only camera scheduling is skipped once stopped or when
        // the view is gone.
        super.updateRouteInfo(passPointItem);

        if (stopped || quaroVanView == null) {
            MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "onNewNaviRoute return when param err");
            return;
        }
        scheduleMoveCamera();
    }

    @Override
    public void applyNavConfig(NavListenerBase navViewInterface) {
        if (mapConfig == null) {
            return;
        }
        // The final argument is false in Japan and true elsewhere.
        mapConfig.configure(88, 99, 95, 98, 93, 85, MapLayerFlags.FLAG_ABOARD | MapLayerFlags.FLAG_CAR, true, false, !MapUtils.isJp(context));
        // Set after configure, so these visible flags replace whatever configure left. They add
        // destination and pass points to the car and aboard layers.
        mapConfig.visibleFlags = MapLayerFlags.FLAG_CAR | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_ABOARD | MapLayerFlags.FLAG_PASS_POINTS;
    }

    @Override
    public void initComponents() {
        // The overlay and main view must exist before bindRoute and the update methods, which skip
        // their work while either is null.
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        setMainMapView(new RouteNavPresenter(quaroVanView, mapConfig));
        initFennoLor();
    }

    @Override
    protected void registerMapSkinListeners() {
        if (MapUtils.isJp(context)) {
            // In Japan the parent registration is not run. If any of view, map view or map is
            // missing, nothing is registered and no camera move is scheduled.
            if (quaroVanView != null && quaroVanView.getMapView() != null && quaroVanView.getMapView().getMap() != null) {
                quaroVanView.getMapView().getMap().addOnMapGestureListener(mapGestureListener);
                SearchRouteCallback.init(quaroVanView.getApplicationContext());
                scheduleMoveCamera();
            }
        } else {
            super.registerMapSkinListeners();
        }

    }

    @Override
    public void stop(Callback2 callback, IncomingSceneType type) {
        // Tracking is undone before the parent stops. Bluetooth is stopped afterwards, and destroy
        // stops it too in case stop is not reached.
        untrackElements();
        super.stop(callback, type);
        BluetoothHelper.stop();
    }

    @Override
    public void updateNavView() {
        if (mapOverlay != null) {
            // The line runs from the way points to endPoint. The start marker comes from
            // routeInfo, so it only appears after bindRoute has found a segment.
            mapOverlay.updateLine(wayPoints, false, endPoint, false);

            if (routeInfo != null) {
                mapOverlay.updateStartMarker(routeInfo.latLng);
            }
        }
    }

    @Override
    public void updateNavInfo() {
        // Needs endPoint; the current location is converted to a full location before routing.
        if (mainMapView != null && endPoint != null) {
            mainMapView.startRoute(LocationUtils.fromDidiLocationFull(currentLocation), endPoint.latLng, wayPoints, true);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        BluetoothHelper.stop();
    }

    /**
     * Start point copied from the first route segment in bindRoute. It stays null until then, or
     * when the contract has no segments.
     */
    private RoutePoint routeInfo;

    @Override
    public void bindRoute(NavListenerBase quaroVanContract) {
        // Starts tracking before anything else; stop undoes it through untrackElements.
        trackElements();

        if (quaroVanContract != null && quaroVanContract.getRouteSegments() != null && !quaroVanContract.getRouteSegments().isEmpty()) {
            RoutePoint point = quaroVanContract.getRouteSegments().get(0);
            if (mapOverlay != null) {
                mapOverlay.updateStartMarker(point.getLatLng());
            }
            routeInfo = new RoutePoint(point.getLatLng(), point.getName());
        }

        // Bluetooth starts before the parent binds the route, with an empty order id when
        // orderInfo is null.
        initBluetoothManager();
        super.bindRoute(quaroVanContract);
        playShortParkingTts();

        // In revision mode Japan hides the nav cards. Elsewhere the ETA text is blanked and the
        // start name is shown, or an empty name if routeInfo is null.
        if (HawaiiRevisionHelper.getInstance().isRevision() && mainMapView != null) {
            if(MapUtils.isJp(context)){
                mainMapView.hideNavCards();
            }else{
                mainMapView.updateEtaAndDestination("", routeInfo != null ? routeInfo.name : "");
            }
        }
    }

    @Override
    public void onPause3() {
    }

    private void initBluetoothManager() {
        // Third argument: each open or closed report is forwarded to syncBluetoothState and from
        // there to the main map view.
        BluetoothHelper.start(context, orderInfo != null ? orderInfo.getOrderId() : "", new BluetoothCallback() {
            @Override
            public void onStateChange(ServerState serverState) {
                if (mainMapView == null || serverState == null) {
                    return;
                }
                MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "BluetoothManager onStateChange: " + serverState);
                // Only these two failure states switch the indicator off; other states are just
                // logged. A null state or missing view returns before logging.
                if ((serverState == ServerState.OpenAdvertiserFailure) || (serverState == ServerState.AddServiceFailure)) {
                    mainMapView.setBluetoothState(false);
                }
            }

            @Override
            public BluetoothReadData getReadData() {
                // Never returns null: with no location the reader gets an empty object, and a
                // thrown error still returns whatever was filled in.
                BluetoothReadData readData = new BluetoothReadData();
                try {
                    if (null != currentLocation) {
                        readData.setLatLng(new com.didi.common.map.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                        readData.setBearing(currentLocation.getBearing());
                        readData.setSpeed(currentLocation.getSpeed());
                    }

                    MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "BluetoothManager getReadData: " + readData.toString());
                } catch (Throwable throwable) {
                    // ignore
                }

                return readData;
            }
        }, open -> syncBluetoothState(open));
    }

    private void syncBluetoothState(boolean open) {
        if (mainMapView != null) {
            mainMapView.updateBluetoothOpenState(open);
        }
    }

    /**
     * A status of 1 or 2 speaks the short-parking prompt at priority 3 and logs the event. Any
     * readable status is then reset to 0, so a second bind with status 0 stays silent. An
     * exception before the reset leaves the status unchanged.
     */
    private void playShortParkingTts() {
        try {
            if (context == null) {
                return;
            }

            if (xData == null) {
                return;
            }

            int state = xData.getParkingStatus();
            MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "get point parking: " + state);
            if (state == 1 || state == 2) {
                Tts.speakTextAsync(context.getString(R.string.mr_tts_short_parking), Priority.fromInt(3));
                EventLogger.logShortParking(orderInfo);
            }

            xData.setParkingStatus(0);
        } catch (Exception ex) {
            MapUtils.logDebug("WaitCarPoolBusinessImpl_GL", "Exception in playTtsForShortParking");
        }
    }

    @Override
    protected long getPassPointTimestamp() {
        return 0;
    }

    @Override
    public RoutePoint getNavEndPoint() {
        return null;
    }
}
