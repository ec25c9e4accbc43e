/*
 * Drives turn-by-turn guidance through the Google Navigation SDK behind the NavFusion interface
 * and reports progress to a NavigationCallback. Callers first supply the activity, delegate,
 * destination and via points, then call start(), which asks NavigationApi for a Navigator and,
 * once it is ready, calls startNav(). startGoogleNav builds the waypoint list and routing options,
 * and onRouteStatus either starts guidance and attaches listeners or turns the status into a
 * numeric state for the delegate. Route, remaining-time, location and arrival listeners feed
 * shared fields such as timeAndDistance and lastLocation, which the getters and the arrival check
 * read. stop() tears listeners and guidance down and nulls the navigator; destroy() then drops the
 * remaining references.
 */
package com.didi.map.sdk.googlenavadapter.fusion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.NavConfig;

import app.core.config.GoogleFusionNavHelper;
import app.debug2.DebugLog;
import app.traffic.model2.PassPoint;

import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.LatLng;
import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.ShareTrackConfig;
import com.didi.map.sdk.sharetrack.util.ApolloUtils;
import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.CustomRoutesOptions;
import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.SimulationOptions;
import com.google.android.libraries.navigation.SpeedAlertOptions;
import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;

import java.util.ArrayList;
import java.util.List;

import app.navconfig.GeoUtils;

import nav.skin.NavSkinView;

import app.map3.BizCallback;
import app.map3.NavigationCallback;
import app.map3.RouteListener;

import app.nav.order.AnalyticsTracker;
import app.nav.order.NavFusion;

import app.mapdriver.ApolloToggle;

import route.convert.RouteDataConverter;

import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * Google 导航 SDK的实现类，包括Navi Service接口和Map服务接口
 */
public class GoogleNavigatorFusionImpl implements NavFusion {

    private static final String TAG = "GoogleNavigatorFusionImpl";

    /**
     * Set through setActivity; start(), registerVoiceReceiver, addNavListeners and the notify and
     * upload helpers all return early while it is null.
     */
    private Activity activity;
    private NavigationCallback navDelegate;
    /**
     * Assigned only in onNavigatorReady and set back to null by stop(). While it is null the
     * remaining-distance getters return -1 and location updates become stop notifications.
     */
    private Navigator navigator;

    /**
     * Destination coordinates from setDestination; they form the final waypoint and are the
     * fallback when the place id cannot be used.
     */
    private double destLat;
    private double destLng;
    /**
     * Destination last chosen by startGoogleNav, possibly from the place id. It is only handed to
     * the analytics tracker; the list given to setDestinations comes from buildWaypoints.
     */
    private Waypoint waypoint;
    /**
     * Previous road-snapped location. It is reset to null on every route start, so the first
     * location after a route request is only stored, not uploaded.
     */
    private Location lastLocation;
    private String placeIdString;
    /**
     * Via points in their given order, copied by setOrderPoints; buildWaypoints puts them before
     * the destination.
     */
    private List<LatLng> orderPoints;

    private boolean audioEnabled = true;
    private boolean simulateEnabled = false;
    private boolean avoidHighways = false;
    private int routeOption;
    /**
     * Position of the first waypoint of the current route: the first via point, or the destination
     * when there are none. The drive-away check measures distance from it.
     */
    private LatLng lastWaypoint;
    /**
     * Together with hasDrivenAway, a latch used by checkArrivalDistance. It is set when the
     * remaining distance first falls within the arrive threshold and cleared when the driver moves
     * far enough from lastWaypoint.
     */
    private boolean arrivedNearby = false;
    private boolean hasDrivenAway = false;
    /**
     * Latest remaining time and distance, refreshed by updateRemainTime; the getters and
     * checkArrivalDistance read it.
     */
    private TimeAndDistance timeAndDistance;

    /**
     * Records whether the current request used the route token, so that a NO_ROUTE_FOUND result
     * can retry once with plain routing options.
     */
    private boolean usingRouteToken;

