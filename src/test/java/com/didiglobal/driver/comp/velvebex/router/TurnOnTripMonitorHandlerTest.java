package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.sdk.BaseRawActivity;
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
import app.startup3.InitJobManager;

/**
 * The turn-on-trip-monitor link asks the back end to switch the monitor on and tells the safety
 * pages whether it took: errno 0 is a yes, any other errno a no.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnOnTripMonitorHandlerTest {

    public static class Page extends BaseRawActivity {
        @Override
        public Resources getResources() {
            // The page's translating resources are rebuilt from the assets, which this host's
            // Resources lose the platform's drawables in (the loading dialog's spinner).
            return getApplicationContext().getResources();
        }
    }

    private HttpServer server;
    private volatile String answer;
    private final List<JsonObject> sent = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();

    @Subscribe
    public void onResult(AutoRecordResultEvent event) {
        results.add(event.flag);
    }

    @Before
    public void setUp() throws IOException {
        try {
            InitJobManager.getInstance().isEnabled();
            InitJobManager.getInstance().onFirstActivity();
        } catch (UnsatisfiedLinkError expected) {
            // MMKV's native store is not on this host.
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/monitor_state", exchange -> {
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

    private void open(Page page, String errno) throws InterruptedException {
        answer = "{\"errno\":" + errno + ",\"errmsg\":\"ok\",\"data\":{}}";
        int before = results.size();
        RouterFacade.build("unidriver://tripServing/turnOnInTripMonitor").start(page);
        for (int i = 0; i < 800 && results.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theMonitorIsSwitchedOnAndTheResultFollowsTheErrno() throws Exception {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        open(page, "0");
        open(page, "1001");

        assertEquals(List.of(true, false), results);
        assertEquals(1, sent.get(0).get("monitor_switch").getAsInt());
    }
}
