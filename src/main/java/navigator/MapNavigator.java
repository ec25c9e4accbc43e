/*
 * Drives a GMapNavigator session for an activity and keeps the surrounding UI in step with it. The
 * constructor fixes the parameter, UI config, route data and location callback, and naviCallback
 * hands them to the navigator when asked. startNav creates the navigator lazily and, on success,
 * hooks back press, marks status INNER_GOOGLE, disables the optional map view, hides the optional
 * guide panel and notifies the listener; stopNav undoes each of these. updateState,
 * modifyDestination and broadcastMessage forward to the navigator only while one exists.
 */
package navigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.mapcontrol.LayerController;
import app.mapcontrol.NavController2;
import app.navigation.NavigatorCallback;
import app.navstate.NavStateListener;
import app.orderstage.GMapNavigator;
import app.orderstage.NavigatorInterface;

import com.didi.common.map.model.LatLng;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;
import com.didichuxing.map.quarovan.sdk.util.BackPressHandler;
import com.didichuxing.map.quarovan.sdk.util.JsonUtils;

import route.EndPoint;

/**
 * 地图导航控制
 *
 */
public class MapNavigator {
    private final NavigatorCallback locationProvider;
    private final NavigatorInterface.Parameter parameter;
    private final NavigatorInterface.UiConfig uiConfig;
    private final NavigatorInterface.RouteData routeData;
    @Nullable
    private GMapNavigator navigator;
    private boolean navStarted = false;
    private final BackPressHandler.OnBackPressedListener stopAction = () -> stopNavAndReturn();
    /**
     * Serves the values captured at construction; routeData may be null, which getRouteData's
     * Nullable annotation allows.
     */
    private final NavigatorInterface naviCallback = new NavigatorInterface() {
        @Nullable
        @Override
        public NavigatorInterface.RouteData getRouteData() {
            return routeData;
        }

        @NonNull
        @Override
        public NavigatorInterface.UiConfig getUiConfig() {
            return uiConfig;
        }

        @NonNull
        @Override
        public NavigatorCallback getNavCallback() {
            return locationProvider;
        }

        @NonNull
        @Override
        public NavigatorInterface.Parameter getParameter() {
            return parameter;
        }
    };
    private final NavStateListener listener;

    @Nullable
    private LayerController guidePanel;
    @Nullable
    private NavController2 mapView;

    public MapNavigator(@NonNull NavigatorInterface.Parameter parameter, NavigatorInterface.UiConfig uiConfig, NavigatorInterface.RouteData routeData, NavigatorCallback locationProvider, NavStateListener listener) {
        this.parameter = parameter;
        this.uiConfig = uiConfig;
        this.routeData = routeData;
        this.locationProvider = locationProvider;
        this.listener = listener;
    }

    public void updateState(boolean keepRoute, int locationTactics) {
        if (navigator != null) {
            navigator.updateState(keepRoute, locationTactics);
        }
    }

    public void modifyDestination(LatLng dest, EndPoint newOrder) {
        new StringBuilder().append("modifyDest dest = ").append(dest);
        if (navigator != null) {
            // A null newOrder sends id 0L, and the second argument passed to the navigator is null
            // here.
            navigator.modifyDestination(dest, null, newOrder == null ? 0L : newOrder.id);
        }
    }

    public void broadcastMessage(String msg) {
        if (navigator != null) {
            navigator.broadcastMessage(msg);
        }
    }

    /**
     * A navigator left by an earlier failed start is reused, not recreated. When start returns
     * false nothing else changes and false is returned.
     */
    public boolean startNav(FragmentActivity activity) {
        if (navigator == null) {
            navigator = new GMapNavigator();
        }

        navStarted = navigator.start(activity, naviCallback);
        if (navStarted) {
            BackPressHandler.setListener(stopAction);
            NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.INNER_GOOGLE);

            if (this.mapView != null) {
                this.mapView.setEnabled(false);
            }

            if (this.guidePanel != null) {
                this.guidePanel.setVisible(false);
            }

            if (listener != null) listener.onNavStarted();
        }
        JsonUtils.logDebug("GMapHawaiiNavigator", "stopNav success = " + navStarted);
        return navStarted;
    }

    /**
     * UI restore, status reset and listener notification run only when a navigator exists, while
     * the back-press unhook and the navStarted reset run on every call, so a repeat call does not
     * notify again.
     */
    public void stopNav() {
        JsonUtils.logDebug("GMapHawaiiNavigator", "stopNav");
        if (navigator != null) {
            navigator.stop();
            navigator = null;
            NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.LIGHT_NAV);

            if (this.mapView != null) {
                this.mapView.setEnabled(true);
            }

            if (this.guidePanel != null) {
                this.guidePanel.setVisible(true);
            }

            if (listener != null) listener.onNavStopped(0);
        }

        BackPressHandler.setListener(null);
        navStarted = false;
    }

    private boolean stopNavAndReturn() {
        stopNav();
        return true;
    }

    public boolean isNavigating() {
        // Both checks are needed: after a failed start, navigator is non-null while navStarted is
        // false.
        return navStarted && navigator != null;
    }

    /**
     * Setting the panel or map view before startNav lets start hide and disable them; set while
     * navigating, they change only when stopNav runs.
     */
    public void setGuidePanel(@Nullable LayerController guidePanel) {
        this.guidePanel = guidePanel;
    }

    public void setMapView(@Nullable NavController2 mapView) {
        this.mapView = mapView;
    }
}
