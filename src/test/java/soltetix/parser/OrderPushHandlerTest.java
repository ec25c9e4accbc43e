package soltetix.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.push.protobuf.DriverNewOrderComingReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixCache;
import app.galmedor.SolteTixResumer;
import appcontext.AppContextHolder;
import iz.OrderCache;
import app.proxy.OrderStateManager;
import app.state.SwitchState;
import experiment.ExperimentManager;
import com.didiglobal.driver.order.broad.model.SolteTix;
import app.omega.DriverStatusManager;
import driver.orderfilter.OrderPullingFilter;
import okio.ByteString;

/**
 * A broadcast order pushed to the driver, through the listeners SolteTixManager registers with
 * the push manager: an online driver's order is pulled from the server with its push token and
 * handed to the order page (the order kept for recovery, pulling reopened, the page's full-screen
 * notification up while the app is in the background); an offline driver's order is dropped by
 * the filters and never pulled.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPushHandlerTest {

    private HttpServer server;
    private volatile String pullBody;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/dPullOrderV2", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                pullBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"oid\":\"o-1\",\"push_token\":\"token-1\",\"tWait\":15}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        // Shared state other tests may leave behind: pages still open (the top page decides
        // whether an order may show), pulling held, end-off under way, a shown order, the
        // dispatch switch off.
        Field pages = BaseRawActivity.class.getDeclaredField("activities");
        pages.setAccessible(true);
        ((List<?>) pages.get(null)).clear();
        OrderPullingFilter.accepting = true;
        OrderStateManager.getInstance().setState(0);
        ActiveOrderManager.getInstance().clear();
        SwitchState.getInstance().onEnabled(null);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SolteTixManager.getInstance().init();
    }

    @After
    public void tearDown() {
        server.stop(0);
        GrabOrderState.getInstance().setCurrentOrder(null);
        OrderCache.clear();
        SolteTixCache.getInstance().clear();
        SolteTixResumer.getInstance().setPending(null, null);
        OrderPullingFilter.accepting = true;
        DriverStatusManager.getInstance().setOnline(false);
    }

    private static void pushNewOrder(String oid, String token) {
        DriverNewOrderComingReq req = new DriverNewOrderComingReq.Builder().oid(oid).token(token).build();
        byte[] frame = new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue())
                .payload(ByteString.of(req.toByteArray()))
                .build().toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), frame);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOnlineDriversPushedOrderIsPulledAndShown() throws Exception {
        DriverStatusManager.getInstance().setOnline(true);

        pushNewOrder("o-1", "token-1");
        SolteTix pushed = new SolteTix();
        pushed.mOid = "o-1";
        assertNotNull("filtered as " + new PushReceiveOrderImpl().filterOrder(pushed).second,
                GrabOrderState.getInstance().getCurrentOrder());
        assertEquals("o-1", GrabOrderState.getInstance().getCurrentOrder().mOid);
        for (int i = 0; i < 800 && SolteTixCache.getInstance().getRecoverBundle() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject sent = JsonParser.parseString(pullBody).getAsJsonObject();
        assertEquals("o-1", sent.get("oid").getAsString());
        assertEquals("token-1", sent.get("push_token").getAsString());
        Bundle report = SolteTixCache.getInstance().getRecoverBundle();
        assertNotNull(report);
        assertEquals("o-1", report.getString("report_oid"));
        assertEquals(1, report.getInt("report_order_coming_or_result"));
        assertEquals("o-1", SolteTixCache.getInstance().getRecoverOrder().mOid);
        assertTrue(OrderPullingFilter.accepting);
        // The app is in the background, so the order page comes up through the full-screen
        // notification, which holds the order as pending.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(20001));
        assertEquals("o-1", SolteTixResumer.getInstance().getPendingModel().getOrder().mOid);
    }

    @Test
    public void withTheInterceptToggleOnAnOrderIsStillShownWhileNoOtherCardShows() throws Exception {
        Field appContext = ExperimentManager.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null); // an earlier test's application would be read instead
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_broad_order_intercept_toggle", "{\"allow\": true}")
                .commit();
        DriverStatusManager.getInstance().setOnline(true);

        pushNewOrder("o-1", "token-1");
        for (int i = 0; i < 800 && SolteTixCache.getInstance().getRecoverBundle() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(pullBody);
        assertNotNull(SolteTixCache.getInstance().getRecoverBundle());
        assertEquals("o-1", SolteTixCache.getInstance().getRecoverOrder().mOid);
    }

    @Test
    public void anOfflineDriversPushedOrderIsDropped() throws Exception {
        pushNewOrder("o-2", "token-2");
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(GrabOrderState.getInstance().getCurrentOrder());
        assertNull(pullBody);
    }
}
