/*
 * Adapts the Google Navigation SDK's Navigator to the NavFusion contract: start() fetches a
 * Navigator asynchronously, and once it is ready, requestRoute() asks for a route to the stored
 * destination. onRouteStatus() turns the route result into a numeric state for the
 * NavigationCallback; on success it registers location, route-change, remaining-time and arrival
 * listeners and starts guidance. Those listeners push route, location and time data back through
 * the callback. setActivity() and setNavDelegateCallback() must be called before start(), and
 * setDestination() before a route is requested. stop() undoes the registrations and nulls the
 * navigator, which turns the remaining queries and late callbacks into no-ops.
 */
package com.didi.map.sdk.googlenavadapter;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.device.NavConfig;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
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

import app.debug2.DebugLog;

import java.util.ArrayList;
import java.util.List;

import nav.skin.NavSkinView;

import app.nav.order.AnalyticsTracker;
import app.nav.order.NavFusion;

import route.convert.RouteDataConverter;

import app.map3.BizCallback;
import app.map3.NavigationCallback;

import settings.PermissionSettings;
import settings.SettingsProvider;

import app.mapdriver.ApolloToggle;

public class GoogleNavigatorImpl2 implements NavFusion {

    /**
     * Log tag used for every DebugLog call in this class.
     */
    private static final String TAG = "GoogleNavigator";

    private Activity activity;


    private Navigator navigator;

    private NavigationCallback navDelegateCallback;

    /**
     * Destination set by setDestination(); it stays 0,0 until then and is read only when
     * requestRoute() builds a waypoint.
     */
    private double destinationLat;
    private double destinationLng;
    /**
     * Seeded from the drive-sound setting in start() and applied to the navigator each time a
     * route comes back OK.
     */
    private boolean audioGuidanceEnabled = true;
    private boolean simulateLocation = false;

    /**
     * Last road-snapped fix. requestRoute() nulls it, so the first fix after each new route is
     * only stored, and uploads begin with the second fix.
     */
    private Location lastLocation;

    private RoadSnappedLocationProvider roadSnappedLocationProvider;
    private RoadSnappedLocationProvider.LocationListener locationListener;
    private Navigator.RouteChangedListener routeChangedListener;
    private Navigator.RemainingTimeOrDistanceChangedListener remainingTimeListener;
    private Navigator.ArrivalListener arrivalListener;
    /**
     * Cached by onRemainingTimeChanged() and read by the getRemain* queries, which return -1 while
     * it is null.
     */
    private TimeAndDistance currentTimeAndDistance;

    private boolean avoidHighways = false;
    private int routeOption;

    /**
     * When non-empty, routing targets this place id instead of the coordinates; it is cleared
     * after an unsupported id or a WAYPOINT_ERROR so later requests fall back to the coordinates.
     */
    private String placeId;
    private Waypoint waypoint;
    /**
     * Records whether the last route request went through the route-token path; onRouteStatus()
     * uses it to allow a single retry without the token.
     */
    private boolean usingRouteToken;

    @Keep
    public GoogleNavigatorImpl2() {

    }

    @Override
    public void setNavEndName(String navEndName) {

    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Order data goes only to the analytics tracker; routing does not use it.
     */
    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        AnalyticsTracker.getInstance().setOrderInfo(orderInfo);
    }

    @Override
    public void setNavDelegateCallback(NavigationCallback delegateCallback) {
        this.navDelegateCallback = delegateCallback;
    }

    @Override
    public void setBusinessEventCallback(BizCallback callback) {

    }

