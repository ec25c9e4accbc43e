package com.didichuxing.map.maprouter.sdk.business.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.BaseBusiness;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.ParkingData;

import nav.apps.Route;
import nav.skin.NavSkinView;
import reminder.Reminder;
import route.RoutePoint;

/**
 * Common base of the map scene businesses that BusinessCreator makes: it keeps the view, the bound
 * scene contract, the context and map taken from the view, and runs each scene's hooks when a
 * route is bound.
 */
public abstract class BaseBusinessImpl extends BaseBusiness {

    protected IQuaroVanContract$IViewInternal quaroVanView;
    protected NavListenerBase contract;
    protected Context context;
    protected CommonMap map;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean stopped;

    public BaseBusinessImpl(IQuaroVanContract$IViewInternal quaroVanView) {
        this.quaroVanView = quaroVanView;
    }

    public abstract void onPause3();

    public abstract void onEtaReceived(int first, int second);

    public abstract void applyMapConfig(NavListenerBase contract);

    public abstract void registerComponents();

    public abstract void updateRouteMarkers();

    public abstract void updateNavEnd();

    public abstract RoutePoint getEndPoint();

    /**
     * Sets context and map from the view before the scene's hooks run, so subclasses that call
     * this first can use them.
     */
    @Override
    public void bindRoute(NavListenerBase route) {
        this.contract = route;
        this.stopped = false;
        IQuaroVanContract$IViewInternal view = this.quaroVanView;
        if (view != null) {
            this.context = view.getApplicationContext();
            MapView mapView = view.getMapView();
            this.map = mapView != null ? mapView.getMap() : null;
        }
        applyMapConfig(route);
        registerComponents();
        updateRouteMarkers();
        updateNavEnd();
    }

    @Override
    public void stop(Callback2 callback, IncomingSceneType sceneType) {
        this.stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public boolean isReady() {
        return contract != null && !stopped;
    }

    @Override
    public int getLayerId(Reminder flag, Route mode) {
        return 0;
    }

    @Override
    public NavSkinView getNavSkin() {
        return quaroVanView != null ? quaroVanView.getNavSkin() : null;
    }

    @Override
    public ParkingData getParkingData(int flag) {
        return null;
    }

    @Override
    public void onPause2() {
        onPause3();
    }
}