    private RoadSnappedLocationProvider roadSnappedProvider;
    private RoadSnappedLocationProvider.LocationListener locationListener;
    private Navigator.RouteChangedListener routeChangedListener;
    private Navigator.RemainingTimeOrDistanceChangedListener remainTimeListener;
    private Navigator.ArrivalListener arrivalListener;

    /**
     * Called with two nulls after guidance starts on a successful route.
     */
    private RouteListener searchRouteCallback;
    /**
     * Listens on the local broadcast for the voice switch and applies it to a running navigator.
     * It is non-null once registered, which stops a second registration.
     */
    private BroadcastReceiver voiceReceiver;

    @Keep
    public GoogleNavigatorFusionImpl() {
        // The activity is still null when this runs, so the call returns without registering; the
        // receiver is attached when setActivity supplies an activity.
        registerVoiceReceiver();
    }

    private void registerVoiceReceiver() {
        if (activity == null || voiceReceiver != null) {
            return;
        }
        IntentFilter intent = new IntentFilter("com.didi.map.sdk.googlenavadapter.voice_change");
        voiceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When the extra is absent, audio counts as enabled. The stored flag also governs
                // audio for routes started later, even if no guidance is running now.
                audioEnabled = intent.getBooleanExtra("voice_switch", true);
                if (navigator != null && navigator.isGuidanceRunning()) {
                    try {
                        if (audioEnabled) {
                            navigator.setAudioGuidance(4);
                        } else {
                            navigator.setAudioGuidance(0);
                        }
                    } catch (Exception e) {
                        DebugLog.debug(TAG, "initVoiceBroadcastFromGoogleDirection: " + e.getMessage());
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(voiceReceiver, intent);
    }

    @Override
    public void setBusinessEventCallback(BizCallback bizCallback) {
        // to do nothing
    }

    @Override
    public void setGuideRouteLineOpt(@NonNull LineOptions outStyle) {
        // to do nothing
    }

    @Override
    public void setNavEndName(String theVoiceContent) {
        // to do nothing
    }

    @Override
    public NavSkinView getNavSkin() {
        return null;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        AnalyticsTracker.getInstance().setOrderInfo(orderInfo);
    }

    @Override
    public void updateRouteOption(int type) {
        // The new preference only matters in buildRoutingOptions, so a new route is requested at
        // once. With no navigator yet, startGoogleNav returns without doing anything.
        routeOption = type;
        startNav();
    }

    private boolean isNavEnabled() {
        // Arrival listeners are used only when the Apollo toggle enables them and nav replacement
        // is off. addNavListeners and stop() both check this, so adding and removing stay paired.
        return ApolloToggle.isArrivalListenerEnabled() && !NavReplaceApollo.isNavReplaceEnabled();
    }

    @Override
    public void start() {
        // Without an activity neither the settings nor NavigationApi can be reached, so the
        // delegate hears nothing.
        if (activity == null) {
            DebugLog.debug(TAG, "mActivity is null, will return");
            return;
        }

        PermissionSettings settings = SettingsProvider.getInstance(activity.getApplicationContext());
        // The saved drive-sound setting overrides the current audio flag before any route starts.
        if (settings != null) {
            audioEnabled = settings.isDriveSound();
        }
        AnalyticsTracker.getInstance().init(activity.getApplication());
        NavigationApi.getNavigator(activity, new NavigationApi.NavigatorListener() {
            @Override
            public void onNavigatorReady(Navigator gNavigator) {
                // The navigator is kept only if a delegate is already set. If
                // setNavDelegateCallback comes later, this ready event is dropped and no route
                // starts.
                if (navDelegate != null) {
                    navigator = gNavigator;
                    // State 100 tells the delegate that the navigator is ready, before the first
                    // route request.
                    navDelegate.onNaviStateChanged(100);
                    startNav();
                } else {
                    DebugLog.debug(TAG, "listener is null, do nothing");
                }
            }

            @Override
            public void onError(@NavigationApi.ErrorCode int errorCode) {
                // SDK error codes 1 to 4 become 101 to 104; for example, 3 gives 103. Any other
                // code is reported to analytics and the delegate as 0.
                int uni_errno = 0;
                switch (errorCode) {
                    case 1:
                        uni_errno = 101;
                        break;
                    case 2:
                        uni_errno = 102;
                        break;
                    case 3:
                        uni_errno = 103;
                        break;
                    case 4:
                        uni_errno = 104;
                        break;
                    default:
                        break;
                }
                AnalyticsTracker.getInstance().reportNavFailure(uni_errno);
                if (navDelegate != null) {
                    navDelegate.onNaviStateChanged(uni_errno);
                }
            }
        });
    }

    /**
     * Each call requests a fresh route. It is reached from startNav, updateRouteOption, the
     * drive-away check and the two retries in onRouteStatus.
     */
    private void startGoogleNav(boolean isUseRouteToken) {
        // Cleared even when there is no navigator, so the next location update starts a new pair.
        lastLocation = null;
        if (navigator == null) {
            return;
        }
        // Speed alert thresholds and the upgrade duration come from Apollo and are pushed before
        // the route request.
        if (ApolloToggle.isSpeedometerEnabled()) {
            SpeedAlertOptions.Builder speedAlertOptionsBuilder = new SpeedAlertOptions.Builder();
            speedAlertOptionsBuilder.setSpeedAlertThresholdPercentage(SpeedAlertSeverity.MINOR,
                ApolloToggle.getMinorThreshold());
            speedAlertOptionsBuilder.setSpeedAlertThresholdPercentage(SpeedAlertSeverity.MAJOR,
                ApolloToggle.getMajorThreshold());
            speedAlertOptionsBuilder.setSeverityUpgradeDurationSeconds(ApolloToggle.getUpgradeDuration());
            SpeedAlertOptions speedAlertOptions = speedAlertOptionsBuilder.build();
            navigator.setSpeedAlertOptions(speedAlertOptions);
        }

        // Coordinates are the default. A non-empty place id replaces them, and an id the SDK
        // refuses is cleared so later calls go straight to coordinates.
        Waypoint destination = Waypoint.builder().setLatLng(destLat, destLng).build();
        boolean placeIdAvailable = !TextUtils.isEmpty(placeIdString);
        if (placeIdAvailable) {
            try {
                destination = Waypoint.builder().setPlaceIdString(placeIdString).build();
            } catch (Waypoint.UnsupportedPlaceIdException e) {
                placeIdString = null;
                destination = Waypoint.builder().setLatLng(destLat, destLng).build();
            }
        }
        waypoint = destination;

        String routeToken = ShareTrackConfig.getInstance().getRouteToken();
        List<Waypoint> wayPoints = buildWaypoints();
        ListenableResultFuture<Navigator.RouteStatus> future;
        // The route token is used only when requested and non-empty; usingRouteToken records the
        // choice for the NO_ROUTE_FOUND retry.
        if (isUseRouteToken && !TextUtils.isEmpty(routeToken)) {
            DebugLog.debug(TAG, "startGoogleNav2 with token " + routeToken);
            CustomRoutesOptions customRoutesOptions = CustomRoutesOptions.builder()
                    .setRouteToken(routeToken).build();
            future = navigator.setDestinations(wayPoints, customRoutesOptions);
            usingRouteToken = true;
        } else {
            RoutingOptions routingOptions = buildRoutingOptions();
            future = navigator.setDestinations(wayPoints, routingOptions);
            usingRouteToken = false;
        }

        // buildWaypoints always appends the destination, so the first entry is the first via point
        // when there are any, else the destination.
        if (!wayPoints.isEmpty()) {
            if (wayPoints.get(0).getPosition() != null) {
                lastWaypoint = new LatLng(wayPoints.get(0).getPosition().latitude,
                    wayPoints.get(0).getPosition().longitude);
            }
        }

        // The route result arrives asynchronously in onRouteStatus.
        future.setOnResultListener(this::onRouteStatus);
    }

    private void onRouteStatus(Navigator.RouteStatus routeStatus) {
        // A route result that arrives after stop() cleared the navigator is ignored.
        if (navigator == null) {
            return;
        }

        // Statuses map to codes for the delegate: OK is 200, and NO_ROUTE_FOUND through
        // WAYPOINT_ERROR are 201 to 207 in the order listed. Unknown statuses leave 0.
        int uni_errno = 0;
        switch (routeStatus) {
            case OK:
                uni_errno = 200;
                // Audio, simulation and guidance start each have their own try block, so a failure
                // in one does not stop the next.
                try {
                    if (audioEnabled) {
                        navigator.setAudioGuidance(4);
                    } else {
                        navigator.setAudioGuidance(0);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    if (simulateEnabled) {
                        // Simulation replays the route at five times normal speed.
                        navigator.getSimulator().simulateLocationsAlongExistingRoute(
                            new SimulationOptions().speedMultiplier(5));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // addNavListeners replaces the location, route-change and arrival listeners of a
                // previous route, so repeated route starts do not stack those callbacks.
                addNavListeners();
                try {
                    navigator.startGuidance();
                    if (searchRouteCallback != null) {
                        searchRouteCallback.onResult(null, null);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                AnalyticsTracker.getInstance().startPickup(waypoint);
                break;
            case NO_ROUTE_FOUND:
                // the route token gave no route, retry with plain routing options
                if (usingRouteToken) {
                    // Retrying with false sets usingRouteToken to false. The retry therefore
                    // happens at most once per request, and a second NO_ROUTE_FOUND reports 201.
                    startGoogleNav(false);
                    return;
                }
                uni_errno = 201;
                break;
            case NETWORK_ERROR:
                uni_errno = 202;
                break;
            case QUOTA_CHECK_FAILED:
                uni_errno = 203;
                break;
            case ROUTE_CANCELED:
                uni_errno = 204;
                break;
            case LOCATION_DISABLED:
                uni_errno = 205;
                break;
            case LOCATION_UNKNOWN:
                uni_errno = 206;
                break;
            case WAYPOINT_ERROR:
                // the place id was rejected, retry with the coordinates
                if (!TextUtils.isEmpty(placeIdString)) {
                    placeIdString = null;
                    // Because placeIdString is now empty, a repeated WAYPOINT_ERROR on the retry
                    // reports 207 instead of looping.
                    startGoogleNav(true);
                    return;
                }
                uni_errno = 207;
                break;
            default:
                break;
        }

        // Success and a cancelled route are not reported to analytics as failures. Every code,
        // including these two, still goes to the delegate.
        if (uni_errno != 200 && uni_errno != 204) {
            AnalyticsTracker.getInstance().reportNavFailure(uni_errno);
        }

        if (navDelegate != null) {
            navDelegate.onNaviStateChanged(uni_errno);
        }
    }

    @Override
    public void stop() {
        // The delegate is told first, so it hears the stop even when no navigator was ever
        // obtained.
        notifyNavStopped();

        if (navigator == null) {
            return;
        }

        // Each teardown step has its own try block, so one SDK failure does not skip the rest.
        try {
            if (navigator.isGuidanceRunning()) {
                navigator.stopGuidance();
            }
            navigator.clearDestinations();
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(voiceReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (simulateEnabled) {
                navigator.getSimulator().unsetUserLocation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (routeChangedListener != null) {
                navigator.removeRouteChangedListener(routeChangedListener);
                routeChangedListener = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (remainTimeListener != null) {
                navigator.removeRemainingTimeOrDistanceChangedListener(remainTimeListener);
                remainTimeListener = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (roadSnappedProvider != null) {
                roadSnappedProvider.removeLocationListener(locationListener);
                roadSnappedProvider.resetFreeNav();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Removal uses the same toggle check as addNavListeners.
        if (isNavEnabled()) {
            try {
                if (arrivalListener != null) {
                    navigator.removeArrivalListener(arrivalListener);
                    arrivalListener = null;
                }
            } catch (Exception e) {
            }
        }

        AnalyticsTracker.getInstance().handleDropoff();
        // With the navigator null, late location callbacks call notifyNavStopped and the getters
        // return -1. startGoogleNav does nothing until start() obtains a new navigator.
        navigator = null;
    }

    @Override
    public void destroy() {
        // destroy() drops references and releases the voice receiver; call stop() first so the
        // listeners and guidance are removed.
        navDelegate = null;
        roadSnappedProvider = null;
        if (voiceReceiver != null && activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(voiceReceiver);
            voiceReceiver = null;
        }
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        // Does nothing once a receiver exists, so repeated calls do not register a second one.
        registerVoiceReceiver();
    }

    @Override
    public void setNavDelegateCallback(NavigationCallback callback) {
        this.navDelegate = callback;
    }

    @Override
    public void setDestination(LatLng endPoint) {
        // A null point is ignored, and the previous coordinates stay in effect.
        if (endPoint == null) {
            return;
        }
        this.destLat = endPoint.latitude;
        this.destLng = endPoint.longitude;
    }

    @Override
    public void setOrderPoints(List<PassPoint> orderPoints) {
        DebugLog.debug(TAG, "setOrderPoints: " + orderPoints);
        // The list is cleared before the input is checked, so null or empty input removes all via
        // points. Null entries and entries without a position are skipped.
        if (this.orderPoints == null) {
            this.orderPoints = new ArrayList<>();
        }
        this.orderPoints.clear();

        if (orderPoints == null || orderPoints.isEmpty()) {
            return;
        }

        for (PassPoint pp : orderPoints) {
            if (pp == null || pp.position == null) {
                continue;
            }
            DebugLog.debug(TAG, "append via point: " + pp.position);
            this.orderPoints.add(new LatLng(pp.position.latitude, pp.position.longitude));
        }
    }

    @Override
    public void startNav() {
        // Starts with the route token allowed; onRouteStatus falls back to plain routing options
        // if the token finds no route.
        startGoogleNav(true);
    }

    @Override
    public int getRemainMeters(int type) {
        // type is not consulted. All three getters return -1 until a navigator exists and the
        // first remaining-time update has arrived.
        if (navigator == null) {
            return -1;
        }
        if (timeAndDistance == null) {
            return -1;
        }
        return timeAndDistance.getMeters();
    }

    @Override
    public int getRemainMinutes(int type) {
        if (navigator == null) {
            return -1;
        }
        if (timeAndDistance == null) {
            return -1;
        }
        // Rounds to the nearest minute: 89 seconds gives 119 / 60 = 1, and 90 seconds gives 120 /
        // 60 = 2.
        return (timeAndDistance.getSeconds() + 30) / 60;
    }

    @Override
    public int getRemainSeconds(int type) {
        if (navigator == null) {
            return -1;
        }
        if (timeAndDistance == null) {
            return -1;
        }
        return timeAndDistance.getSeconds();
    }

    @Override
    public void setSearchRouteCallbck(RouteListener callback) {
        this.searchRouteCallback = callback;
    }

    @Override
    public void setAudioGuidanceEnabled(boolean enabled) {
        // The flag is kept even without a navigator and is applied when the next route succeeds.
        this.audioEnabled = enabled;
        if (navigator == null) {
            return;
        }
        try {
            if (audioEnabled) {
                navigator.setAudioGuidance(4);
            } else {
                navigator.setAudioGuidance(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addNavListeners() {
        // Needs an activity for the road-snapped provider and a navigator for the other listeners.
        if (activity == null
                || activity.getApplicationContext() == null
                || navigator == null) {
            return;
        }

        try {
            // The old location listener is detached before a new provider and listener are
            // created, so it stops receiving updates.
            if (roadSnappedProvider != null && locationListener != null) {
                roadSnappedProvider.removeLocationListener(locationListener);
            }
            roadSnappedProvider = NavigationApi.getRoadSnappedLocationProvider(activity.getApplication());
            if (roadSnappedProvider != null) {
                locationListener = new RoadSnappedLocationProvider.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (navigator != null) {
                            // The first location after a route start is only stored. Later
                            // locations upload the time-and-distance data together with the new
                            // location.
                            if (lastLocation != null) {
                                uploadData(location, false);
                            }
                            lastLocation = location;

                            // Arrival is checked on every location update, using the remaining
                            // distance from the last time-and-distance update.
                            checkArrivalDistance();
                        } else {
                            // A location update that arrives after stop() cleared the navigator is
                            // turned into a stop notification.
                            notifyNavStopped();
                        }
                    }

                    @Override
                    public void onRawLocationUpdate(Location location) {
                        // raw locations are not used
                    }
                };
                roadSnappedProvider.addLocationListener(locationListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (routeChangedListener != null) {
                navigator.removeRouteChangedListener(routeChangedListener);
            }
            routeChangedListener = () -> refreshRouteData();
            navigator.addRouteChangedListener(routeChangedListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // The remaining-time listener is created once and reused. The two arguments are the
            // SDK's time (seconds) and distance (meters) change thresholds, here 1 and 1.
            if (remainTimeListener == null) {
                remainTimeListener = () -> updateRemainTime();
            }
            navigator.addRemainingTimeOrDistanceChangedListener(1, 1, remainTimeListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (isNavEnabled()) {
            try {
                if (arrivalListener != null) {
                    navigator.removeArrivalListener(arrivalListener);
                }
                arrivalListener = arrivalEvent -> onArrival(arrivalEvent);
                navigator.addArrivalListener(arrivalListener);
            } catch (Exception e) {
            }
        }
    }

    private void updateRemainTime() {
        if (navigator == null) {
            DebugLog.debug(TAG, "onRemainingTimeOrDistanceChanged error: navigator is null");
            return;
        }
        // The snapshot is stored before the delegate is told, so getter calls made from that
        // callback see the new values.
        timeAndDistance = navigator.getCurrentTimeAndDistance();
        if (navDelegate != null) {
            navDelegate.onRemainingTimeOrDistanceChanged();
        }
    }

    private void onArrival(ArrivalEvent arrivalEvent) {
        // The ArrivalEvent itself is not inspected; the delegate only learns that an arrival
        // happened.
        if (navDelegate != null) {
            navDelegate.onArrive();
        }
    }

    private void refreshRouteData() {
        // A route change first sends full segment data with the last stored location, then the
        // route-info update.
        uploadData(lastLocation, true);
        notifyRouteData();
    }

    private void notifyNavStopped() {
        if (activity == null || navDelegate == null) {
            return;
        }

        navDelegate.onNaviStop();
    }

    private void notifyRouteData() {
        if (activity == null || navigator == null) {
            return;
        }

        // Conversion or SDK exceptions are swallowed, so a failing snapshot skips only this
        // update.
        try {
            if (navDelegate != null) {
                navDelegate.onRouteInfoUpdate(RouteDataConverter.toRouteSegmentModels(navigator.getRouteSegments()),
                    RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()), lastLocation);
            }
        } catch (Exception e) {
        }
    }

    private void uploadData(Location location, boolean isRouteDataChanged) {
        if (activity == null || navigator == null) {
            DebugLog.debug(TAG, "uploadData2Ora error: activity or navigator is null.");
            return;
        }

        try {
            // Route changes send converted segments with a true flag. Routine location updates
            // send null segments and only the time-and-distance list, with false.
            if (isRouteDataChanged) {
                DebugLog.debug(TAG, "uploadData2Ora route changed");
                if (navDelegate != null) {
                    navDelegate.onRouteInfoChanged(RouteDataConverter.toRouteSegmentModels(navigator.getRouteSegments()),
                        RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()),
                        location, true);
                }
            } else {
                if (navDelegate != null) {
                    navDelegate.onRouteInfoChanged(null,
                        RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()),
                        location, false);
                }
            }
        } catch (Exception e) {
        }
    }

    private void checkArrivalDistance() {
        // Nothing happens until a remaining-time update exists, and a negative distance is
        // ignored.
        if (timeAndDistance == null) {
            return;
        }
        int meters = timeAndDistance.getMeters();
        if (meters < 0) {
            return;
        }
        // Example: if the arrive threshold were 50 and 40 meters remained, the latch would set
        // once. When a later location is at least the drive-away threshold from lastWaypoint, the
        // latch clears and a new route is requested.
        if (!arrivedNearby && meters <= GoogleFusionNavHelper.getInstance().getArriveThreshold()) {
            arrivedNearby = true;
            hasDrivenAway = false;
            onInnerArrived();
        } else if (arrivedNearby && !hasDrivenAway && lastWaypoint != null && lastLocation != null) {
            // With via points, the distance is measured from the first via point, not from the
            // final destination.
            double distance = GeoUtils.distance(
                new LatLng(lastWaypoint.latitude, lastWaypoint.longitude),
                new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            if (distance >= GoogleFusionNavHelper.getInstance().getDriveAwayThreshold()) {
                // Clearing arrivedNearby lets a later approach trigger the arrival branch again.
                arrivedNearby = false;
                hasDrivenAway = true;
                onInnerDriveAway();
            }
        }
    }

    private void onInnerArrived() {
        // Only logs; no delegate callback is made for this inner arrival.
        DebugLog.debug(TAG, "Google Inner Arrived");
    }

    private void onInnerDriveAway() {
        DebugLog.debug(TAG, "Google Inner Drive Away");
        // Requests a fresh route with the route token allowed, which also resets lastLocation and
        // re-attaches the listeners on success.
        startGoogleNav(true);
    }


    private RoutingOptions buildRoutingOptions() {
        StringBuilder strBuilder = new StringBuilder("Routing options = ");
        RoutingOptions routingOptions = new RoutingOptions();
        // When both the route-option config and the Apollo switch are on, only routeOption 1
        // changes anything (avoid highways). Otherwise avoidHighways, tolls and shortest route
        // come from the field and ShareTrackConfig.
        if (NavConfig.isRouteOptionEnabled() && ApolloUtils.INSTANCE.isNavRouteOptionJp()) {
            if (routeOption == 1) {
                strBuilder.append("Avoid highways= true");
                routingOptions.avoidHighways(true);
            }
        } else {
            strBuilder.append("Avoid highways= ");
            strBuilder.append(avoidHighways).append(" ");
            routingOptions.avoidHighways(avoidHighways);
            // Each preference applied here is also reported to ShareTrackConfig.
            if (ShareTrackConfig.getInstance().isAvoidTolls()) {
                ShareTrackConfig.getInstance().reportRoutePreference("避开收费");
                routingOptions.avoidTolls(true);
                strBuilder.append("avoidTolls= true").append(" ");
            }
            if (ShareTrackConfig.getInstance().isShortestRoute()) {
                ShareTrackConfig.getInstance().reportRoutePreference("路线最短优先");
                // Strategy value 1 is logged as SHORTER.
                routingOptions.routingStrategy(1);
                strBuilder.append("routingStrategy= SHORTER").append(" ");
            }
        }

        DebugLog.debug(TAG, strBuilder.toString());
        return routingOptions;
    }

    private List<Waypoint> buildWaypoints() {
        // Via points keep their order and null points are skipped. The destination coordinates are
        // always appended last, so the list has at least one entry; the place id is not used here.
        List<Waypoint> waypoints = new ArrayList<>();
        if (orderPoints != null && !orderPoints.isEmpty()) {
            for (LatLng point : orderPoints) {
                if (point != null) {
                    waypoints.add(Waypoint.builder().setLatLng(point.latitude, point.longitude)
                        .build());
                }
            }
        }
        waypoints.add(Waypoint.builder().setLatLng(destLat, destLng).build());
        return waypoints;
    }
}
