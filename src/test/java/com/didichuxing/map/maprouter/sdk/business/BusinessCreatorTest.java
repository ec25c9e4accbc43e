package com.didichuxing.map.maprouter.sdk.business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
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

import app.dispatch.BaseBusiness;
import app.map.contract.PassengerPickupScene;
import com.didichuxing.map.maprouter.sdk.business.pickup.PickupBusinessImpl_GL;

import mapmodel.MarginInfo;
import route.RoutePoint;
import session.DriverSession;
import session.MapSession;

/**
 * The pickup scene that BusinessCreator makes for a passenger pick-up: bound to the order's
 * scene and started as the business dispatcher starts it, it plans the trip from the driver's last
 * fix to the pick-up on its map view; the route's progress reaches the scene's contract.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCreatorTest {

    @After
    public void leaveTheNavModelUnset() {
        DriverSession.getInstance().setNavModel(MapNavModel.EMPTY);
    }

    @Test
    public void thePickupSceneRoutesFromTheDriversLastFixToThePickup() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("5121");
        DriverPreferences.getInstance2().apply();
        DriverSession.getInstance().setNavModel(MapNavModel.DMap_DNav);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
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
        order.setOrderId("order-32");
        order.setOrderStage(1);
        List<Integer> progress = new ArrayList<>();
        PassengerPickupScene scene = new PassengerPickupScene() {
            @Override
            public RoutePoint getOriginPoint() {
                return new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");
            }

            @Override
            public OrderInfo getOrderInfo() {
                return order;
            }

            @Override
            public void onNavProgress(int eta, int eda) {
                progress.add(eda);
            }
        };
        BaseBusiness pickup = new BusinessCreator().create(scene, view);
        assertTrue(pickup instanceof PickupBusinessImpl_GL);

        pickup.bindRoute(scene);
        pickup.applyMargin(new MarginInfo(0, 0, 0, 0));
        assertTrue(progress.isEmpty());
        pickup.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(session.getRouteId() == null || session.getRouteId().isEmpty());
        assertFalse(progress.isEmpty());
        assertTrue(progress.get(0) > 0);
    }
}
