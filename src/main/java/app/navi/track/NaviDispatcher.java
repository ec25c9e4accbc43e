/*
 * Sends a navigation request for a route point either to the in-map navigation or to an external
 * navigation app, and records which one was used. startNav and startThirdNav check the point,
 * build a Reminder with buildNavParam and show a picker through showNavComponent; the route picked
 * there goes to launchNavApp. modifyNavDest skips the picker and sends a new destination straight
 * to the external app named by the session's stored nav type. The host, callback, order info,
 * session and card flag come in through the setters, and startNav refuses to run without a host.
 * destroy clears the picker, callback, context and view, so the later context checks in the start
 * methods fail.
 */
package app.navi.track;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dispatch.BaseBusiness;
import com.didi.common.map.MapVendor;
import com.didi.common.map.util.DLog;
import com.didi.map.common.TrackLogger;
import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.googlenavadapter.directions.GoogleDirectionActivity;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.tracker.SolteTixTracker;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapPreferencesUtil;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import session.DriverSession;
import app.map.track.EventLogger;
import app.search.LocationHelper;
import flags.variant.LoadingMonitor;
import nav.apps.PreferredRoute;
import nav.apps.Route;
import navdispatch.NavDispatch;
import navlist.NavListParams;
import callback.NavCallback;
import reminder.Reminder;
import route.RoutePoint;
import app.screen.ScreenHelper;
import session.MapSession;
import app.tripend2.NavDirectionsLauncher;

public class NaviDispatcher implements NavDispatch {
    /**
     * Supplies the application context, the fallback activity, the map vendor and the map view.
     * destroy sets it to null, which is why launchNavApp checks it before use.
     */
    private IQuaroVanContract$IViewInternal view;

    /**
     * Gives launchNavApp the layer id reported when the in-map route is chosen. Without it, that
     * route is reported as failed.
     */
    private BaseBusiness localNavProvider;
    /**
     * startNav, startThirdNav and modifyNavDest all require it. It supplies the activity and the
     * intent that is wrapped into the reminder's PendingIntent.
     */
    private NavListenerBase navHost;
    private NavDispatch.Callback callback;

    /**
     * Holds the last picker shown. showNavComponent refuses to open a second one while this one is
     * showing, and onChanged and destroy dismiss it.
     */
    private NavListParams navComponent;
    /**
     * Set by setSolteTixCardShowing and cleared by destroy. Only automatic starts read it.
     */
    private boolean orderCardShowing = false;
    private OrderInfo orderInfo;
    /**
     * Receives the nav type and trigger mode of each launch. It may be null: launchNavApp still
     * launches but records nothing, while modifyNavDest stops.
     */
    private MapSession session;

    private Context appContext;

    public NaviDispatcher(IQuaroVanContract$IViewInternal view, BaseBusiness localNavProvider) {
        this.view = view;
        this.localNavProvider = localNavProvider;
        // Captured once, so the view must be non-null at construction.
        this.appContext = view.getApplicationContext();
    }

    @Override
    public boolean startNav(boolean isAuto, boolean isMultiRoute, RoutePoint routePoint, String routeId, int style) {
        // isAuto marks an automatic start. That start is refused when the stored auto-start preference
        // is off, or while the broadcast order card is on screen, so it never covers the card.
        if (isAuto && !MapPreferencesUtil.Companion.getMapPreferences(appContext).isDriveMode()) {
            MapUtils.logDebug("NaviDispatchV2", "auto start nav noOpen return");
            return false;
        }

        if (isAuto && this.orderCardShowing) {
            MapUtils.logDebug("NaviDispatchV2", "auto start nav return false : solteTixCard is showing");
            return false;
        }
        if (routePoint == null || this.navHost == null || this.appContext == null) {
            MapUtils.logDebug("NaviDispatchV2", " startNav return param err");
            return false;
        }
        MapUtils.logDebug("NaviDispatchV2", "start nav  isAuto = " + isAuto + " isMultiRoute = " + isMultiRoute);
        if (routePoint.latLng == null) {
            MapUtils.logDebug("NaviDispatchV2", "the LatLng is null and return");
            return false;
        }
        // Prefers the host's activity and falls back to the view's owner activity.
        Activity activity = this.navHost.getActivity();
        if (activity == null) {
            activity = this.view.getOwnerActivity();
        }
        if (activity == null) {
            MapUtils.logDebug("NaviDispatchV2", "activity is null");
            return false;
        }
        // routeId becomes the reminder's description, and isMultiRoute is passed on as the
        // picker's hideOnSelect.
        return startNavigation(activity, buildNavParam(isAuto, routePoint, routeId), isMultiRoute, style);
    }

