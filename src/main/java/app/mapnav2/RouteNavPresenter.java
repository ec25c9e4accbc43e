/*
 * Wraps a navigation engine that the first startRoute or startRouteWithPoint call creates and
 * release destroys. Settings are cached in fields so calls made before the engine exists still
 * take effect. The business callback, car visibility, camera mode and bubble visibility are
 * replayed when the engine is built; the end name, night mode and margin are applied when a trip
 * starts. The engine reports back through engineListener, which forwards events to an optional
 * outside listener and also updates the session's route id, the street view, event logs and the
 * nav card. Location updates start the trip at most once and then feed the engine.
 */
package app.mapnav2;

import android.text.TextUtils;

import app.map3.BizCallback;
import callback.CallbackHelper;

import app.navview.CameraManager;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import session.DriverSession;

import java.util.List;

import mapconfig.MapLayerFlags;

import navigation3.NavController2;

import navigation.impl.NavEngine;
import navigation.impl.NavInfoEvent;
import navigation.impl.ShareTrackImpl;

import route.EndPoint;
import mapmodel.MarginInfo;

import app.traffic.model2.NavEventInfo;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;

import overlay.FenceOverlay;

import route.RoutePoint;

import session.MapSession;

import nav.skin.NavSkinView;

import app.map.track.EventLogger;

public class RouteNavPresenter implements NavController2 {
    private IQuaroVanContract$IViewInternal mapView;
    private NavEngine navEngine;
    /**
     * Set by the first trip start and not cleared anywhere here, not even by release, so later
     * start calls only refresh the stored destination unless force is true.
     */
    private boolean started = false;
    private LatLng destination;
    private List<RoutePoint> waypoints;
    private EndPoint destinationPoint;
    private BizCallback businessCallback;
    private NavEngine.RouteConfigCallback forwardListener;
    private MarginInfo margin;
    private boolean nightMode;
    protected MapSession mapSession;
    protected OrderInfo orderInfo;
    protected MapLayerFlags naviParams;
    /**
     * Holds the last route the engine reported, or null after a failed receive or reroute.
     */
    private PassPointItem routeInfo;
    protected boolean showTraffic = true;
    private boolean mainBubbleVisible = false;
    private String navEndName;
    private GeoLocation lastLocation;
    private MapLineOptions lineStyleFirst;
    private MapLineOptions lineStyleSecond;
    private CameraMode cameraMode = CameraMode.CAR_HEAD_UP;

    public RouteNavPresenter(IQuaroVanContract$IViewInternal view, MapLayerFlags naviParams) {
        this.mapView = view;
        this.naviParams = naviParams;
    }

    /**
     * Keeps the session's route id in step with the current route; a null route writes an empty
     * id, and without a bound session only the field changes.
     */
    private void updateRouteInfo(PassPointItem routeInfo) {
        this.routeInfo = routeInfo;
        if (mapSession != null) {
            mapSession.setRouteId(routeInfo == null ? "" : routeInfo.getRouteId());
        }
    }

    /**
     * A null route or a missing view leaves the street view on its previous route; the street view
     * engine is fetched from the application context on each call.
     */
    private void updateStreetView(PassPointItem routeInfo) {
        if (routeInfo != null && this.mapView != null) {
            StreetViewEngine.getInstance(mapView.getApplicationContext()).setRoute(routeInfo.getRoutePoints());
        }
    }

    /**
     * Every engine this class builds gets this single instance, so setNavListener can swap
     * forwardListener at any time without rebuilding the engine. With no outside listener set,
     * events still update the route id, street view, logs and nav card.
     */
    private NavEngine.RouteConfigCallback engineListener = new NavEngine.RouteConfigCallback() {

        @Override
        public void onNavStopped() {
            if (forwardListener != null) {
                forwardListener.onNavStopped();
            }
        }

        @Override
        public void onNavStarted() {
            if (forwardListener != null) {
                forwardListener.onNavStarted();
            }
        }

        @Override
        public void onArrived() {
            if (forwardListener != null) {
                forwardListener.onArrived();
            }
        }

        @Override
        public void onRoutePointsChanged(List<LatLng> points, long focusId) {
            if (forwardListener != null) {
                forwardListener.onRoutePointsChanged(points, focusId);
            }
        }

        @Override
        public void onRerouteSuccess(PassPointItem passPointItem) {
            if (forwardListener != null) {
                forwardListener.onRerouteSuccess(passPointItem);
            }
            // The route id and street view follow the rerouted route; the card navigates again
            // once the rerouted route's data is ready, and stops when the item is null.
            updateRouteInfo(passPointItem);
            // Each tracked event builds a new logger from the orderInfo and mapSession of that
            // moment, so a later bindOrder changes what gets logged.
            new EventLogger(orderInfo, mapSession).trackEvent("map_d_locallightnavi_deviresucs_sw");
            updateStreetView(passPointItem);

            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                mapView.getMapSkin().getNavCardView().setExpanded(passPointItem != null && passPointItem.isDataReady());
            }
        }


