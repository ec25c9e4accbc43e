package com.didiglobal.driver.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;

/**
 * The driver's city, as the program reads it (UserSession.getCityId, in every Bff call's common
 * parameters): CityIdUtil asks the back end's reverse geocoding (driver/dGeoReverse, through the
 * registry's GeoReverseApi) with the position of the location service, and keeps the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CityIdUtilTest {

    private HttpServer server;
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/driver/dGeoReverse", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"area\":55,\"location_cityid\":56,"
                    + "\"location_country\":\"BR\",\"location_utc_offset\":-180}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gw");
    }

    @After
    public void stopServer() {
        LocationFacade.getInstance().stop();
        server.stop(0);
    }

    @Test
    public void withAPositionTheCityIsAskedForAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationClient.getInstance(app);
        LocationFacade.getInstance().start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.55);
        fix.setLongitude(-46.63);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // CityIdUtil is one per process: an earlier test may have made it before any position.
        ReflectionHelpers.setStaticField(CityIdUtil.class, "instance", null);

        for (int i = 0; i < 800 && "0".equals(UserSession.getInstance().getCityId()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("56", UserSession.getInstance().getCityId());
        assertEquals("BR", CityIdUtil.getInstance().getLocationCountry());
        assertEquals("-180", CityIdUtil.getInstance().getLocationUtcOffset());
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals(-23.55, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(-46.63, sent.get("lng").getAsDouble(), 1e-9);
    }
}
