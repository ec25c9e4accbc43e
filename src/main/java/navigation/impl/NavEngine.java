/*
 * Declares what a navigation engine offers its host: starting a trip or an order trip, changing
 * the route or end point, camera zooms and modes, map paddings, location updates, night mode,
 * Bluetooth state, and visibility of the car marker, route bubble and traffic bar. The nested
 * RouteConfigCallback is the listener side, extending EtaListener with route, guidance, voice,
 * reroute and arrival events.
 */
package navigation.impl;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.GeoLocation;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import app.map3.BizCallback;
import app.map3.EtaListener;
import app.screen.EngineCallback;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;
import mapconfig.MapLayerFlags;
import session.MapSession;
import overlay.FenceOverlay;
import nav.skin.NavSkinView;
import route.RoutePoint;
import mapmodel.MarginInfo;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import route.EndPoint;

import java.util.List;

public interface NavEngine extends EngineCallback {
    /**
     * start and end use different point types: GeoLocation for start, LatLng for end.
     */
    void startTrip(GeoLocation start, LatLng end, List<RoutePoint>
            overviewRoutes, float extraDuration);

    void setNavEndName(String buildingName);

    void setMainRouteBubbleVisible(boolean visible);

    void modifyRoute(LatLng point, EndPoint endPoint);

    /**
     * Both zoom calls take a list of FenceOverlay objects plus a boolean flag.
     */
    void zoomToRoute(List<FenceOverlay> routeList, boolean recalcBoth);

    void zoomToNextRoute(List<FenceOverlay> altRoutes, boolean retainMain);

    DriverNavigator getNavigator();

    void setTrafficBarVisible(boolean overview);

    /**
     * Paddings are exposed for top, bottom and right only.
     */
    int getPaddingTop();

    int getPaddingBottom();

    int getPaddingRight();

    /**
     * Takes a MapLayerFlags, an OrderInfo and a MapSession, in that order.
     */
    void setTripContext(MapLayerFlags waitIllegalFlag,
                       OrderInfo orderInfo,
                       MapSession serviceFlag);

    void zoomToNav();

    void destroyNavigator();

    /**
     * Uses the same GeoLocation and LatLng mix as startTrip. animDuration is a float.
     */
    void startOrderTrip(GeoLocation myPos, LatLng navigationEndPos,
                        EndPoint compensateInfo, float animDuration);

    void followMyLocation(boolean location);

    /**
     * Takes the current fix together with a list of earlier fixes.
     */
    void onLocationUpdate(DIDILocation location, List<DIDILocation> historyLocations);


    void setCameraMode(CameraMode cameraMode);

    void onMarginChanged(MarginInfo listener);

    void setBluetoothState(boolean openState);

    /**
     * NavEventNotifier's static helpers take this callback type as their first argument.
     */
    interface RouteConfigCallback extends EtaListener {

        void onRouteReceived(PassPointItem endLatLng);

        void onNavStarted();

        /**
         * Delivers a NavInfoEvent carrying the maneuver drawable, road name and roadEda value.
         */
        void onNavInfoEvent(NavInfoEvent content);

        void onProgressChanged(int farDist, int nearDist, boolean bellOn);

        void onRouteUpdated(PassPointItem navPointDrawable);

        void onReroutingChanged(boolean isNight);

        void onResetView();

        void onRouteReceiveFailed();

        void onRoutePointsChanged(List<LatLng> carLocation, long carBearing);

        void onRouteCleared();

        void onVoiceEvent(String voiceContent, int voiceType, boolean arriveDestination);

        void onOffRoute();

        void onNavStopped();

        void onErrorReport(int zoomType, int zoomLevel);

        /**
         * A reroute outcome arrives either as onRerouteSuccess with a PassPointItem or as
         * onRerouteFailed with no arguments.
         */
        void onRerouteFailed();

        void onLoadingChanged(boolean trafficOn);

        void onArrived();

        void onRerouteSuccess(PassPointItem endLatLng);
    }

    NavSkinView getNavSkin();

    /**
     * The parameter named startLatLng holds the flag: true resumes, false pauses.
     */
    void setNavigationPaused(boolean startLatLng);

    void changeNightMode(boolean isNight);

    boolean isHawaiiCarDisplayed();

    boolean isHawaiiRouteDisplayed();

    void playOpenningVoice();

    void updateBluetoothOpenState(boolean needOpenBluetooth);

    void setCarMarkerVisible(boolean mute);

    void setBusinessEventCallback(BizCallback bizEventCallback);

    void setCarHeadMaxMapLevel(double maxLevel);

    void setMultiSctxGroup(String group);

    /**
     * Returns PassPoint objects, whereas the callbacks carry PassPointItem.
     */
    List<PassPoint> getPassPoints();
}