    /**
     * Without an activity, nothing happens and the delegate receives no state change.
     */
    @Override
    public void start() {
        if (activity == null) {
            DebugLog.debug(TAG, "mActivity is null, will return");
            return;
        }
        // Audio guidance follows the stored drive-sound setting; if no settings object is
        // returned, the current value is kept.
        PermissionSettings settings = SettingsProvider.getInstance(activity.getApplicationContext());
        if (settings != null) {
            this.audioGuidanceEnabled = settings.isDriveSound();
        }
        AnalyticsTracker.getInstance().init(activity.getApplication());
        // The navigator arrives asynchronously. State 100 is sent before the first route request,
        // so the delegate sees "ready" before any route result code.
        NavigationApi.getNavigator(activity,
                new NavigationApi.NavigatorListener() {
                    @Override
                    public void onNavigatorReady(Navigator newNavigator) {
                        // With no delegate set, the new navigator is not stored, so later calls
                        // such as startNav() return early.
                        if (navDelegateCallback != null) {
                            navigator = newNavigator;
                            navDelegateCallback.onNaviStateChanged(100);
                            startNav();
                        } else {
                            DebugLog.debug(TAG, "listener is null, do nothing");
                        }
                    }

                    @Override
                    public void onError(@NavigationApi.ErrorCode int errorCode) {
                        // maps the SDK error code onto this adapter's 10x status codes
                        int statusCode;
                        // Example: SDK code 3 becomes 103; any code outside 1 to 4 becomes 0. The
                        // same code goes to analytics as a failure and to the delegate.
                        switch (errorCode) {
                            case 1:
                                statusCode = 101;
                                break;
                            case 2:
                                statusCode = 102;
                                break;
                            case 3:
                                statusCode = 103;
                                break;
                            case 4:
                                statusCode = 104;
                                break;
                            default:
                                statusCode = 0;
                                break;
                        }
                        AnalyticsTracker.getInstance().reportNavFailure(statusCode);
                        if (navDelegateCallback != null) {
                            navDelegateCallback.onNaviStateChanged(statusCode);
                        }
                    }
                });
    }