    private boolean startNavigation(Activity activity, Reminder reminder, boolean hideOnSelect, int style) {
        // When ScreenHelper reports enabled, nothing starts and the caller gets false.
        if (ScreenHelper.INSTANCE.isEnabled(activity)) {
            return false;
        }
        // Scene type 8 skips the picker and launches with a PreferredRoute built from the app
        // context. It returns true whatever the launch outcome.
        if (DriverSession.getInstance().getSceneType() == 8) {
            launchNavApp(new PreferredRoute(this.appContext), reminder);
            return true;
        }
        // The two false values mean this is not the third-party entry and the picker does not
        // auto-dismiss, so it stays cancelable and shows no night mode.
        return showNavComponent(activity, reminder, hideOnSelect, false, false, style);
    }

    /**
     * isAuto goes into the reminder's enabled flag, and launchNavApp reads that flag later to record
     * the trigger mode as "auto" or "click".
     */
    private Reminder buildNavParam(boolean isAuto, RoutePoint routePoint, String description) {
        PendingIntent pendingIntent;
        // Without a nav intent the reminder carries a null PendingIntent. On Android 14 and later
        // the same flags are used, plus options that allow a background activity start.
        if (this.navHost.getNavIntent() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                pendingIntent = AssitHookUtil.getPendingIntent_Activity(this.appContext, 0, this.navHost.getNavIntent(), 201326592, ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
            } else {
                pendingIntent = AssitHookUtil.getPendingIntent_Activity(this.appContext, 0, this.navHost.getNavIntent(), 201326592);
            }
        } else {
            pendingIntent = null;
        }
        return new Reminder(routePoint.latLng.latitude, routePoint.latLng.longitude).setLabel(routePoint.name).setDescription(description).setEnabled(isAuto).setIntent(pendingIntent);
    }

    /**
     * isThirdParty marks the third-party entry, with tracking and no cancel. It also turns on night
     * mode and overlay, and the HUAWEI map vendor forces overlay as well.
     */
    private boolean showNavComponent(final Activity activity, final Reminder reminder, boolean hideOnSelect, final boolean isThirdParty, boolean autoDismiss, int style) {
        // A second request while the picker is visible returns false and leaves the first picker,
        // with its first reminder, in place.
        if (this.navComponent != null && this.navComponent.isShowing()) {
            DLog.d("NaviDispatchV2", "mMapNavComp isShowing ");
            return false;
        }
        boolean isHuawei = this.view.getMapVendor() == MapVendor.HUAWEI;
        this.navComponent = new NavListParams.Builder(activity).setCancelable(!isThirdParty).setNightMode(isThirdParty).setHideOnSelect(hideOnSelect).setOverlay(isThirdParty || isHuawei).setAnimated(true).setTracker(reminder).setAutoDismiss(autoDismiss).setStyle(style).setListener(new NavCallback() {
            @Override
            public void onRouteChosen(Route route) {
                // Every choice goes through launchNavApp first, which ignores a null route. The
                // extra tracking below runs only for the third-party entry.
                NaviDispatcher.this.launchNavApp(route, reminder);
                if (isThirdParty && route != null) {
                    TrackLogger.record("trip", route.getPackageName(), false);
                    // Google Maps gives appType 1, Waze gives 2 and any other package keeps -1.
                    // fromDirection is 1 only when the picker was opened from
                    // GoogleDirectionActivity.
                    int appType = -1;
                    int fromDirection = activity instanceof GoogleDirectionActivity ? 1 : 0;
                    if ("com.google.android.apps.maps".equals(route.getPackageName())) {
                        appType = 1;
                    } else if ("com.waze".equals(route.getPackageName())) {
                        appType = 2;
                    }
                    NavDirectionsLauncher.reportNaviTypeClick(fromDirection, appType);
                }
            }
        }).buildAndShow();
        return true;
    }

