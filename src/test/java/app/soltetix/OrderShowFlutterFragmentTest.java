package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveSuccReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.sun.net.httpserver.HttpServer;
import com.didi.drouter.router.Request;
import com.didiglobal.driver.main.soltetix.FlutterSolteTixManager;
import com.didiglobal.driver.main.soltetix.page.OrderShowFlutterFragment;
import com.didiglobal.driver.main.view.OrderShowFlutterContainerView;
import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.core.support.util.WakeLockManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import app.order.config.SolteTixConfigStore;
import iz.OrderCache;
import okio.ByteString;
import soltetix.parser.SolteTixManager;
import storage.prefs.PrefsManager;

/**
 * The broadcast page's route ("/main/flutter/solteTix"): with a broadcast order cached, its
 * handler sends the order to the broadcast engine and gives the Flutter page whose view is the
 * broadcast container; with none cached it gives no page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderShowFlutterFragmentTest {
    private static final String ORDER_JSON = "{\"data\":{\"data\":{\"oid\":\"91\"}}}";

    private FlutterEngine engine;
    private FragmentActivity activity;
    private final List<Object> sentToDart = new ArrayList<>();

    @Before
    public void setUp() {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.startListenOrderTimer",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
                    sentToDart.add(message);
                    reply.reply(null);
                });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        OrderCache.clear();
        FlutterSolteTixManager.getInstance().clearCurrentOrder();
        forgetStriveSuccess();
        // The strive success wakes the screen under reason 16, which only the next grab lets go.
        WakeLockManager.getInstance().release(16);
    }

    /** A strive success holds off new broadcasts for 5 s (GrabIntervalOrderFilter): other tests' orders must not wait on ours. */
    static void forgetStriveSuccess() throws Exception {
        Field store = SolteTixConfigStore.class.getDeclaredField("store");
        store.setAccessible(true);
        ((PrefsManager) store.get(SolteTixConfigStore.getInstance())).remove("last_strive_order_success_time");
    }

    private Fragment route() {
        List<Fragment> pages = new ArrayList<>();
        Request.build("/main/flutter/solteTix").start(activity, result -> pages.add(result.getFragment()));
        shadowOf(Looper.getMainLooper()).idle();
        return pages.isEmpty() ? null : pages.get(0);
    }

    private Fragment showBroadcast() {
        SolteTix order = new SolteTix();
        order.orderJsonStr = ORDER_JSON;
        order.cardData = new CardData();
        OrderCache.setCachedValue(order);
        Fragment page = route();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, "/main/flutter/solteTix").commitNow();
        return page;
    }

    @Test
    public void theRouteShowsTheCachedBroadcastInItsContainer() {
        Fragment page = showBroadcast();

        assertEquals(ORDER_JSON, ((Map<?, ?>) sentToDart.get(0)).get("orderJson"));
        assertTrue(page instanceof OrderShowFlutterFragment);
        assertEquals("/listen_order_page", ((OrderShowFlutterFragment) page).getInitialRoute());
        assertEquals(engine, ((OrderShowFlutterFragment) page).getFlutterEngine());
        assertTrue(page.getView() instanceof OrderShowFlutterContainerView);
        assertEquals("91", FlutterSolteTixManager.getInstance().getCurrentOid());
    }

    @Test
    public void withNoCachedBroadcastTheRouteGivesNoPage() {
        assertNull(route());
        assertTrue(sentToDart.isEmpty());
    }

    @Test
    public void aStriveSuccessPushForTheShownBroadcastOpensItsTrip() throws Exception {
        List<String> detailRequests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dOrderDetailV2", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                detailRequests.add(exchange.getRequestURI() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"order_detail\":{\"oid\":\"91\",\"status\":1}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        SolteTixManager.getInstance().init();
        showBroadcast();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        byte[] frame = new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue())
                .payload(ByteString.of(new OspreyOrderStriveSuccReq.Builder().oid("91").build().toByteArray()))
                .build().toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), frame);
        Intent trip = null;
        for (int i = 0; i < 400 && trip == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            trip = app.getNextStartedActivity();
        }
        server.stop(0);

        assertEquals(1, detailRequests.size());
        assertTrue(detailRequests.get(0), detailRequests.get(0).contains("91"));
        assertEquals("didi.intent.action.order.serving", trip.getAction());
        assertEquals("91", trip.getStringExtra("params_oid"));
    }
}
