/*
 * Trip-end business with every lifecycle hook left empty and no navigation end point, built on a
 * base with a null view.
 */
package com.didichuxing.map.maprouter.sdk.business.tripend;

import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import route.RoutePoint;

/**
 * 订单结束
 */
public class TripEndBussinessImpl_GL extends BaseBusinessImpl {

    /**
     * Passes a null view to the base, and being protected it can only be built by subclasses or
     * this package.
     */
    protected TripEndBussinessImpl_GL() {
        super(null);
    }

    @Override
    public void onPause3() {

    }

    @Override
    public void onEtaReceived(int etaValue, int eda) {
    }

    @Override
    public void applyNavConfig(NavListenerBase contract) {

    }

    @Override
    public void initComponents() {

    }

    @Override
    public void updateNavView() {

    }

    @Override
    public void updateNavInfo() {
    }
    @Override
    public RoutePoint getNavEndPoint() {
        // A finished trip exposes no navigation end point.
        return null;
    }
}
