package com.didi.map.sdk.sharetrack.hawaii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator;
import com.didi.map.sdk.sharetrack.external.NavFactory;

import melbeza.DriverPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The HAWAII navigator that NavFactory makes: started from a fix to a destination on a map, it
 * plans the route and its presenter (NaviFactory's, for the map's vendor) shows the navigation
 * on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class HawaiiNavigatorImplTest {

    @Test
    public void startPlansTheRouteAndNavigatesOnTheMap() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-5");
        DriverPreferences.getInstance2().setUid("5120");
        DriverPreferences.getInstance2().apply();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HawaiiNavigator navigator = NavFactory.createNavigator(activity, NavigatorType.HAWAII);
        assertTrue(navigator instanceof HawaiiNavigatorImpl);
        CommonMap map = new MapView(activity).getMap();
        navigator.setDiDiMap(map);
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-31");
        order.setOrderStage(1);
        navigator.setOrderInfo(order);

        navigator.onLocationChanged(new GeoLocation(-23.5505, -46.6333), null);
        navigator.setDestination(new LatLng(-23.5605, -46.6433));
        navigator.start();
        navigator.zoomToNav();
        shadowOf(Looper.getMainLooper()).idle();

        Marker car = null;
        for (Marker marker : map.getMarkers()) {
            if ("gMapNaviView".equals(marker.getTag())) {
                car = marker;
            }
        }
        assertNotNull(car);
        assertEquals(-23.5505, car.getPosition().latitude, 1e-6);
        CameraPosition2 camera = map.getCameraPosition();
        assertEquals(-23.5505, camera.target.latitude, 1e-6);
        assertEquals(15.75, camera.zoom, 1e-3);
    }
}
