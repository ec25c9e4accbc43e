package com.didichuxing.map.maprouter.sdk.business.broadcastorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polyline;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

import app.map.contract.OrderRouteCallback;

import route.RoutePoint;

/**
 * The broadcast order's route: the business makes its route view (RouteDelegate), which asks the
 * route manager and its drawer for the route from the driver to the pick-up point, drawn on the
 * map once.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBusinessImplRouteTest {

    @Test
    public void theDriverPositionDrawsTheRouteToThePickUpOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(app);
        CommonMap map = mapView.getMap();
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getApplicationContext")) {
                        return (Context) app;
                    }
                    if (method.getName().equals("getMapView")) {
                        return mapView;
                    }
                    return null;
                });
        final LatLng pickUp = new LatLng(-23.5605, -46.6433);
        OrderBusinessImpl_GL business = new OrderBusinessImpl_GL(view);
        business.bindRoute(new OrderRouteCallback() {
            @Override
            public RoutePoint getOriginPoint() {
                return new RoutePoint(pickUp, "pick-up");
            }
        });

        business.updateDriverPosition(new LatLng(-23.5505, -46.6333));
        business.updateDriverPosition(new LatLng(-23.5510, -46.6340));
        shadowOf(Looper.getMainLooper()).idle();

        List<Polyline> lines = map.getLines();
        assertEquals(1, lines.size());
        List<LatLng> points = lines.get(0).getPoints();
        assertEquals(-23.5505, points.get(0).latitude, 1e-6);
        LatLng last = points.get(points.size() - 1);
        assertTrue(Math.abs(last.latitude - pickUp.latitude) < 1e-6);
    }
}