    /**
     * The delegate is told about the stop first, even if no navigator was ever obtained. After
     * that, each teardown step runs in its own try block so that one failing step does not skip
     * the rest.
     */
    @Override
    public void stop() {
        notifyNavStopped();
        if (navigator == null) {
            return;
        }
        try {
            if (navigator.isGuidanceRunning()) {
                navigator.stopGuidance();
            }
            // Clearing destinations after stopping guidance leaves the navigator with no active
            // route for the next session.
            navigator.clearDestinations();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (simulateLocation) {
                navigator.getSimulator().unsetUserLocation();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Listener fields are nulled after removal so that registerNavListeners() creates fresh
        // ones next time.
        try {
            if (routeChangedListener != null) {
                navigator.removeRouteChangedListener(routeChangedListener);
                routeChangedListener = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (remainingTimeListener != null) {
                navigator.removeRemainingTimeOrDistanceChangedListener(remainingTimeListener);
                remainingTimeListener = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if(roadSnappedLocationProvider != null) {
                roadSnappedLocationProvider.removeLocationListener(locationListener);
                roadSnappedLocationProvider.resetFreeNav();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Arrival listener removal uses the same toggle check as registration, so it is only
        // attempted when it could have been added.
        if (isNavEnabled()) {
            try {
                if (arrivalListener != null) {
                    navigator.removeArrivalListener(arrivalListener);
                    arrivalListener = null;
                }
            } catch (Exception ignored) {

            }
        }
        AnalyticsTracker.getInstance().handleDropoff();
        // Nulling the navigator makes getRemain* return -1 and makes onRouteStatus() and
        // onRemainingTimeChanged() return early. Road-snapped fixes that still arrive then trigger
        // notifyNavStopped() instead of uploads.
        navigator = null;
    }

    /**
     * Drops the references but does not call stop(), so stop() should come first if guidance was
     * started.
     */
    @Override
    public void destroy() {
        this.navDelegateCallback = null;
        this.roadSnappedLocationProvider = null;
    }

    /**
     * The type argument is ignored; all three getRemain* methods read the same cached value.
     */
    @Override
    public int getRemainSeconds(int type) {
        if (navigator == null) {
            return -1;
        }
        if (currentTimeAndDistance == null) {
            return -1;
        } else {
            return currentTimeAndDistance.getSeconds();
        }
    }

    @Override
    public int getRemainMeters(int type) {
        if (navigator == null) {
            return -1;
        }
        if (currentTimeAndDistance == null) {
            return -1;
        } else {
            return currentTimeAndDistance.getMeters();
        }
    }

    /**
     * Rounds to the nearest minute: 89 s gives (89+30)/60 = 1, and 90 s gives 120/60 = 2.
     */
    @Override
    public int getRemainMinutes(int type) {
        if (navigator == null) {
            return -1;
        }
        if (currentTimeAndDistance == null) {
            return -1;
        } else {
            return (currentTimeAndDistance.getSeconds() + 30) / 60;
        }
    }

    /**
     * The flag is stored even without a navigator, so the next OK route result applies it.
     */
    @Override
    public void setAudioGuidanceEnabled(boolean enabled) {
        this.audioGuidanceEnabled = enabled;
        if (navigator == null) {
            return;
        }
        try {
            if (enabled) {
                navigator.setAudioGuidance(4);
            } else {
                navigator.setAudioGuidance(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the coordinates; the navigator is not rerouted until startNav() or
     * updateRouteOption() runs.
     */
    @Override
    public void setDestination(LatLng destinationLatlng) {
        if (destinationLatlng == null) {
            return;
        }
        this.destinationLat = destinationLatlng.latitude;
        this.destinationLng = destinationLatlng.longitude;

    }

    @Override
    public NavSkinView getNavSkin() {
        return null;
    }

    @Override
    public void setGuideRouteLineOpt(@NonNull LineOptions guideRouteLineOpt) {

    }

    /**
     * Stores the option and reroutes at once, with the route token allowed. The option only
     * changes routing when buildRoutingOptions() takes its configured branch and the value is 1.
     */
    @Override
    public void updateRouteOption(int type) {
        this.routeOption = type;
        startNav();
    }

    @Override
    public void startNav() {
        requestRoute(true);
    }

    /**
     * Requires both an activity and a delegate, so calls made before setActivity() or after
     * destroy() are silent.
     */
    private void notifyNavStopped() {
        if (activity != null && navDelegateCallback != null) {
            navDelegateCallback.onNaviStop();
        }
    }

    /**
     * Sends the full segment and time/distance lists together with the last stored fix. Any
     * exception from the conversion or the callback is swallowed.
     */
    private void uploadRouteSegments() {
        if (activity != null && navigator != null) {
            try {
                if (navDelegateCallback != null) {
                    navDelegateCallback.onRouteInfoUpdate(RouteDataConverter.toRouteSegmentModels(navigator.getRouteSegments()), RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()), lastLocation);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * needToken is false only for the retry after NO_ROUTE_FOUND on the token path. That retry
     * skips the token and uses buildRoutingOptions() instead.
     */
    private void requestRoute(boolean needToken) {
        // Cleared before the null check, so a stale fix is dropped even if no navigator is ready.
        lastLocation = null;
        if (navigator == null) {
            return;
        }

        // Speed alert thresholds and the upgrade duration come from remote toggles and are set
        // again on every route request.
        if (ApolloToggle.isSpeedometerEnabled()) {
            SpeedAlertOptions.Builder speedAlertOptionsBuilder = new SpeedAlertOptions.Builder();
            speedAlertOptionsBuilder.setSpeedAlertThresholdPercentage(SpeedAlertSeverity.MINOR, ApolloToggle.getMinorThreshold());
            speedAlertOptionsBuilder.setSpeedAlertThresholdPercentage(SpeedAlertSeverity.MAJOR, ApolloToggle.getMajorThreshold());
            speedAlertOptionsBuilder.setSeverityUpgradeDurationSeconds(ApolloToggle.getUpgradeDuration());
            navigator.setSpeedAlertOptions(speedAlertOptionsBuilder.build());
        }

        // A coordinate waypoint is built first. If the place-id waypoint cannot be built, the
        // exception path clears placeId and rebuilds from the coordinates.
        Waypoint waypoint = Waypoint.builder().setLatLng(destinationLat, destinationLng).build();
        if (!TextUtils.isEmpty(placeId)) {
            try {
                waypoint = Waypoint.builder().setPlaceIdString(placeId).build();
            } catch (Waypoint.UnsupportedPlaceIdException ignored) {
                placeId = null;
                waypoint = Waypoint.builder().setLatLng(destinationLat, destinationLng).build();
            }
        }
        // Kept for analytics: startPickup() receives this waypoint once a route is OK.
        this.waypoint = waypoint;
        ListenableResultFuture<Navigator.RouteStatus> ftr;
        String routeToken = ShareTrackConfig.getInstance().getRouteToken();
        // The token path sends a one-element waypoint list with custom route options.
        // buildRoutingOptions() is not applied there, so avoid-highway, toll and shortest-route
        // preferences have no effect on token routes.
        if (needToken && !TextUtils.isEmpty(routeToken)) {
            DebugLog.debug(TAG, "startGoogleNav2 with token " + routeToken);
            List<Waypoint> waypointList = new ArrayList<>();
            waypointList.add(waypoint);
            CustomRoutesOptions customRoutesOptions = CustomRoutesOptions.builder().setRouteToken(routeToken).build();
            ftr = navigator.setDestinations(waypointList, customRoutesOptions);
            usingRouteToken = true;
        } else {
            ftr = navigator.setDestination(waypoint, buildRoutingOptions());
            usingRouteToken = false;
        }

        // Results arrive asynchronously in onRouteStatus(), which may call requestRoute() again
        // for a retry.
        ftr.setOnResultListener(GoogleNavigatorImpl2.this::onRouteStatus);
    }

    /**
     * When forceUploadRoute is true, the route segments are sent and the callback's last argument
     * is true. Otherwise the segments argument is null and only time/distance and the fix are
     * sent. Exceptions are swallowed.
     */
    private void uploadLocation(Location location, boolean forceUploadRoute) {
        if (activity != null && navigator != null) {
            try {
                if (forceUploadRoute) {
                    DebugLog.debug(TAG, "uploadData2Ora route changed");
                    if (navDelegateCallback != null) {
                        navDelegateCallback.onRouteInfoChanged(RouteDataConverter.toRouteSegmentModels(navigator.getRouteSegments()), RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()), location, true);
                    }
                } else if (navDelegateCallback != null) {
                    navDelegateCallback.onRouteInfoChanged(null, RouteDataConverter.toTimeDistanceModels(navigator.getTimeAndDistanceList()), location, false);
                }
            } catch (Exception ignored) {
            }
        } else {
            DebugLog.debug(TAG, "uploadData2Ora error: activity or navigator is null.");
        }
    }

    /**
     * Two exclusive branches: when the route-option config and the remote flag are both on, only
     * routeOption 1 (avoid highways) applies. Otherwise the avoidHighways field, the toll
     * preference and the shortest-route preference from ShareTrackConfig are applied.
     */
    private RoutingOptions buildRoutingOptions() {
        StringBuilder debugBuilder = new StringBuilder("Routing options = ");
        RoutingOptions routingOptions = new RoutingOptions();
        if (NavConfig.isRouteOptionEnabled() && ApolloUtils.INSTANCE.isNavRouteOptionJp()) {
            if (routeOption == 1) {
                debugBuilder.append("Avoid highways= true");
                routingOptions.avoidHighways(true);
            }

        } else {
            debugBuilder.append("Avoid highways= ").append(avoidHighways).append(" ");
            routingOptions.avoidHighways(avoidHighways);

            //收费路线
            if (ShareTrackConfig.getInstance().isAvoidTolls()) {
                // Each applied preference is also reported to ShareTrackConfig under a fixed
                // label, not only logged.
                ShareTrackConfig.getInstance().reportRoutePreference("避开收费");
                routingOptions.avoidTolls(true);
                debugBuilder.append("avoidTolls= true").append(" ");
            }

            //路线最短
            if (ShareTrackConfig.getInstance().isShortestRoute()) {
                ShareTrackConfig.getInstance().reportRoutePreference("路线最短优先");
                // Strategy 1 is the value this code logs as SHORTER.
                routingOptions.routingStrategy(1);
                debugBuilder.append("routingStrategy= SHORTER").append(" ");
            }
        }

        DebugLog.debug(TAG, debugBuilder.toString());
        return routingOptions;
    }

    /**
     * Makes two delegate calls per route change: onRouteInfoChanged with the segments, then
     * onRouteInfoUpdate. lastLocation may still be null if no fix has arrived since the route
     * request.
     */
    private void onRouteChanged() {
        uploadLocation(lastLocation, true);
        uploadRouteSegments();
    }

    private void onRemainingTimeChanged() {
        if (navigator == null) {
            DebugLog.debug(TAG, "onRemainingTimeOrDistanceChanged error: navigator is null");
            return;
        }
        // Refreshes the cache that getRemain* read before telling the delegate, so the delegate
        // can query fresh values inside its callback.
        currentTimeAndDistance = navigator.getCurrentTimeAndDistance();
        if (navDelegateCallback != null) {
            navDelegateCallback.onRemainingTimeOrDistanceChanged();
        }
    }

    /**
     * The arrival event's contents are not used; the delegate is only told that arrival happened.
     */
    private void onArrival(final ArrivalEvent arrivalEvent) {
        if (navDelegateCallback != null) {
            navDelegateCallback.onArrive();
        }
    }

    /**
     * A result arriving after stop() is ignored, because stop() has nulled the navigator.
     */
    private void onRouteStatus(Navigator.RouteStatus routeStatus) {
        if (navigator == null) {
            return;
        }
        int errorCode = 0;
        switch (routeStatus) {
            // On OK, the order is: audio setting, optional simulation at 5x speed, listener
            // registration, then startGuidance(). Listeners are in place before guidance begins.
            // Each step has its own try block, so a failure in one does not block the others.
            case OK:
                errorCode = 200;
                try {
                    if (audioGuidanceEnabled) {
                        navigator.setAudioGuidance(4);
                    } else {
                        navigator.setAudioGuidance(0);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    if (simulateLocation) {
                        navigator.getSimulator().simulateLocationsAlongExistingRoute(new SimulationOptions().speedMultiplier(5));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                registerNavListeners();
                try {
                    navigator.startGuidance();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AnalyticsTracker.getInstance().startPickup(waypoint);
                break;
            case ROUTE_CANCELED:
                errorCode = 204;
                break;
            case NO_ROUTE_FOUND:
                // retry once without the route token
                if (usingRouteToken) {
                    requestRoute(false);
                    return;
                }
                errorCode = 201;
                break;
            case NETWORK_ERROR:
                errorCode = 202;
                break;
            case LOCATION_UNKNOWN:
                errorCode = 206;
                break;
            case LOCATION_DISABLED:
                errorCode = 205;
                break;
            case QUOTA_CHECK_FAILED:
                errorCode = 203;
                break;
            case WAYPOINT_ERROR:
                // retry with the plain coordinates instead of the place id
                if (!TextUtils.isEmpty(placeId)) {
                    placeId = null;
                    requestRoute(true);
                    return;
                } else {
                    errorCode = 207;
                }
                break;
            default:
                // Any other status leaves errorCode at 0, which is then reported both as a failure
                // and as the state.
                break;

        }
        // Only OK (200) and ROUTE_CANCELED (204) are left out of failure analytics; the delegate
        // receives every final code.
        if (errorCode != 200 && errorCode != 204) {
            AnalyticsTracker.getInstance().reportNavFailure(errorCode);
        }
        if (navDelegateCallback != null) {
            navDelegateCallback.onNaviStateChanged(errorCode);
        }
    }


    /**
     * Runs on each OK route result, including reroutes after updateRouteOption(). The previous
     * location, route-change and arrival listeners are removed before new ones are added.
     */
    private void registerNavListeners() {

        if (activity == null || activity.getApplicationContext() == null || navigator == null) {
            return;
        }

        try {
            if (roadSnappedLocationProvider != null && locationListener != null) {
                roadSnappedLocationProvider.removeLocationListener(locationListener);
            }
            // The provider is fetched again on each registration, after the old listener has been
            // detached from the previous instance.
            roadSnappedLocationProvider = NavigationApi.getRoadSnappedLocationProvider(activity.getApplication());
            if (roadSnappedLocationProvider != null) {
                locationListener = new RoadSnappedLocationProvider.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // A fix that arrives after stop() tells the delegate that navigation
                        // stopped instead of uploading data.
                        if (navigator != null) {
                            // The first fix after a route request is only stored, because
                            // requestRoute() cleared lastLocation.
                            if (lastLocation != null) {
                                uploadLocation(location, false);
                            }
                            lastLocation = location;
                        } else {
                            notifyNavStopped();
                        }
                    }

                    @Override
                    public void onRawLocationUpdate(Location location) {


                    }
                };
                roadSnappedLocationProvider.addLocationListener(locationListener);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            // A new route-changed listener is made on every successful route, replacing the field
            // after the previous one is removed; the latest one is removed in stop().
            if (routeChangedListener != null) {
                navigator.removeRouteChangedListener(routeChangedListener);
            }
            routeChangedListener = GoogleNavigatorImpl2.this::onRouteChanged;
            navigator.addRouteChangedListener(routeChangedListener);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            // The same listener object is reused across routes and added again each time without
            // being removed first.
            if (remainingTimeListener == null) {
                remainingTimeListener = GoogleNavigatorImpl2.this::onRemainingTimeChanged;
            }
            // The Navigation SDK calls back when the remaining time changes by 60 seconds or the
            // distance by 100 meters.
            navigator.addRemainingTimeOrDistanceChangedListener(60, 100, remainingTimeListener);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (isNavEnabled()) {
            try {
                if (arrivalListener != null) {
                    navigator.removeArrivalListener(arrivalListener);
                }
                arrivalListener = GoogleNavigatorImpl2.this::onArrival;
                navigator.addArrivalListener(arrivalListener);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Arrival handling requires the arrival-listener toggle to be on and the nav-replace flag to
     * be off. Registration and removal both check it.
     */
    private boolean isNavEnabled() {
        return ApolloToggle.isArrivalListenerEnabled() && !NavReplaceApollo.isNavReplaceEnabled();
    }
}
