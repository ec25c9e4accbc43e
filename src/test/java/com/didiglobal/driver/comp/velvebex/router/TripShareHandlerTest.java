package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.event3.AutoRecordResultEvent;
import app.router.RouterFacade;
import textutil.EmptyState;

/**
 * The one-tap share link asks the back end to share the trip and tells the safety pages whether
 * it took (errno 0 is a yes); a taken share also makes them read the toolkit's state again.
 */
@RunWith(RobolectricTestRunner.class)
public class TripShareHandlerTest {

    private HttpServer server;
    private volatile String answer;
    private final List<JsonObject> sent = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();
    private int refreshes;

    @Subscribe
    public void onResult(AutoRecordResultEvent event) {
        results.add(event.flag);
    }

    @Subscribe
    public void onRefresh(EmptyState state) {
        refreshes++;
    }

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/share_location", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private void open(TurnOnTripMonitorHandlerTest.Page page, String errno) throws InterruptedException {
        answer = "{\"errno\":" + errno + ",\"errmsg\":\"ok\",\"data\":{\"share_status\":1,\"share_channel\":1}}";
        int before = results.size();
        RouterFacade.build("unidriver://share/shareTrip").start(page);
        for (int i = 0; i < 800 && results.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTripIsSharedAndTheResultFollowsTheErrno() throws Exception {
        TurnOnTripMonitorHandlerTest.Page page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup().get();

        open(page, "0");
        assertEquals(1, refreshes);
        open(page, "1001");

        assertEquals(List.of(true, false), results);
        assertEquals(2, sent.size());
    }
}