    private void launchNavApp(Route route, Reminder reminder) {
        if (route == null || reminder == null) {
            return;
        }
        String navPath = route.getPackageName();
        // The distance gate applies only when the view and a last known location both exist. With
        // no location fix, the launch goes ahead.
        DIDILocation locator = LocationHelper.getLastLocation(this.appContext);
        if (this.view != null && locator != null) {
            // Both points are passed longitude first, then latitude.
            double distance = DIDILocation.getDistance(reminder.getLongitude(), reminder.getLatitude(), locator.getLongitude(), locator.getLatitude());
            // When the destination is closer than the configured limit, a toast is shown, the
            // session gets nav type "999" and a trigger mode, the result is reported as "999", a
            // banned event is sent and nothing is launched.
            if (distance < MapDriverApolloConfig.getNavLimitDistance()) {
                MapUtils.showToast(this.appContext, this.appContext.getResources().getString(2131824386));
                MapSession mapSession = this.session;
                if (mapSession != null) {
                    mapSession.setNavType("999");
                    this.session.setTriggerMode(reminder.isEnabled() ? "auto" : "click");
                }
                HawaiiYawHandler.reportNavResult(reminder, "999", this.session);
                NavCallTracker.getInstance().reportNavBanned(route.getPackageName(), locator.getLatitude(), locator.getLongitude());
                return;
            }
        }
        MapSession mapSession = this.session;
        if (mapSession != null) {
            // This value is overwritten in both branches below. For local_google, MapSdkStatus is
            // checked first ("6"), then NavReplaceApollo ("16"), otherwise "0".
            mapSession.setNavType(route.getTypeCode());
            if ("local_google".equals(route.getPackageName())) {
                if (MapSdkStatus.isEnabled()) {
                    this.session.setNavType("6");
                } else if (NavReplaceApollo.isNavReplaceEnabled()) {
                    this.session.setNavType("16");
                } else {
                    this.session.setNavType("0");
                }
            } else {
                this.session.setNavType(route.getTypeCode());
            }
            // The reminder's enabled flag holds isAuto from buildNavParam, so a picker tap is
            // recorded as "click".
            this.session.setTriggerMode(reminder.isEnabled() ? "auto" : "click");
        }
        // The in-map route needs the view, its map view and the provider. It reports the layer id
        // as the result and notifies onLocalNavStarted; no external app is started.
        if ("local_google".equals(route.getPackageName()) && this.view != null && this.view.getMapView() != null && this.localNavProvider != null) {
            int layerId = this.localNavProvider.getLayerId(reminder, route);
            MapUtils.logDebug("NaviDispatchV2", "open local nav -- 自闭环");
            HawaiiYawHandler.reportNavResult(reminder, String.valueOf(layerId), this.session);
            MapUtils.logDebug("NaviDispatchV2", "open hawaii local nav");
            NavDispatch.Callback localCallback = this.callback;
            if (localCallback != null) {
                localCallback.onLocalNavStarted(route);
                return;
            }
            return;
        }
        // The in-map route without those parts is reported as "888" and stops here.
        if ("local_google".equals(route.getPackageName())) {
            HawaiiYawHandler.reportNavResult(reminder, "888", this.session);
            MapUtils.logDebug("NaviDispatchV2", "open local nav fail");
            return;
        }
        // Loading is marked as started before the external launch and reset below when the launch
        // fails.
        LoadingMonitor.getInstance().onLoadingStart(9, 3);
        if (this.view == null) {
            return;
        }
        // On failure the dqdhsb event is logged with the order info and session, and the callback
        // is not told. On success the pending stages are reported before onThirdNavStarted.
        if (!HawaiiYawHandler.startThirdPartyNav(this.appContext, reminder, this.session, navPath)) {
            new EventLogger(this.orderInfo, this.session).trackEvent("com_map_dqdhsb");
            LoadingMonitor.getInstance().reset(9);
            return;
        }
        SolteTixTracker.getInstance().reportPendingStages();
        NavDispatch.Callback thirdCallback = this.callback;
        if (thirdCallback != null) {
            thirdCallback.onThirdNavStarted(route);
        }
    }

