package com.didiglobal.driver.gsui.ordersettingV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.listen.NListenModeResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listen.OrderSettings;
import app.proxy.OrderSettingContract;
import app.services.ServiceLocator;
import tech.alsanix.adapter.GsonHolder;

/**
 * The order settings as the registry serves them (OrderSettingContract): the listen mode answer is
 * kept where the order settings read it, and once the server's defaults come, a hidden assign
 * option sends the default grab mode back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingAccessTest {

    private HttpServer server;
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private volatile String listenModeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":0}}";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetListenMode", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange) throws IOException {
        sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = listenModeAnswer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static OrderSettingContract access() {
        OrderSettingContract access = ServiceLocator.getServices(OrderSettingContract.class).get(0);
        assertNotNull(access);
        return access;
    }

    private static NListenModeResponse answer(String json) {
        return GsonHolder.getGson().fromJson(json, NListenModeResponse.class);
    }

    @Test
    public void theListenModeAnswerIsKeptWhereTheOrderSettingsReadIt() {
        access().saveOrderSettingV2Response(answer("{\"errno\":0,\"listen_mode\":2,\"grab_mode\":1,"
                + "\"show_listen_dest\":1,\"addr_info\":{\"dest_name\":\"Airport\",\"dest_lat\":-23.4,\"dest_lng\":-46.4}}"));

        OrderSettings settings = OrderSettings.getInstance();
        assertEquals(2, settings.getOrderMode());
        assertEquals(1, settings.getOrderAssignGrab());
        assertEquals(1, settings.getShowListenDest());
        assertEquals("Airport", settings.getDestName());
        assertTrue(sent.isEmpty());
    }

    private void awaitRequest() throws InterruptedException {
        for (int i = 0; i < 800 && sent.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void hiddenAssignWithDefaults() {
        access().saveOrderSettingV2Response(answer("{\"errno\":0,\"listen_mode\":1,\"grab_mode\":0,\"show_assign\":0,"
                + "\"default_grab_mode\":1,\"default_auto_grab_flag\":0,\"default_receive_dm\":0}"));
    }

    @Test
    public void withTheAssignOptionHiddenTheDefaultGrabModeIsSentToTheServer() throws Exception {
        hiddenAssignWithDefaults();

        awaitRequest();
        assertEquals(1, sent.size());
        JSONObject body = new JSONObject(sent.get(0));
        assertEquals(1, body.getInt("grab_mode"));
        assertEquals(1, body.getInt("listen_mode"));
    }

    @Test
    public void errno22245IsAppliedAndItsMessageTakesTheDestinationEditCountItCarries() throws Exception {
        listenModeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":22245,"
                + "\"errmsg\":\"You can change the destination %d more times\",\"dest_max_edit_num\":3,\"listen_mode\":1}}";
        hiddenAssignWithDefaults();

        awaitRequest();
        for (int i = 0; i < 800 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("You can change the destination 3 more times",
                ((TextView) ShadowToast.getLatestToast().getView()
                        .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
    }
}
