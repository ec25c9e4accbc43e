package app.mapnav2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.didi.common.map.MapView;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import melbeza.DriverPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.traffic.model2.PassPointItem;
import mapconfig.MapLayerFlags;
import navigation.impl.NavEngine;
import session.DriverSession;
import session.MapSession;

/**
 * The trip's route for an order: the businesses' map view (RouteNavPresenter) starts the trip
 * from the driver's fix to the destination; its engine (ShareTrackImpl) has the navigator of the
 * driver's navigation model plan the route, which reaches the trip's listener and the order's map
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteNavPresenterTest {

    @After
    public void leaveTheNavModelUnset() {
        DriverSession.getInstance().setNavModel(MapNavModel.EMPTY);
    }

    @Test
    public void anOrderTripPlansItsRouteThroughTheNavigator() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-5");
        DriverPreferences.getInstance2().setUid("5120");
        DriverPreferences.getInstance2().apply();
        DriverSession.getInstance().setNavModel(MapNavModel.DMap_DNav);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplicationContext": return (Context) activity.getApplication();
                        case "getMapView": return mapView;
                        case "getOwnerActivity": return activity;
                        default: return null;
                    }
                });
        final List<PassPointItem> received = new ArrayList<>();
        NavEngine.RouteConfigCallback listener = (NavEngine.RouteConfigCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{NavEngine.RouteConfigCallback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onRouteReceived")) {
                        received.add((PassPointItem) args[0]);
                    }
                    return null;
                });
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-31");
        order.setOrderStage(1);
        MapSession session = new MapSession();
        RouteNavPresenter presenter = new RouteNavPresenter(view, new MapLayerFlags());
        presenter.bindOrder(order, session);
        presenter.setNavListener(listener);

        presenter.startRouteWithPoint(new GeoLocation(-23.5505, -46.6333), new LatLng(-23.5605, -46.6433), null, false);
        presenter.moveCamera(null, false, true, CameraMode.CAR_HEAD_UP);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertNotNull(received.get(0).getRouteId());
        assertEquals(received.get(0).getRouteId(), session.getRouteId());
    }
}
