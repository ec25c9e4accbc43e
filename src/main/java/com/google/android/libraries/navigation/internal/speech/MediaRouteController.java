/*
 * Moves audio to the router's default route and later restores the route that was selected before.
 * select saves the selected route, sets the state to SELECTING and switches to the default route.
 * RouteCallback then feeds route-selected events into handleRouteSelected, which advances the
 * state and tells the RouteListener when a transfer starts or ends. tryFinishTransfer reselects
 * the saved route, and the next reported selection returns the controller to IDLE. Every method
 * except getVolume2 and setListener first calls UI_THREAD.enforce.
 */
package com.google.android.libraries.navigation.internal.speech;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.util2.DeviceQuirks;

final class MediaRouteController implements RouteController {
    /**
     * Selector for routes with the live-audio control category; it is used only when registering
     * the callback.
     */
    private static final MediaRouteSelector defaultSelector = new MediaRouteSelector.Builder().addControlCategory("android.media.intent.category.LIVE_AUDIO").build();
    /**
     * Created on the first select that can transfer, then kept; the null check in select stops it
     * being registered twice.
     */
    private RouteCallback callback;
    private RouteListener listener;
    private final MediaRouter router;
    /**
     * The route active before select switched to the default; tryFinishTransfer reselects it, and
     * it is cleared when the transfer ends.
     */
    private MediaRouter.RouteInfo selectedRoute;
    private final ClientSettings settings;
    /**
     * Holds one of the UserInfoApi values IDLE, SELECTING, TRANSFERRING or FINISHING, and starts
     * as IDLE.
     */
    private int state;

    MediaRouteController(ClientSettings clientSettings, MediaRouter mediaRouter) {
        NavigationFeatureFlags.UI_THREAD.enforce(true);
        this.settings = Checks.checkNotNull(clientSettings);
        this.router = Checks.checkNotNull(mediaRouter);
        this.state = UserInfoApi.IDLE;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.RouteController
    public final boolean canTransfer() {
        NavigationFeatureFlags.UI_THREAD.enforce(true);
        // True only when the DeviceQuirks flag holds, the settings call for MEDIA_ROUTE_DISABLED
        // returns false, the selected route's id differs from the default route's id, and the
        // state is IDLE; evaluation short-circuits, so the router is not queried if an earlier
        // test fails.
        return DeviceQuirks.notAndroid24 && !this.settings.trySetBoolean(ConfigKeys.MEDIA_ROUTE_DISABLED, true) && !this.router.getSelectedRoute().getId().equals(this.router.getDefaultRoute().getId()) && this.state == UserInfoApi.IDLE;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.RouteController
    public final int getVolume2() {
        // Reads the default route's volume, whichever route is currently selected.
        return this.router.getDefaultRoute().getVolume();
    }

    @Override // com.google.android.libraries.navigation.internal.speech.RouteController
    public final void select() {
        NavigationFeatureFlags.UI_THREAD.enforce(true);
        if (canTransfer()) {
            if (this.callback == null) {
                RouteCallback routeCallback = new RouteCallback(this);
                this.callback = routeCallback;
                this.router.addCallback(defaultSelector, routeCallback, 4);
            }
            // The current route must be saved before selectRoute replaces it, or there would be
            // nothing to restore later.
            this.selectedRoute = this.router.getSelectedRoute();
            this.state = UserInfoApi.SELECTING;
            this.router.selectRoute(this.router.getDefaultRoute());
            return;
        }
        // When no transfer is possible, the listener is told a transfer started right away, so
        // callers get a start signal either way.
        RouteListener routeListener = this.listener;
        if (routeListener != null) {
            routeListener.onTransferStarted();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.speech.RouteController
    public final boolean tryFinishTransfer() {
        NavigationFeatureFlags.UI_THREAD.enforce(true);
        MediaRouter.RouteInfo routeInfo = this.selectedRoute;
        // Finishing only makes sense mid-transfer with a saved route; otherwise nothing changes
        // and false is returned.
        if (this.state != UserInfoApi.TRANSFERRING || routeInfo == null) {
            return false;
        }
        // If the router is already back on the saved route, the transfer is closed here without
        // selecting again.
        if (this.router.getSelectedRoute().getId().equals(routeInfo.getId())) {
            this.state = UserInfoApi.IDLE;
            this.selectedRoute = null;
            return false;
        }
        // FINISHING makes the next route-selected event complete the transfer in
        // handleRouteSelected.
        this.state = UserInfoApi.FINISHING;
        this.router.selectRoute(routeInfo);
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.speech.RouteController
    public final void setListener(RouteListener routeListener) {
        this.listener = routeListener;
    }

    // Advances the transfer state when the router reports a newly selected route.
    final void handleRouteSelected(MediaRouter.RouteInfo routeInfo) {
        // The branches compare the raw state value minus one: a state of 2 becomes TRANSFERRING
        // and notifies start, 3 records the reported route, 4 returns to IDLE, notifies end and
        // clears the route, and any other value is ignored.
        int i = this.state - 1;
        if (i == 1) {
            this.state = UserInfoApi.TRANSFERRING;
            RouteListener routeListener = this.listener;
            if (routeListener != null) {
                routeListener.onTransferStarted();
                return;
            }
            return;
        }
        if (i == 2) {
            // While in this state, a route chosen elsewhere replaces the saved route, so
            // tryFinishTransfer restores the latest one.
            this.selectedRoute = routeInfo;
        } else {
            if (i != 3) {
                return;
            }
            this.state = UserInfoApi.IDLE;
            RouteListener routeListener2 = this.listener;
            if (routeListener2 != null) {
                routeListener2.onTransferEnded();
            }
            this.selectedRoute = null;
        }
    }
}
