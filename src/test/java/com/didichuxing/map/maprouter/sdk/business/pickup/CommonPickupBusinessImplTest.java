package com.didichuxing.map.maprouter.sdk.business.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.didichuxing.map.quarovan.sdk.NavListenerBase;

import melbeza.DriverPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.check2.CheckElementBundle;
import app.mapnav2.RouteNavPresenter;
import route.RoutePoint;
import session.DriverSession;
import session.MapSession;

/**
 * The pickup scene's trip map: bound to an order, the scene's map view (RouteNavPresenter) plans
 * the route from the driver to the pick-up through the navigator; the route's ETA and the route
 * reach the scene's hooks and the order's map session, and the scene's element check sees the
 * route and the car on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPickupBusinessImplTest {

    @After
    public void leaveTheNavModelUnset() {
        DriverSession.getInstance().setNavModel(MapNavModel.EMPTY);
    }

    @Test
    public void thePickupSceneDrawsTheTripToThePickup() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-5");
        DriverPreferences.getInstance2().setUid("5120");
        DriverPreferences.getInstance2().apply();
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
        order.setOrderId("order-31");
        order.setOrderStage(1);
        NavListenerBase contract = new NavListenerBase() {
            @Override
            public RoutePoint getOriginPoint() {
                return new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");
            }

            @Override
            public OrderInfo getOrderInfo() {
                return order;
            }
        };
        Pickup pickup = new Pickup(view);

        pickup.bindRoute(contract);
        assertFalse(pickup.sceneConfig().getCheckContext().isEnabled());
        pickup.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("eta", "routeReady"), pickup.hooks);
        assertFalse(session.getRouteId().isEmpty());
        assertTrue(pickup.sceneConfig().getCheckContext().isEnabled());
        assertTrue(pickup.sceneConfig().getCheckContext().isVehicleDisplayed());
    }

    /** A pickup scene as the pickup businesses make it: its trip map runs from the driver's fix to the pick-up. */
    private static class Pickup extends CommonPickupBusinessImpl_GL {
        final List<String> hooks = new ArrayList<>();

        Pickup(IQuaroVanContract$IViewInternal view) {
            super(view);
        }

        CheckElementBundle sceneConfig() {
            return sceneConfig;
        }

        @Override
        public void initComponents() {
            setMainMapView(new RouteNavPresenter(quaroVanView, mapConfig));
        }

        @Override
        public void updateNavView() {
            mainMapView.startRoute(new GeoLocation(-23.5505, -46.6333), startPoint.latLng, wayPoints, true);
            mainMapView.moveCamera(null, false, true, CameraMode.CAR_HEAD_UP);
        }

        @Override
        protected void onRouteReady() {
            hooks.add("routeReady");
        }

        @Override
        public void onEtaReceived(int eta, int eda) {
            hooks.add("eta");
        }

        @Override
        public RoutePoint getNavEndPoint() {
            return startPoint;
        }
    }
}
