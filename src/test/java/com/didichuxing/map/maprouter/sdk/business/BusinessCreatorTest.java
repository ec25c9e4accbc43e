package com.didichuxing.map.maprouter.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.proto.driver_gl.OrderWalkingReq;
import com.didi.map.sdk.proto.driver_gl.OrderWalkingRes;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import melbeza.DriverPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-32");
        order.setOrderStage(1);
        List<Integer> progress = new ArrayList<>();
        MapSession session = new MapSession();
        startPickup(order, session, progress);

        assertFalse(session.getRouteId() == null || session.getRouteId().isEmpty());
        assertFalse(progress.isEmpty());
        assertTrue(progress.get(0) > 0);
    }

    /**
     * With the passenger location experiment on, the pickup scene asks the map server (here a
     * local one, set through the route host experiment) where the order's passenger is, and draws
     * the passenger's fresh fix near the pick-up on the map.
     */
    @Test
    public void thePickupSceneDrawsThePassengersWalkingLocation() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<OrderWalkingReq> asked = new CopyOnWriteArrayList<>();
        server.createContext("/navi/v1/order/walking/", exchange -> {
            asked.add(new Wire().parseFrom(exchange.getRequestBody().readAllBytes(), OrderWalkingReq.class));
            byte[] answer = new OrderWalkingRes.Builder().psgPos(new DoublePoint.Builder()
                    .lat(-23.5610f).lng(-46.6430f)
                    .gpsTimestamp(System.currentTimeMillis() / 1000).build()).build().toByteArray();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_show_pax_location_202106", "{\"allow\": true, \"params\": {\"enable\": 1}}")
                .putString("global_passenger_route_url_toggle", "{\"allow\": true, \"params\": "
                        + "{\"order_walk_ora_host\": \"http://localhost:" + server.getAddress().getPort() + "\"}}")
                .commit();
        try {
            OrderInfo order = new OrderInfo();
            order.setOrderId("order-33");
            order.setPid("psg-9");
            order.setOrderStage(1);
            MapView mapView = startPickup(order, new MapSession(), new ArrayList<>());

            Marker passenger = null;
            for (int i = 0; i < 400 && passenger == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                for (Marker marker : mapView.getMap().getMarkers()) {
                    if (Math.abs(marker.getPosition().latitude + 23.5610) < 1e-4) {
                        passenger = marker;
                    }
                }
            }
            assertNotNull(passenger);
            assertEquals("order-33", asked.get(0).orderId);
            assertEquals("psg-9", asked.get(0).passengerId);
        } finally {
            server.stop(0);
        }
    }

    /** Makes the pickup scene through BusinessCreator and starts it as the dispatcher does. */
    private MapView startPickup(OrderInfo order, MapSession session, List<Integer> progress) {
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
        return mapView;
    }
}
