/*
 * Runs in-app turn-by-turn navigation through a sharetrack navigator of type GOOGLE_NAVIGATOR,
 * with a navigation fragment attached later over a host container. Every start method goes through
 * setupNavigator, which replaces any earlier navigator and registers navigatorListener and an
 * auto-back callback; the caller then starts it and hooks back press. The fragment is only
 * attached when navigatorListener receives state 100, so slide progress and bottom offsets are
 * cached in fields to seed it then and are forwarded live afterwards. stopNav is the single
 * teardown path; back press, auto-back, ScreenHelper being enabled and several state codes all
 * lead to it.
 */
package navigator;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import app.core.config.GoogleFusionNavHelper;
import app.mapnav.AutoBackController;
import app.navi.track.LightNavPackHelper;
import app.map3.NavigatorCallback;
import navigation.impl.NaviCallbackAdapter;
import app.navstate.NavStateListener;
import app.screen.ScreenHelper;
import session.DriverSession;
import app.traffic.model2.PassPoint;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.CommonNavigator;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didi.map.sdk.sharetrack.external.NavFragmentApi;
import com.didi.map.sdk.sharetrack.external.NavFactory;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didi.sdk.util.ScreenUtils;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.maprouter.sdk.autoback.AutoBackNavType;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.BackPressHandler;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import flags.variant.LoadingMonitor;
import map.streetview.ValueListener;

import java.util.ArrayList;
import java.util.List;

public class InnerGoogleNavigator {

    private Context context;
    private IQuaroVanContract$IViewInternal view;

    private FragmentActivity activity;
    private DriverNavigator googleNavigator;
    private INavSettingListener settingListener;
    private NavFragmentApi navigatorView;

    private NavStateListener listener;
    /**
     * Cached layout values; they go into the Bundle built in state 100, so values set before the
     * fragment exists are not lost.
     */
    private float slideProgress = 0.0f;
    private int bottomLeft;
    private int bottomRight;
    /**
     * Captured from the container view in setupNavigator; the fragment is attached into this id
     * when state 100 arrives.
     */
    @IdRes
    private int containerId;

    /**
     * Registered with StreetViewEngine only in state 100 and only when fusion nav is available;
     * shows the traffic bar when the value differs from StreetViewEngine.defaultValue and hides it
     * when they are equal.
     */
    private ValueListener trafficListener = new ValueListener() {
        @Override
        public void onValueChanged(int value) {
            if (navigatorView != null) {
                navigatorView.onForceToggleTrafficBar(value != StreetViewEngine.defaultValue);
            }
        }
    };

