package com.didichuxing.map.maprouter.sdk.business.wait;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import route.RoutePoint;
import session.DriverSession;
import session.MapSession;

/**
 * The wait scene bound to an order whose pick-up is not known yet: the route change that brings
 * the pick-up moves the scene's start to it.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitBusinessImplTest {

    @After
    public void leaveTheNavModelUnset() {
        DriverSession.getInstance().setNavModel(MapNavModel.EMPTY);
    }

    @Test
    public void aRouteChangeGivesAWaitWithoutStartItsStart() {
        DriverSession.getInstance().setNavModel(MapNavModel.DMap_DNav);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        MapSession session = new MapSession();
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplicationContext": return (Context) activity.getApplication();
                        case "getMapView": return mapView;
                        case "getOwnerActivity": return activity;
                        case "getXData": return session;
                        default: return null;
                    }
                });
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-41");
        WaitBusinessImpl_GL wait = new WaitBusinessImpl_GL(view);
        wait.bindRoute(new NavListenerBase() {
            @Override
            public OrderInfo getOrderInfo() {
                return order;
            }
        });

        RoutePoint pickup = new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");
        wait.updateBounds(pickup, null, new RoutePoint(new LatLng(-23.5705, -46.6533), "drop-off"));
        shadowOf(Looper.getMainLooper()).idle();

        boolean startShown = false;
        for (Marker marker : mapView.getMap().getMarkers()) {
            startShown |= Math.abs(marker.getPosition().latitude + 23.5605) < 1e-6;
        }
        assertTrue(startShown);
        wait.stop(null, null);
        wait.destroy();
    }
}
