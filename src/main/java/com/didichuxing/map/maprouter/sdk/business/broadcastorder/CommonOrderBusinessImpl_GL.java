/*
 * Adds a controller to the order business base that starts when a route is bound and stops when
 * the business stops, and passes the carpool flag of order contexts on to the route view.
 */
package com.didichuxing.map.maprouter.sdk.business.broadcastorder;

import app.map.contract.OrderRouteCallback;

import com.didi.map.sdk.soltetix.SolteTixController;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.maprouter.sdk.business.playorder.OrderBusinessImpl;

public abstract class CommonOrderBusinessImpl_GL extends OrderBusinessImpl {

    public CommonOrderBusinessImpl_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }

    @Override
    public void stop(Callback2 onStopCompleteCallback, IncomingSceneType toScene) {
        super.stop(onStopCompleteCallback, toScene);
        // Controller failures are printed and swallowed so they cannot abort stopping; the base
        // stop has already run by then.
        try {
            SolteTixController.getInstance(context, map).stop();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void bindRoute(NavListenerBase navContext) {
        super.bindRoute(navContext);
        try {
            SolteTixController.getInstance(context, map).start();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // Only order contexts carry the carpool flag, and it is not passed when the route view is
        // absent.
        if (navContext instanceof OrderRouteCallback) {
            OrderRouteCallback callback = (OrderRouteCallback) navContext;
            if (navRouteView != null) {
                navRouteView.setIsCarpoolOrder(callback.isCarpoolOrder());
            }
        }
    }

}
