package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.order3.OrderCache;
import app.router.RouterFacade;

/**
 * The safety menu's recording and trip monitor links, started through the route table: each tells
 * the back end which tool the driver used, on the current order and from which push. (Their menu
 * pages are not in the first commit, so SafetyMenuRouter opens nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyMenuLinksTest {

    private HttpServer server;
    private ActivityController<FragmentActivity> page;
    private final List<JsonObject> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/driver_record", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o7";
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                ClassParameter.from(NOrderInfo.class, order));
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        page.pause().stop().destroy();
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                ClassParameter.from(NOrderInfo.class, null));
        server.stop(0);
    }

    private JsonObject open(String link) throws InterruptedException {
        int before = sent.size();
        RouterFacade.build(link).putExtra("push_id", "p9").start(page.get());
        for (int i = 0; i < 400 && sent.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sent.get(before);
    }

    @Test
    public void recordingAndMonitorLinksReportTheToolOnTheCurrentOrder() throws Exception {
        JsonObject recording = open("unidriver://velveBex/recording");
        assertEquals(5, recording.get("action").getAsInt());
        assertEquals("o7", recording.get("oid").getAsString());
        assertEquals("p9", recording.get("push_id").getAsString());

        JsonObject monitor = open("unidriver://velveBex/tripMonitor");
        assertEquals(2, monitor.get("action").getAsInt());
        assertEquals("o7", monitor.get("oid").getAsString());
    }
}
