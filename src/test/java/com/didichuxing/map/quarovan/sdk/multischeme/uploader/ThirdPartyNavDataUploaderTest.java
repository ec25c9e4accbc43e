package com.didichuxing.map.quarovan.sdk.multischeme.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteReq;
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteRes;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

/**
 * A route planned by another navigation app goes to the map server (the setting map_push_route_url
 * points at a local one here); the route id and pickup hint of its answer reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyNavDataUploaderTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(int code, byte[] answer, AtomicReference<DriverPushRouteReq> received) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/navi/v1/driver/pushroute", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.set(new Wire().parseFrom(in.readAllBytes(), DriverPushRouteReq.class));
            }
            exchange.sendResponseHeaders(code, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    private long[] upload(CountDownLatch done, AtomicReference<PickupHint> hint) {
        RouteGeometry geometry = new RouteGeometry();
        geometry.setPoints(Arrays.asList(new LatLng(19.43, -99.13), new LatLng(19.44, -99.14)));
        RouteStatus status = new RouteStatus();
        status.setEndIndex(1500);
        status.setStartIndex(4);
        Location location = new Location("gps");
        location.setLatitude(19.43);
        location.setLongitude(-99.13);
        location.setTime(1_700_000_000_123L);
        long[] routeId = {-1};
        ThirdPartyNavDataUploader.INSTANCE.upload(Collections.singletonList(geometry),
                Collections.singletonList(status), null, 0, location, "order-7", 1, null, false, "",
                "waze", "", 0, 0, (id, info) -> {
                    routeId[0] = id;
                    hint.set(info);
                    done.countDown();
                });
        return routeId;
    }

    @Test
    public void theRouteGoesUpAndTheAnswersRouteIdAndHintComeBack() throws Exception {
        AtomicReference<DriverPushRouteReq> received = new AtomicReference<>();
        serve(200, new DriverPushRouteRes(Arrays.asList(42L, 43L), new PickupHint(null, null, null, null, null, null)).toByteArray(), received);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<PickupHint> hint = new AtomicReference<>();

        long[] routeId = upload(done, hint);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(42L, routeId[0]);
        assertNotNull(hint.get());
        DriverPushRouteReq req = received.get();
        assertEquals("order-7", req.orderId);
        assertEquals("waze", req.mapType);
        assertEquals("1.6.3", req.mapVersion);
        assertEquals(1500, (int) req.legsInfo.get(0).eda);
        assertEquals(240, (int) req.legsInfo.get(0).eta);
        assertEquals(2, req.legsInfo.get(0).geos.size());
        assertEquals(1_700_000_000L, (long) req.driverLocation.gpsTimestamp);
    }

    @Test
    public void aFailedAnswerReportsNoRoute() throws Exception {
        serve(500, new byte[0], new AtomicReference<>());
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<PickupHint> hint = new AtomicReference<>(new PickupHint(null, null, null, null, null, null));

        long[] routeId = upload(done, hint);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0L, routeId[0]);
        assertNull(hint.get());
    }
}
