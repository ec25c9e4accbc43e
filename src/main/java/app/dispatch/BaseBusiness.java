/*
 * Defines the hooks BusinessDispatcher calls on the active business. They cover lifecycle
 * (bindRoute, start, resume, stop, destroy, onPause2), map state such as margin, zoom and route
 * bounds, and queries for readiness, skin and parking data.
 */
package app.dispatch;

import android.view.View;

import com.didichuxing.map.quarovan.sdk.SolteTixStatus;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.ParkingData;
import com.didichuxing.nightmode.sdk.NightModeState;

import mapmodel.MarginInfo;
import nav.apps.Route;
import route.EndPoint;
import route.RoutePoint;
import nav.skin.NavSkinView;
import reminder.Reminder;

/**
 * Every hook has a no-op default, except the abstract queries and onPause2. The decorate methods
 * return null by default, and the dispatcher passes that null back from applyNightModeOverlay and
 * applyNightModeView.
 */
public abstract class BaseBusiness {

    public abstract int getLayerId(Reminder flag, Route mode);

    public void bindRoute(NavListenerBase route) {
    }

    public void setRouteCallback(SolteTixStatus status) {
    }

    public void solteTixStateChange(boolean hasPassenger, int orderProcess) {
    }

    public void updateBounds(RoutePoint startPoint, EndPoint endPoint, RoutePoint changePoint) {
    }

    /**
     * 当前业务是否准备好
     */
    public abstract boolean isReady();

    public void applyMargin(MarginInfo m) {
    }

    public void setZoom(float zoom) {
    }

    public void setResumeEnabled(boolean enabled) {
    }

    public void start() {
    }

    public void resume() {
    }

    /**
     * With a non-null callback, the dispatcher destroys this business only after the callback
     * runs, so an implementation that never calls it stays in place. With a null callback, the
     * dispatcher destroys it right after stop returns.
     */
    public void stop(Callback2 callback, IncomingSceneType sceneType) {
    }

    public void destroy() {
    }

    public View decorateBottomView(View view, NightModeState mode) {
        return null;
    }

    public View decorateTopView(View view, NightModeState mode) {
        return null;
    }

    /**
     * Reaches callers through BusinessDispatcher.getNavSkin, which returns null while no business
     * exists.
     */
    public abstract NavSkinView getNavSkin();

    /**
     * 当前停车点数据
     */
    public abstract ParkingData getParkingData(int flag);

    public void setPaddingMode(int mode) {
    }

    public void setOffset(int offset) {
    }

    public void setOverlayVisible(boolean visible) {
    }


    /**
     * Called by BusinessDispatcher.pause when a business exists.
     */
    public abstract void onPause2();
}
