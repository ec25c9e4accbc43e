package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.event3.AutoRecordResultEvent;
import app.router.RouterFacade;

/**
 * The turn-on-auto-recording link asks the back end to switch auto recording on, tells the
 * bubbles whether it took (errno 0 or not), shows the answer's toast and, once on, fetches the
 * safety detail again, so its recording setting is the server's new one.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnOnTripAutoRecordingHandlerTest {

    private HttpServer server;
    private volatile String answer;
    private final List<JsonObject> sent = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();
    private volatile int detailsFetched;
    private SFDetailBean heldDetail;

    @Subscribe
    public void onResult(AutoRecordResultEvent event) {
        results.add(event.flag);
    }

    @Before
    public void setUp() throws IOException {
        heldDetail = SafetyToolkitCenter.getDetail();
        SafetyToolkitCenter.clear();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/auto_record", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            reply(exchange, answer);
        });
        server.createContext("/gateway/safety/bubbles", exchange -> {
            detailsFetched++;
            reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"auto1\",\"setting\":{\"auto_voice_switch\":1}}}");
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        EventBus.getDefault().register(this);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
        SafetyToolkitCenter.clear();
        ReflectionHelpers.setStaticField(SafetyToolkitCenter.class, "detail", heldDetail);
    }

    private void open(FragmentActivity page, String errno, String toast) throws InterruptedException {
        answer = "{\"errno\":" + errno + ",\"errmsg\":\"ok\",\"data\":{\"toast\":\"" + toast + "\"}}";
        int before = results.size();
        RouterFacade.build("unidriver://tripServing/autoRecording").start(page);
        for (int i = 0; i < 800 && results.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString();
    }

    @Test
    public void autoRecordingIsSwitchedOnAndTheDetailFollowsOnlyWhenItTook() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        open(page, "1001", "Not now");
        assertEquals("Not now", latestToast());
        open(page, "0", "Auto recording on");
        for (int i = 0; i < 800 && SafetyToolkitCenter.getDetail() == heldDetail; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(false, true), results);
        assertEquals("Auto recording on", latestToast());
        assertEquals(1, sent.get(1).get("auto_voice_switch").getAsInt());
        assertEquals(1, detailsFetched);
        assertEquals(1, SafetyToolkitCenter.getDetail().setting.autoVoiceSwitch);
    }
}