    @Override
    public boolean startThirdNav(@NonNull Activity activity, RoutePoint routePoint, boolean hideOnSelect, int style) {
        if (routePoint == null || this.navHost == null || this.appContext == null) {
            MapUtils.logDebug("NaviDispatchV2", " startThirdNav return param err");
            return false;
        }
        MapUtils.logDebug("NaviDispatchV2", "startThirdNav");
        if (routePoint.latLng == null) {
            MapUtils.logDebug("NaviDispatchV2", "the LatLng is null and return");
            return false;
        }
        // The reminder is never marked automatic and has an empty description. The picker opens in
        // third-party mode and dismisses itself after a choice.
        return showNavComponent(activity, buildNavParam(false, routePoint, ""), hideOnSelect, true, true, style);
    }

    @Override
    public void modifyNavDest(RoutePoint routePoint, String routeId, int style) {
        String navPath;
        PendingIntent pendingIntent;
        if (routePoint == null || this.navHost == null) {
            MapUtils.logDebug("NaviDispatchV2", " modifyNavDest return param err");
            return;
        }
        MapUtils.logDebug("NaviDispatchV2", "modifyNavDest dest: " + routePoint.toString());
        if (routePoint.latLng == null) {
            MapUtils.logDebug("NaviDispatchV2", "modifyNavDest the LatLng is null and return");
            return;
        }
        Context context = this.appContext;
        if (context == null) {
            MapUtils.logDebug("NaviDispatchV2", "modifyNavDest the mContext is null and return");
            return;
        }
        MapSession mapSession = this.session;
        if (mapSession == null) {
            MapUtils.logDebug("NaviDispatchV2", "modifyNavDest mXData is null and return");
            return;
        }
        // The stored type picks the app: "1" gives Google Maps, "2" Waze and "9" Huawei Maps. For
        // example, a session type of "2" relaunches com.waze with the new point. Type "0" with the
        // map skin enabled, and any other type, change nothing.
        String navType = mapSession.getNavType();
        if ("0".equals(navType) && this.navHost.isMapSkinEnabled()) {
            return;
        }
        if ("1".equals(navType)) {
            navPath = "com.google.android.apps.maps";
        } else if ("2".equals(navType)) {
            navPath = "com.waze";
        } else if ("9".equals(navType)) {
            navPath = "com.huawei.maps.app";
        } else {
            MapUtils.logDebug("NaviDispatchV2", "modifyNavDest no navPath");
            navPath = null;
        }
        if (TextUtils.isEmpty(navPath)) {
            return;
        }
        if (this.appContext != null) {
            if (this.navHost.getNavIntent() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(this.appContext, 0, this.navHost.getNavIntent(), 201326592, ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                } else {
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(this.appContext, 0, this.navHost.getNavIntent(), 201326592);
                }
            } else {
                pendingIntent = null;
            }
            // No picker and no callback are involved here. The enabled flag is set to true, and
            // routeId becomes the description.
            Reminder reminder = new Reminder(routePoint.latLng.latitude, routePoint.latLng.longitude).setLabel(routePoint.name).setEnabled(true).setDescription(routeId).setIntent(pendingIntent);
            // A failed relaunch only logs the dqdhsb event; the loading monitor is not touched.
            if (!HawaiiYawHandler.startThirdPartyNav(this.appContext, reminder, this.session, navPath)) {
                new EventLogger(this.orderInfo, this.session).trackEvent("com_map_dqdhsb");
            }
        }
    }

    @Override
    public void setNavHost(NavListenerBase navListenerBase) {
        this.navHost = navListenerBase;
    }

    @Override
    public void setCallback(NavDispatch.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setSolteTixCardShowing(boolean showing) {
        this.orderCardShowing = showing;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo, MapSession session) {
        this.orderInfo = orderInfo;
        this.session = session;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both this method and isEnabled pass straight to the interface defaults and keep no state
        // here.
        NavDispatch.super.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return NavDispatch.super.isEnabled();
    }

    /**
     * Only closePicker matters here: it closes an open picker, and changed is ignored.
     */
    @Override
    public void onChanged(boolean changed, boolean closePicker) {
        if (closePicker && this.navComponent != null && this.navComponent.isShowing()) {
            this.navComponent.dismiss();
        }
    }

    @Override
    public void destroy() {
        // The picker is dismissed before its reference is dropped. The host, session and order
        // info are kept, while the null context and view make later start calls return early.
        DLog.d("NaviDispatchV2", "destroy = " + this.navComponent);
        if (this.navComponent != null) {
            this.navComponent.dismiss();
            this.navComponent = null;
        }
        this.callback = null;
        this.orderCardShowing = false;
        this.appContext = null;
        this.view = null;
    }
}
