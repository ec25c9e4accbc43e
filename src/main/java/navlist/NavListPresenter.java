/*
 * Decides which navigation app to launch and drives the list dialog through the NavView contract.
 * showRoutes loads the providers, settles autoSelect, and either confirms a route at once or shows
 * the list. User picks return through onRouteSelected, which saves preferences, may defer to the
 * view's save dialog, and then calls onRouteConfirmed. That method hands the route to the params'
 * NavCallback, sometimes after an in-trip tips dialog. routes and autoSelect are set only in
 * showRoutes, so findPreferredRoute gives null and isAutoSelect gives false before it runs.
 */
package navlist;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ui2.ConfirmListener;
import app.dialog3.InTripTipsDialog;

import com.didi.map.sdk.quarovan.MapType;

import nav.apps.PreferredRoute;
import nav.apps.Route;

import session.DriverSession;

import contract.NavPresenter;
import contract.NavView;

import callback.NavCallback;

import trackers.TrackerFactory;
import app.mapdriver.ApolloToggle;
import app.mapdriver.ConfigHolder;
import app.config6.RouteManager;
import nav.diversion.RouteTracker;
import navroute.NavProviders;
import settings.PermissionSettings;
import settings.SettingsProvider;
import analytics.NavAnalytics;

import java.util.List;

class NavListPresenter implements NavPresenter {
    private final RouteTracker tracker;
    private final PermissionSettings preferences;
    private final NavListParams params;
    private final NavView view;
    private boolean nightMode;
    private List<Route> routes;
    private boolean autoSelect;

    /**
     * bindPresenter runs before anything else so the view's layout exists when showRoutes uses it.
     */
    public NavListPresenter(NavView view, @NonNull NavListParams params) {
        this.params = params;
        this.view = view;
        view.bindPresenter(this);
        Activity activity = params.getActivity();
        preferences = SettingsProvider.getInstance(activity);
        tracker = TrackerFactory.create(activity);
    }

    /**
     * A pick whose id differs from the stored drive name just becomes the new pending name.
     * Picking that same id again promotes it: auto-night is set, the id becomes the drive title,
     * the pending name is cleared, the choice is reported, and the drive flag is set unless drive
     * text is on. Example: pick A stores A; pick A again promotes A; pick B instead replaces A
     * with B.
     */
    private void rememberRouteChoice(Route route) {
        if (params.isOverlay() || !ApolloToggle.isDriverFeedEnabled() || preferences.isDriveSpeak()) {
            return;
        }
        String routeId = route.getPackageName();
        if (TextUtils.isEmpty(routeId)) {
            return;
        }
        if (routeId.equals(preferences.getDriveName())) {
            if (!preferences.isDriveText()) {
                preferences.setDriveFlag(true);
            }
            preferences.setAutoNight(true);
            preferences.setDriveTitle(routeId);
            preferences.setDriveName("");
            NavAnalytics.trackRouteChosen(true, route, false);
        } else { // 记录用户当次选择的路线
            preferences.setDriveName(routeId);
        }
    }

    /**
     * Saves only when the user turned the toggle on in a list not opened in night mode.
     */
    private void persistRouteSelection(Route route) {
        if (!params.isNightMode() && nightMode) {
            preferences.setAutoNight(true);
            preferences.setDriveTitle(route.getPackageName());
            DriverSession session = DriverSession.getInstance();
            boolean isFree = session.getMapType() == MapType.didi;
            NavAnalytics.trackRouteChosen(true, route, isFree);
        }
    }

    /**
     * In auto-select mode a true result from checkRoute means the view's save dialog now owns
     * confirmation, so the list just closes. Every non-null path ends in hide, which also notifies
     * the listener.
     */
    @Override
    public void onRouteSelected(Route selectedRoute, int position) {
        if (selectedRoute == null) {
            return;
        }
        if (!selectedRoute.isInstalled()) {
            Toast.makeText(params.getActivity(), R.string.nav_not_support_tips, Toast.LENGTH_SHORT)
                    .show();
            this.hide();
            return;
        }
        persistRouteSelection(selectedRoute);
        rememberRouteChoice(selectedRoute);
        if (isAutoSelect() && view.checkRoute(selectedRoute, false)) {
            this.hide();
            return;
        }
        onRouteConfirmed(selectedRoute);
        this.hide();
    }

