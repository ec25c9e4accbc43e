/*
 * Stand-in for the navigation SDK's view on the vendor's own map renderer (the renderer is not rebuilt):
 * NaviFactory makes it for a map of that vendor. It draws nothing; the stand-in map is never
 * of that vendor.
 */
package com.fenrano.navigation.mvp;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.jni.swig.MapRoutePoint;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import app.navi.overlay.EmptyNaviView;
import overlay.FenceOverlay;

class DidiNaviView extends EmptyNaviView {

    DidiNaviView(INaviContext naviContext, DidiMap map) {
    }

    @Override public void updateDayNight(boolean isDay) { }
    @Override public void updateCameras(boolean visible, List<INaviCamera> cameras) { }
    @Override public void updateIntersection(IntersectionEvent event) { }
    @Override public void updateLocation(INaviLocation naviLocation) { }
    @Override public void updateLocationStatus(boolean isLowQuality, int state) { }
    @Override public void updateMatchLocation(BigInteger routeId, MatchLocationEvent event, int passedIndex) { }
    @Override public void updateRoutes(BigInteger oldRouteId, List<IRouteEx> routes, Map<BigInteger, MapRoutePoint> points) { }
    @Override public void startNavi(@NonNull IRouteEx overlay) { }
    @Override public void stopNavi() { }
    @Override public void setMainRouteVisible(boolean showCarStatus) { }
    @Override public void setCameraVisible(boolean isVisible) { }
    @Override public void setCurRouteNameVisible(boolean isShow) { }
    @Override public void setNavigationLineMargin(int left, int top, int right, int bottom) { }
    @Override public void changeNaviStatus(int status) { }
    @Override public void finishYawReq(boolean success) { }
    @Override public void beginYawReq() { }
    @Override public void setLocatorBitmap(Bitmap northYaw, Bitmap southYaw) { }
    @Override public void onChanged(boolean menuShow, boolean zoomShow) { }
    @Override public void zoomToLeftRoute(List<LatLng> points, List<FenceOverlay> overlays, int distance, boolean isTwoRouteMode) { }
    @Override public void clearNaviOverlay() { }
    @Override public void updateTraffic(INaviTrafficUpdater.ITrafficResponse response) { }
}