        @Override
        public void onRouteReceived(PassPointItem passPointItem) {
            if (forwardListener != null) {
                forwardListener.onRouteReceived(passPointItem);
            }
            // A newly received route replaces both the route id and the street view route, while
            // onRouteUpdated replaces only the id.
            updateRouteInfo(passPointItem);
            updateStreetView(passPointItem);
        }

        @Override
        public void onProgressChanged(int progress, int hour, boolean isSimpleTraffic) {
            if (forwardListener != null) {
                forwardListener.onProgressChanged(progress, hour, isSimpleTraffic);
            }
        }

        @Override
        public void updateEtaEda(int eta, int eda) {
            if (forwardListener != null) {
                forwardListener.updateEtaEda(eta, eda);
            }
        }

        @Override
        public void onRouteUpdated(PassPointItem passPointItem) {
            if (forwardListener != null) {
                forwardListener.onRouteUpdated(passPointItem);
            }
            updateRouteInfo(passPointItem);
        }

        @Override
        public void onOffRoute() {
            if (forwardListener != null) {
                forwardListener.onOffRoute();
            }
            new EventLogger(orderInfo, mapSession).trackEvent("map_d_locallightnavi_devi_sw");
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                // An off-route event pauses the card's navigation.
                mapView.getMapSkin().getNavCardView().setMuteEnabled(false);
            }
        }

        @Override
        public void onRouteReceiveFailed() {
            if (forwardListener != null) {
                forwardListener.onRouteReceiveFailed();
            }
            // The route id is cleared before the event is logged, so the session reports no route
            // after a failed receive.
            updateRouteInfo(null);
            new EventLogger(orderInfo, mapSession).trackEvent("map_d_locallightnavi_receivefailed_sw");
            if (mapView != null) {
                mapView.getApplicationContext();
            }
        }

        @Override
        public void onRerouteFailed() {
            if (forwardListener != null) {
                forwardListener.onRerouteFailed();
            }
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                // A failed reroute turns the card's traffic display off, as onRouteCleared does.
                mapView.getMapSkin().getNavCardView().setTrafficEnabled(false);
            }
            updateRouteInfo(null);
            new EventLogger(orderInfo, mapSession).trackEvent("map_d_locallightnavi_devirefailed_sw");
            if (mapView != null) {
                mapView.getApplicationContext();
            }
        }

        @Override
        public void onReroutingChanged(boolean start) {
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                // The card's mute flag follows the rerouting state, and onOffRoute also forces it
                // off.
                mapView.getMapSkin().getNavCardView().setMuteEnabled(start);
            }
        }

        @Override
        public void onLoadingChanged(boolean start) {
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                // The traffic flag follows the loading state; onRouteCleared and onRerouteFailed
                // turn it off.
                mapView.getMapSkin().getNavCardView().setTrafficEnabled(start);
            }
        }

        @Override
        public void onDistanceChanged(int eta, int eda) {
            if (forwardListener != null) {
                forwardListener.onDistanceChanged(eta, eda);
            }
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                // Both numbers are joined with a comma, so eta 300 and eda 1200 show as
                // "300,1200"; updateEtaAndDestination fills the same view from a ready-made string
                // instead.
                mapView.getMapSkin().getNavCardView().setEtaText(eta + "," + eda);
            }
        }

        @Override
        public void onRouteCleared() {
            if (forwardListener != null) {
                forwardListener.onRouteCleared();
            }
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                mapView.getMapSkin().getNavCardView().setTrafficEnabled(false);
            }
        }

        @Override
        public void onErrorReport(int errorCode, int errorLevel) {
            // Errors go to CallbackHelper with this listener as the source and are not passed on
            // to forwardListener.
            CallbackHelper.onErrorReport(this, errorCode, errorLevel);
        }

        // Intersection data and nav info events reach only the nav card, never forwardListener.
        @Override
        public void setRoute(NavEventInfo info) {
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                mapView.getMapSkin().getNavCardView().updateIntersection(info);
            }
        }

        @Override
        public void onNavInfoEvent(NavInfoEvent event) {
            if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
                mapView.getMapSkin().getNavCardView().setCardListener(event);
            }
        }

        @Override
        public void onVoiceEvent(String text, int priority, boolean speaking) {
            if (forwardListener != null) {
                forwardListener.onVoiceEvent(text, priority, speaking);
            }
        }

        @Override
        public void onResetView() {
            if (forwardListener != null) {
                forwardListener.onResetView();
            }
        }
    };

    @Override
    public void updateBluetoothOpenState(boolean open) {
        if (navEngine != null) {
            navEngine.updateBluetoothOpenState(open);
        }
    }

    @Override
    public void changeNightMode(boolean nightMode) {
        // The stored mode is reapplied each time a trip starts, which also covers an engine built
        // later.
        this.nightMode = nightMode;
        if (navEngine != null) {
            navEngine.changeNightMode(nightMode);
        }
    }

    @Override
    public void hideNavCards() {
        // Each card is hidden on its own, so a missing nav card does not stop the traffic card
        // from hiding.
        if (mapView != null && mapView.getMapSkin() != null) {
            if (mapView.getMapSkin().getNavCardView() != null) {
                mapView.getMapSkin().getNavCardView().hide();
            }
            if (mapView.getMapSkin().getTrafficCardView() != null) {
                mapView.getMapSkin().getTrafficCardView().hide();
            }
        }
    }

    @Override
    public void updateEtaAndDestination(String eta, String destinationName) {
        // When the nav card is missing, the street view and ETA view are skipped as well.
        if (mapView != null && mapView.getMapSkin() != null && mapView.getMapSkin().getNavCardView() != null) {
            mapView.getMapSkin().getNavCardView().setEtaText(eta);
            mapView.getMapSkin().getNavCardView().setDestination(destinationName);
            if (mapView.getMapSkin().getStreetView() != null) {
                mapView.getMapSkin().getStreetView().setDestinationText(destinationName);
            }

            if (mapView.getMapSkin().getEtaView() != null) {
                mapView.getMapSkin().getEtaView().refresh();
            }
        }
    }

    @Override
    public boolean hasNavEngine() {
        // True only once the engine has a navigator; RouteDispatcher checks this before it asks
        // for route framing.
        return navEngine != null && navEngine.getNavigator() != null;
    }

    @Override
    public Marker getCarMarker() {
        // Null until a navigator exists.
        return hasNavEngine() ? navEngine.getNavigator().getCarMarker() : null;
    }

    @Override
    public void setCarVisible(boolean visible) {
        if (navEngine != null) {
            navEngine.setCarMarkerVisible(visible);
        }
    }

    /**
     * Returns false only when no engine exists and the request is either for a temporary route or
     * in a mode other than CAR_HEAD_UP; RouteDispatcher then zooms the layers instead. A temporary
     * route zooms to the given points in every mode. Otherwise, CAR_HEAD_UP with animate zooms to
     * the navigation view, and other modes zoom to the next route.
     */
    @Override
    public boolean moveCamera(List<FenceOverlay> points, boolean isTempRoute, boolean animate, CameraMode mode) {
        if (isTempRoute) {
            if (navEngine == null) {
                return false;
            }

            if (mode != CameraMode.CAR_HEAD_UP) {
                if (animate) {
                    navEngine.zoomToRoute(points, true);
                    return true;
                } else {
                    navEngine.zoomToRoute(points, false);
                    return true;
                }
            } else {
                if (animate) {
                    navEngine.zoomToRoute(points, true);
                    return true;
                } else {
                    navEngine.zoomToRoute(points, false);
                    return true;
                }
            }
        } else {
            if (mode == CameraMode.CAR_HEAD_UP) {
                if (animate) {
                    if (navEngine != null) {
                        navEngine.zoomToNav();
                        return true;
                    }
                }
            } else {
                if (navEngine == null) {
                    return false;
                }
                if (animate) {
                    navEngine.zoomToNextRoute(points, true);
                    return true;
                } else {
                    navEngine.zoomToNextRoute(points, false);
                    return true;
                }
            }
        }
        // Reached in CAR_HEAD_UP for a non-temporary route when animate is false or no engine
        // exists; the camera is left as it is and the call still returns true.
        return true;
    }

    @Override
    public boolean isHawaiiRouteDisplayed() {
        return navEngine != null && navEngine.isHawaiiRouteDisplayed();
    }

    @Override
    public boolean isHawaiiCarDisplayed() {
        return navEngine != null && navEngine.isHawaiiCarDisplayed();
    }

    @Override
    public int getDistanceLeft() {
        if (navEngine != null) {
            return navEngine.getPaddingTop();
        } else {
            return 0;
        }
    }

    @Override
    public int getTimeLeft() {
        if (navEngine != null) {
            return navEngine.getPaddingBottom();
        } else {
            return 0;
        }
    }

    @Override
    public int getProgressPercent() {
        if (navEngine != null) {
            return navEngine.getPaddingRight();
        } else {
            return 0;
        }
    }

    @Override
    public List<PassPoint> getRouteList() {
        // Returns null, not an empty list, when no engine exists.
        return navEngine != null ? navEngine.getPassPoints() : null;
    }

    @Override
    public NavSkinView getNavSkin() {
        return navEngine != null ? navEngine.getNavSkin() : null;
    }

    @Override
    public void setTrafficVisible(boolean show) {
        // The cached value is reapplied through setCarMarkerVisible when an engine is built.
        showTraffic = show;
        if (navEngine != null) {
            navEngine.setCarMarkerVisible(show);
        }
    }

    @Override
    public void onChanged(boolean reset, boolean isQuery) {
        if (navEngine != null) {
            navEngine.onChanged(reset, isQuery);
        }
    }

    @Override
    public void onLocationUpdate(DIDILocation location, List<DIDILocation> hist) {
        // Nothing happens until a start call has created the engine; a null fix is dropped.
        if (location == null || navEngine == null) {
            return;
        }

        lastLocation = LocationUtils.fromDidiLocationFull(location);
        // Null or empty pass-point data in the driver session selects the single-endpoint start;
        // any other value selects the waypoint start.
        if (TextUtils.isEmpty(DriverSession.getInstance().getPassPointData())) {
            // Both start calls check started, so after the first successful start each fix only
            // refreshes the stored fields; while destination is still null no trip starts, and the
            // next fix tries again.
            startRouteWithPoint(lastLocation, destination, destinationPoint, false);
        } else {
            startRoute(lastLocation, destination, waypoints, false);
        }
        // The engine gets the raw fix after the start check, whether or not a trip was started.
        navEngine.onLocationUpdate(location, hist);
    }

    @Override
    public void setDestination2(LatLng dest, EndPoint point) {
        // Without an engine the call does nothing, and unlike the start calls it never updates
        // destination.
        if (navEngine != null) {
            navEngine.setNavEndName(navEndName);
            navEngine.modifyRoute(dest, point);
        }
    }

    @Override
    public void playOpenningVoice() {
        if (navEngine != null) {
            navEngine.playOpenningVoice();
        }
    }

    @Override
    public void setBusinessEventCallback(BizCallback callback) {
        businessCallback = callback;
        if (navEngine != null) {
            navEngine.setBusinessEventCallback(callback);
        }
    }

    @Override
    public void setShowOverview(boolean show) {
        if (navEngine != null) {
            navEngine.setTrafficBarVisible(show);
        }
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        cameraMode = mode;
        if (navEngine != null) {
            navEngine.setCameraMode(mode);
        }
        // The shared CameraManager is updated even when no engine exists yet.
        CameraManager.getInstance().setCameraMode(cameraMode);
    }

    @Override
    public void setCarHeadMaxMapLevel(double level) {
        if (navEngine != null) {
            navEngine.setCarHeadMaxMapLevel(level);
        }
    }

    @Override
    public void setNavEndName(String endName) {
        navEndName = endName;
        if (navEngine != null) {
            navEngine.setNavEndName(navEndName);
        }
    }

    @Override
    public void setMultiSctxGroup(String group) {
        if (navEngine != null) {
            navEngine.setMultiSctxGroup(group);
        }
    }

    @Override
    public void setMainRouteBubbleVisible(boolean visible) {
        mainBubbleVisible = visible;
        if (navEngine != null) {
            navEngine.setMainRouteBubbleVisible(visible);
        }
    }

    @Override
    public void setMargin(MarginInfo margin) {
        // Logged under the SctxRoute tag; a null margin logs "null" and is still stored and passed
        // on.
        MapUtils.logDebug("SctxRoute", "onNewMargin:%s", margin == null ? "null" : margin.toString());
        this.margin = margin;
        if (navEngine != null) {
            navEngine.onMarginChanged(margin);
        }
    }

    @Override
    public void bindOrder(OrderInfo orderInfo, MapSession mapSession) {
        // The order and session reach the engine only through setTripContext when it is built, so
        // they must be bound before the first start call; later binds affect only logging and
        // route id updates.
        this.orderInfo = orderInfo;
        this.mapSession = mapSession;
    }

    @Override
    public void setNavListener(NavEngine.RouteConfigCallback listener) {
        forwardListener = listener;
    }

    @Override
    public void setBluetoothState(boolean bluetoothEnable) {
        if (navEngine != null) {
            navEngine.setBluetoothState(bluetoothEnable);
        }
    }

    @Override
    public void release() {
        // The next start call builds a new engine; the cached settings and started stay as they
        // are.
        if (navEngine != null) {
            navEngine.destroyNavigator();
            navEngine = null;
        }
    }

    @Override
    public void startRoute(GeoLocation start, LatLng end, List<RoutePoint> way, boolean force) {
        if (navEngine == null) {
            // Builds the engine and replays the settings cached before it existed; night mode,
            // margin and end name are applied at trip start instead.
            navEngine = new ShareTrackImpl(mapView, engineListener);
            navEngine.setBusinessEventCallback(businessCallback);
            navEngine.setTripContext(naviParams, orderInfo, mapSession);
            navEngine.setCarMarkerVisible(showTraffic);
            navEngine.setCameraMode(cameraMode);
            navEngine.setMainRouteBubbleVisible(mainBubbleVisible);
        }

        // Destination and waypoints are stored even when no trip starts, so onLocationUpdate can
        // use them later.
        destination = end;
        waypoints = way;
        // Needs both endpoints and either force or no earlier start; for example, with started
        // true and force false only the stored fields change.
        if (start != null && end != null && (force || !started)) {
            navEngine.setNavEndName(navEndName);
            // Line styles are applied before and after startTrip, and only when a navigator exists
            // and both styles are set.
            if (navEngine.getNavigator() != null && lineStyleFirst != null && lineStyleSecond != null) {
                navEngine.getNavigator().setLineOptions(lineStyleFirst, lineStyleSecond);
            }
            // Without params, the expand value falls back to 99.0F.
            navEngine.startTrip(start, end, way, naviParams == null ? 99.0F : naviParams.naviExpandFlag);
            if (navEngine.getNavigator() != null && lineStyleFirst != null && lineStyleSecond != null) {
                navEngine.getNavigator().setLineOptions(lineStyleFirst, lineStyleSecond);
            }
            navEngine.changeNightMode(nightMode);
            navEngine.onMarginChanged(margin);
            started = true;
        }
    }

    @Override
    public void startRouteWithPoint(GeoLocation start, LatLng end, EndPoint point, boolean force) {
        if (navEngine == null) {
            navEngine = new ShareTrackImpl(mapView, engineListener);
            navEngine.setBusinessEventCallback(businessCallback);
            navEngine.setTripContext(naviParams, orderInfo, mapSession);
            navEngine.setCarMarkerVisible(showTraffic);
            navEngine.setCameraMode(cameraMode);
            navEngine.setMainRouteBubbleVisible(mainBubbleVisible);
        }
        destination = end;
        // Same setup as startRoute, but with a single end point and no line styles; it shares the
        // started flag, so a trip begun by either method blocks the other unless force is true.
        destinationPoint = point;
        if (start != null && end != null && (force || !started)) {
            navEngine.setNavEndName(navEndName);
            navEngine.startOrderTrip(start, end, destinationPoint, naviParams == null ? 99.0F : naviParams.naviExpandFlag);
            navEngine.changeNightMode(nightMode);
            navEngine.onMarginChanged(margin);
            started = true;
        }
    }

    @Override
    public void followMyLocation(boolean front) {
        if (navEngine != null) {
            navEngine.followMyLocation(front);
        }
    }
}