    /**
     * With revision enabled and a preferred route present, the tips dialog decides: confirm sends
     * this route, dismiss sends the preferred route, and cancel sends nothing. The tracker records
     * this route's type code in every case, before any answer.
     */
    @Override
    public void onRouteConfirmed(Route route) {
        if (params != null) {
            Route preferredRoute = findPreferredRoute();
            if (ConfigHolder.getInstance().isRevisionEnabled()
                    && preferredRoute != null) {
                InTripTipsDialog.showInTripTips(params.getActivity(), route.getPackageName(),
                        new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                NavCallback listener = params.getListener();
                                if (listener != null) {
                                    listener.onRouteChosen(route);
                                }
                            }

                            @Override
                            public void onDismiss() {
                                NavCallback listener = params.getListener();
                                if (listener != null) {
                                    listener.onRouteChosen(findPreferredRoute());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                NavCallback listener = params.getListener();
                if (listener != null) {
                    listener.onRouteChosen(route);
                }
            }
        }
        tracker.record(route.getTypeCode());
    }

    @Override
    public Route findPreferredRoute() {
        if (routes != null) {
            for (Route route : routes) {
                if (route instanceof PreferredRoute) {
                    return route;
                }
            }
        }
        return null;
    }

    /**
     * Only the flag and the toggle icon change; the flag matters when a route is later selected.
     */
    @Override
    public void toggleNightMode() {
        nightMode = !nightMode;
        if (view != null) {
            view.setHighlighted(nightMode);
        }
    }

    @Override
    public void hide() {
        if (view != null) {
            view.hide();
        }
        NavCallback listener = params.getListener();
        if (listener != null) {
            listener.hide();
        }
    }

    public boolean isViewShowing() {
        if (view != null) {
            return view.isShowing();
        }
        return false;
    }

    public void showRoutes() {
        RouteManager.getInstance().refresh();
        if (params.isNightMode()) {
            view.hideLoading();
        }
        boolean autoDismiss = params.isAutoDismiss();
        boolean needDrivingAlert = !params.isOverlay() && preferences.isDriveHint();
        routes = NavProviders.getNavigationProviders(params.getActivity(), needDrivingAlert);
        // Example: default style -1, hideOnSelect true, not an overlay, and no PreferredRoute
        // loaded gives false, so the user gets the list.
        if (params.getStyle() == 3) {
            autoSelect = params.isHideOnSelect();
        } else {
            autoSelect = params.isHideOnSelect() && !params.isOverlay();
            if (autoSelect && findPreferredRoute() == null) { // 如果自动选择，并且没有推荐路线
                autoSelect = false; // 取消自动选择，出现列表让用户选择
            }
        }
        boolean autoSelect = isAutoSelect();
        String text = null;
        if (!autoSelect) {
            if (params.isCancelable()) {
                text = tracker.buildReport(routes);
            }
        }
        Route providerRoute = NavProviders.findProvider(routes, preferences);
        // With no auto-dismiss, a provider route found and no report text, the list is skipped.
        // Auto-select first tries the save dialog with fromAuto true; if that is not used, the
        // provider route is confirmed directly. On this path the view is never shown.
        if (!autoDismiss && providerRoute != null) {
            // 文案为空，那么就直接导航
            if (TextUtils.isEmpty(text)) {
                if (autoSelect && view.checkRoute(providerRoute, true)) {
                    return;
                }
                onRouteConfirmed(providerRoute);
                return;
            }
        }
        view.showRoutes(routes, text);
        view.show();
        NavAnalytics.trackListShown(params.getActivity(), routes, params.getStyle());
    }

    @Override
    public boolean isAutoSelect() {
        return autoSelect;
    }

    @Override
    public NavListParams getParams() {
        return params;
    }
}