    /**
     * context stays null when view is null, which makes setupNavigator return false and skips the
     * context-guarded work in the callbacks.
     */
    public InnerGoogleNavigator(IQuaroVanContract$IViewInternal view, float slideProgress, int bottomLeft, int bottomRight) {
        this.view = view;
        if (view != null) {
            this.context = view.getApplicationContext();
        }
        this.slideProgress = slideProgress;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public InnerGoogleNavigator(IQuaroVanContract$IViewInternal view) {
        this(view, 0.0f, 0, 0);
    }

    /**
     * Copies each LatLng into a fresh PassPoint; null or empty input yields an empty list rather
     * than null, so modifyRoutes never passes null order points.
     */
    private List<PassPoint> toRoutePoints(List<LatLng> routes) {
        List<PassPoint> points = new ArrayList<PassPoint>();
        if (routes != null && !routes.isEmpty()) {
            for (LatLng latLng : routes) {
                PassPoint point = new PassPoint();
                point.position = new LatLng(latLng.latitude, latLng.longitude);
                points.add(point);
            }
        }
        return points;
    }

    /**
     * Returns false with no side effects if view, context, activity or containerView is null;
     * otherwise it configures the container and builds a new navigator but does not start it.
     */
    private boolean setupNavigator(FragmentActivity activity, View containerView, List<LatLng> routes, LatLng destination) {
        if (view == null || context == null || activity == null || containerView == null) {
            return false;
        }
        // shift the container down unless the session type is 8
        if (DriverSession.getInstance().getBizType() != 8) {
            // Precondition: the container's layout params must be FrameLayout.LayoutParams; the
            // status bar height becomes its top margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context);
            containerView.setLayoutParams(layoutParams);
        }
        this.activity = activity;
        containerId = containerView.getId();
        // An earlier navigator is stopped and destroyed before it is replaced, so calling a start
        // method twice does not leave two live instances.
        if (googleNavigator != null) {
            googleNavigator.stop();
            googleNavigator.destroy();
            googleNavigator = null;
        }
        // Opens a loading measurement that onLoadingEnd closes in state 200.
        LoadingMonitor.getInstance().onLoadingStart(5, 3);
        googleNavigator = new CommonNavigator();
        googleNavigator.init(view.getApplicationContext(), NavigatorType.GOOGLE_NAVIGATOR);
        if (googleNavigator == null) {
            return false;
        }
        googleNavigator.setActivity(activity);
        // With null or empty routes no order points are set; both prepareNav-based starts take
        // this path.
        if (routes != null && !routes.isEmpty()) {
            List<PassPoint> passPoints = new ArrayList<PassPoint>();
            for (LatLng latLng : routes) {
                PassPoint passPoint = new PassPoint();
                passPoint.position = new LatLng(latLng.latitude, latLng.longitude);
                passPoints.add(passPoint);
            }
            googleNavigator.setOrderPoints(passPoints);
        }

        googleNavigator.setDestination(destination);
        // The fragment UI is not built here; it waits for this callback to report state 100.
        googleNavigator.setNavigatorCallback(navigatorListener);
        AutoBackController.getInstance(context).onNavTypeChanged(AutoBackNavType.INNER_GOOGLE);
        // Any auto-back action stops navigation, whatever its type and value.
        AutoBackController.getInstance(context).setCallback((type, value) -> onNavAction(type, value));
        return true;
    }

    private void onNavAction(int type, int value) {
        stopNav();
    }

    /**
     * Takes effect only after a start method has created the navigator; calls made earlier, or
     * after stopNav, are dropped.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (googleNavigator != null) {
            googleNavigator.setOrderInfo(orderInfo);
        }
    }

    /**
     * Cached for the next fragment attachment and also forwarded to a fragment that is already
     * attached.
     */
    public void setRightBottom(int bottom) {
        this.bottomRight = bottom;
        if (navigatorView != null) {
            navigatorView.setRightBottomForGoogleNav(bottom);
        }
    }

    /**
     * If setup fails it returns silently, so neither start nor the back-press hook happens.
     */
    public void startNav(FragmentActivity activity, View containerView, LatLng destination) {
        if (!prepareNav(activity, containerView, destination)) {
            return;
        }

        googleNavigator.start();
        BackPressHandler.setListener(exitAction);
    }

    public void startNavWithAudio(FragmentActivity activity, View containerView, LatLng destination, boolean isOpenAudio) {
        if (!prepareNav(activity, containerView, destination)) {
            return;
        }
        // Audio guidance must be set between setup and start, because the navigator does not exist
        // before setupNavigator.
        googleNavigator.setAudioGuidanceEnabled(isOpenAudio);
        googleNavigator.start();
        BackPressHandler.setListener(exitAction);
    }

    private boolean prepareNav(FragmentActivity activity, View containerView, LatLng destination) {
        // Passes null routes, so no order points are set.
        return setupNavigator(activity, containerView, null, destination);
    }

    public void startNavWithRoute(FragmentActivity activity, View containerView, List<LatLng> routes, LatLng destination) {
        // Unlike the other starts, this one sets the given via points as order points before
        // starting.
        if (!setupNavigator(activity, containerView, routes, destination)) {
            return;
        }

        googleNavigator.start();
        BackPressHandler.setListener(exitAction);
    }

    /**
     * When the fragment is attached, only the fragment is finished and the light-nav pack data is
     * cleared; the navigator is stopped and destroyed here only when no fragment exists. Both
     * paths then unhook back press, set status to LIGHT_NAV, release auto-back, drop references
     * and report 0 to the listener. A repeat call finds both fields null and only repeats these
     * resets and the notification.
     */
    public void stopNav() {
        if (navigatorView != null) {
            navigatorView.finish();
            navigatorView = null;
            LightNavPackHelper.getInstance().clearData();
        } else if (googleNavigator != null) {
            googleNavigator.stop();
            googleNavigator.destroy();
        }

        BackPressHandler.setListener(null);
        NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.LIGHT_NAV);
        AutoBackController.getInstance(context).release();
        if (GoogleFusionNavHelper.getInstance().isAvailable()) {
            StreetViewEngine.getInstance(context).setCallback(null);
        }

        this.activity = null;
        googleNavigator = null;
        if (listener != null) listener.onNavStopped(0);
    }

