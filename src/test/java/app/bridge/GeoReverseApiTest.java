package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didiglobal.service_api.model.NGeoReverseResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.driver.proxy.LocationFacade;
import pay.GeoReverseProxy;

/**
 * The driver's city comes from the back end's reverse geocoding: GeoReverseProxy (as CityIdUtil
 * uses it) asks through the registry's GeoReverseApi with the driver's position.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoReverseApiTest {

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
        server.stop(0);
    }

    @Test
    public void theProxyAsksTheBackEndThroughTheRegistrysApiAndReadsTheCity() throws Exception {
        NGeoReverseResponse[] answer = new NGeoReverseResponse[1];
        GeoReverseProxy.getInstance().reverseGeocode(new ResponseCallback<NGeoReverseResponse>() {
            @Override
            public void onSuccess(String api, NGeoReverseResponse response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(String api, NBaseResponse response) {
            }
        });
        for (int i = 0; i < 800 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(55, answer[0].getCityId());
        assertEquals(56, answer[0].getLocationCityId());
        assertEquals("BR", answer[0].getLocationCountry());
        assertEquals(-180, answer[0].getLocationUtcOffset());
        // The driver's position as the location service answers it.
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals(LocationFacade.getInstance().getLatitude(), sent.get("lat").getAsDouble(), 0d);
        assertEquals(LocationFacade.getInstance().getLongitude(), sent.get("lng").getAsDouble(), 0d);
    }
}
