package com.didiglobal.driver.comp.velvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.didi.bfflib.Bff;
import com.didi.velvebex.business.triprecording.TripRecordingManager;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.OrderFacade;
import app.order3.OrderCache;
import com.didiglobal.driver.order.model.NOrderInfo;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import app.router.RouterFacade;
import io.flutter.plugin.common.BinaryMessenger;
import triprecord.TripRecordHelper;

/**
 * The safety toolkit's detail: fetched from the back end and handed to its observers, a reply
 * with the version already held re-sends the held detail, an empty one is dropped; the
 * turn-on-recording link asks for it with manual recording opened; a detail that opens recording
 * for the current order state starts the trip recording.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyToolkitCenterTest {

    private HttpServer server;
    private final List<String> answers = new ArrayList<>();
    private final List<JsonObject> sent = new ArrayList<>();
    private final List<SFDetailBean> seen = new ArrayList<>();
    private final Observer<SFDetailBean> observer = seen::add;

    @Before
    public void setUp() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}")
                .putString("global_driver_safety_bubbles_toggle", "{\"allow\":true}")
                .commit();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/bubbles", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = answers.remove(0).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        SafetyToolkitCenter.clear();
        SafetyToolkitCenter.addObserver(observer);
        seen.clear();
    }

    @After
    public void tearDown() {
        SafetyToolkitCenter.removeObserver(observer);
        TripRecordingManager.Companion.getInstance().stop();
        server.stop(0);
    }

    private void fetch(String pushId, String answer) throws InterruptedException {
        answers.add("{\"errno\":0,\"errmsg\":\"ok\",\"data\":" + answer + "}");
        int before = sent.size();
        SafetyToolkitCenter.fetchAndDispatch(pushId, 0);
        await(before);
    }

    private void await(int before) throws InterruptedException {
        for (int i = 0; i < 800 && (sent.size() == before || !answers.isEmpty()); i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFetchedDetailReachesTheObserversAndAnUnchangedVersionResendsTheHeldOne() throws Exception {
        fetch("p1", "{\"data_version\":\"v1\",\"oid\":\"o1\",\"push_id\":\"p9\","
                + "\"setting\":{\"share_channel\":2,\"share_status\":1}}");
        assertEquals(1, seen.size());
        SFDetailBean first = seen.get(0);
        assertEquals("o1", first.oid);
        assertSame(first, SafetyToolkitCenter.getDetail());
        assertTrue(SafetyToolkitCenter.INSTANCE.isSecureShareChannel());
        assertTrue(SafetyToolkitCenter.INSTANCE.isShareEnabled());
        assertEquals("p1", sent.get(0).get("push_id").getAsString());
        assertEquals(0, sent.get(0).get("in_recording").getAsInt());

        fetch(null, "{\"data_version\":\"v1\",\"oid\":\"o1\",\"setting\":{\"share_channel\":0}}");
        assertEquals(2, seen.size());
        assertSame(first, seen.get(1));
        assertEquals("p9", sent.get(1).get("push_id").getAsString());
        assertEquals("v1", sent.get(1).get("data_version").getAsString());

        fetch(null, "{\"data_version\":\"v2\",\"oid\":\"o1\"}");
        assertEquals(2, seen.size());
        assertSame(first, SafetyToolkitCenter.getDetail());
    }

    @Test
    public void aFetchDuringAnOrderSendsTheOrdersTravelId() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o3";
        order.mTravelId = "t3";
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder", ClassParameter.from(NOrderInfo.class, order));
        try {
            fetch(null, "{\"data_version\":\"t1\",\"setting\":{}}");
        } finally {
            ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder", ClassParameter.from(NOrderInfo.class, null));
        }
        assertEquals("t3", sent.get(0).get("travel_id").getAsString());
        assertEquals("o3", sent.get(0).get("oid").getAsString());
    }

    @Test
    public void theTurnOnRecordingLinkAsksForTheDetailWithManualRecordingOpened() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        answers.add("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"m1\",\"setting\":{}}}");
        RouterFacade.build("unidriver://tripServing/turnOnRecording").start(activity);
        RouterFacade.build("unidriver://tripServing/turnOnRecording?oid=o7").start(activity);
        await(0);

        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).get("open_manual_record").getAsInt());
        assertEquals(1, seen.size());
    }

    @Test
    public void aDetailThatOpensRecordingForTheOrderStateStartsTheTripRecording() {
        // The manager reads the recording toggle once, when first made: an earlier test may have
        // made it before the toggle above was set.
        ReflectionHelpers.setField(TripManualRecordManager.Companion.getInstance(), "isRecordEnabled", true);
        TripRecordHelper.bindMessenger(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        });
        int state = OrderFacade.getInstance().getCarType();
        String open = "\"setting\":{\"is_audio_rec_open\":true,\"can_recording_status\":[" + state + "]}";
        Gson gson = new Gson();

        SafetyToolkitCenter.handleDetail(gson.fromJson("{\"data_version\":\"a\"," + open + "}", SFDetailBean.class));
        assertFalse(TripRecordingManager.Companion.getInstance().isRecording());
        SafetyToolkitCenter.handleDetail(gson.fromJson("{\"data_version\":\"b\",\"oid\":\"o2\","
                + "\"setting\":{\"is_audio_rec_open\":true,\"can_recording_status\":[" + (state + 1) + "]}}", SFDetailBean.class));
        assertFalse(TripRecordingManager.Companion.getInstance().isRecording());

        SafetyToolkitCenter.handleDetail(gson.fromJson("{\"data_version\":\"c\",\"oid\":\"o2\"," + open + "}", SFDetailBean.class));
        assertTrue(TripRecordingManager.Companion.getInstance().isRecording());
        assertNotNull(SafetyToolkitCenter.getDetail());
    }
}
