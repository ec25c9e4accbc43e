/*
 * Routes MapOverlay callbacks into navigation. Marker and info requests start external navigation
 * through MapNavigator, dismiss opens the navigation settings, and setMode applies the display
 * mode and country code. configure restarts the map view when a count passes a limit, throttled by
 * a minimum interval.
 */
package app.map.nav;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;

import app.proxy.MapOverlay;
import app.navi.track.NavManager;
import app.map.scene.QuaroVanHolder;
import app.core.log.DriverLogger;

import registry.AutoRegistered;

/**
 * 地图相关回调实现。
 */
@AutoRegistered
public class MapCallbackImpl implements MapOverlay {

    /**
     * Time of the last restart in milliseconds; starting at 0 lets the first qualifying call pass
     * the interval check.
     */
    private long lastLowMemTime = 0;

    @Override
    public void configure(boolean isInvoke, int count, int addressId, int logicId) {
        DriverLogger.getInstance().logWithTag("apmStatusLoop", "onMapCountWarn - " + isInvoke + " " + count + " " + addressId);
        boolean isRealPackage = !DriverApplication.getInstance().isDebuggable();
        // For example, addressId 50, count 60 and logicId 60000 restart the map only if 60 s have
        // passed since the last restart, and only in non-debuggable builds. A zero or negative
        // limit disables the restart.
        boolean isLimitCountValid = addressId > 0 && count > addressId;
        boolean isLowMemTimeValid = logicId > 0 && System.currentTimeMillis() - lastLowMemTime > logicId;

        if (isLimitCountValid && isLowMemTimeValid && isRealPackage) {
            DriverLogger.getInstance().logWithTag("apmStatusLoop", "invoke map onLowMemory");
            QuaroVanView maptView = QuaroVanHolder.getInstance().getMapView();
            if (maptView != null) {
                maptView.onRestart();
            }
            lastLowMemTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showMarker(FragmentActivity activity, final LatLng endLoc, String oid, String tag) {
        MapNavigator.startNavWithSource(activity, endLoc, oid, tag);
    }

    @Override
    public void showInfo(FragmentActivity activity, MarkerInfo extra) {
        if (extra != null) {
            MapNavigator.startNavWithSource(activity, new LatLng(extra.latitude, extra.longitude), extra.title, extra.url);
        }
    }

    @Override
    public void dismiss(FragmentActivity activity) {
        NavManager.openNavSetting(activity);
    }

    @Override
    public void setMode(int mode) {
        MapNavigator.initMapCountry(mode);
    }
}