    /**
     * Returning true from onExitAction marks the back press as handled after navigation stops.
     */
    BackPressHandler.OnBackPressedListener exitAction = () -> onExitAction();

    private boolean onExitAction() {
        stopNav();
        return true;
    }

    /**
     * Ignored until the fragment has been attached in state 100.
     */
    public void broadcastOrderState(boolean show, int type) {
        if (navigatorView != null) {
            navigatorView.solteTixStateChange(show, type);
        }
    }

    public void setListener(NavStateListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored when there is no navigator. Replaces the order points, which become an empty list
     * for null or empty routes, and the destination, then calls startNav so guidance restarts and
     * lets the fragment refresh.
     */
    public void modifyRoutes(LatLng dest, List<LatLng> routes) {
        DLog.d("GoogleInnerNavigator modifyNormalRoutes: " + dest + ", via: " + MapUtils.latLngsToString(routes));
        if (googleNavigator != null) {
            googleNavigator.setOrderPoints(toRoutePoints(routes));
            googleNavigator.setDestination(dest);
            googleNavigator.startNav();
            if (navigatorView != null) {
                navigatorView.onModifyRoutes();
            }
        }
    }

    /**
     * Like the bottom offsets, the ratio is cached for the next attachment and forwarded to a live
     * fragment.
     */
    public void onDrawerSlide(float ratio) {
        this.slideProgress = ratio;
        if (navigatorView != null) {
            navigatorView.onDrawerSlideForGoogleNav(ratio);
        }
    }

    /**
     * Callbacks from the navigator; each context-dependent call is guarded because context is null
     * when view was null.
     */
    private NavigatorCallback navigatorListener = new NaviCallbackAdapter() {
        @Override
        public void onNaviStop() {
            if (context != null) {
                SctxDataManager.getInstance(context).resumeLightNav();
            }
        }

        @Override
        public void onRouteInfoChanged(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location current, boolean onTheWay) {
            if (context != null) {
                SctxDataManager.getInstance(context).uploadRouteSegments(geometries, statuses, current, onTheWay);
            }
        }

        @Override
        public void onRemainingTimeOrDistanceChanged() {
            // The fragment receives minutes and meters, while the auto-back controller gets the
            // seconds value with the same meters.
            if (googleNavigator != null && navigatorView != null) {
                int etaInMinutes = googleNavigator.getRemainMinutes(0);
                int etaInSeconds = googleNavigator.getRemainSeconds(0);
                int edaInMeters = googleNavigator.getRemainMeters(0);
                navigatorView.updateEtaEda(etaInMinutes, edaInMeters);

                AutoBackController.getInstance(context).onInnerGoogleEtaEdaChanged(etaInSeconds, edaInMeters);
            }
        }

        @Override
        public void onNaviStateChanged(int type) {
            // While ScreenHelper reports enabled, any state change stops navigation before the
            // code is even looked at.
            if (ScreenHelper.INSTANCE.isEnabled(context)) {
                stopNav();
                return;
            }

            MapUtils.logDebug("GoogleInnerNavigator", "google inner code: " + type);
            // canFinish marks codes that end navigation, and a non-zero msgResId selects a string
            // shown first as a long toast. For example, 202 shows its message and then stops; 300
            // stops with no toast; codes not listed do neither.
            boolean canFinish = false;
            // string resource id of the toast to show
            int msgResId = 0;
            switch (type) {
                case 100:
                    // Without an activity or a navigator there is nowhere to attach the fragment,
                    // so it returns before any toast or stop.
                    if (activity == null || googleNavigator == null) {
                        return;
                    }
                    LoadingMonitor.getInstance().onLoadingStart(5, 3);
                    Bundle initParams = new Bundle();
                    initParams.putFloat("slide_progress", slideProgress);
                    initParams.putInt("init_bottom_left", bottomLeft);
                    initParams.putInt("init_bottom_right", bottomRight);
                    navigatorView = NavFactory.attachFragment(activity, containerId, settingListener, DriverSession.getInstance().getBizType(), initParams);
                    // The status becomes INNER_GOOGLE and the listener is notified only when the
                    // fragment was created and view exists.
                    if (navigatorView != null && view != null) {
                        navigatorView.setTelephoneView(view.getNavTelephonyBtn());
                        navigatorView.setSafeToolView(view.getNavSafeTool());
                        navigatorView.setBottomButton(view.getNavBottomButton());
                        navigatorView.setGoogleNavigator(googleNavigator);
                        NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.INNER_GOOGLE);
                        if (listener != null) listener.onNavStarted();
                    }
                    // trafficListener checks navigatorView itself, so if attachment failed its
                    // updates do nothing.
                    if (GoogleFusionNavHelper.getInstance().isAvailable()) {
                        StreetViewEngine.getInstance(context).setCallback(trafficListener);
                    }
                    break;
                case 101:
                case 102:
                    msgResId = 2131825236;
                    canFinish = true;
                    break;
                case 104:
                case 201:
                case 204:
                case 207:
                    msgResId = 2131825237;
                    canFinish = true;
                    break;
                case 200:
                    // The loading measurement ends only once the fragment exists; otherwise it
                    // returns with no toast and no stop.
                    if (activity == null || googleNavigator == null || navigatorView == null) {
                        return;
                    }
                    LoadingMonitor.getInstance().onLoadingEnd(5, 4);
                    break;
                case 202:
                    msgResId = 2131825234;
                    canFinish = true;
                    break;
                case 205:
                case 206:
                    msgResId = 2131825232;
                    canFinish = true;
                    break;
                case 300:
                    canFinish = true;
                    break;
                default:
                    break;
            }

            // Showing the toast needs context; with a null context the message is skipped, but
            // canFinish still stops navigation.
            if (msgResId != 0 && context != null) {
                MapUtils.showToastWithDuration(context, MapUtils.getStringRes(context, msgResId), Toast.LENGTH_LONG);
            }

            if (canFinish) {
                stopNav();
            }
        }

        @Override
        public void onRouteInfoUpdate(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location location) {
            if (context != null) {
                SctxDataManager.getInstance(context).uploadRouteDataAsync(geometries, statuses, location);
            }
        }
    };

    /**
     * Mirrors setRightBottom for the left side.
     */
    public void setLeftBottom(int bottom) {
        bottomLeft = bottom;
        if (navigatorView != null) {
            navigatorView.setLeftBottomForGoogleNav(bottom);
        }
    }

    /**
     * Read only when the fragment is attached in state 100, so it must be set before that state
     * arrives to take effect.
     */
    public void setSettingListener(INavSettingListener settingListener) {
        this.settingListener = settingListener;
    }
}
