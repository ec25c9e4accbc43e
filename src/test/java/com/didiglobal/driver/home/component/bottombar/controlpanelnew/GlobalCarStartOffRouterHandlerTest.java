package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.omega.OnlineStatusManager;
import app.router.RouterFacade;

import economy.bargain.GrabOrderManager;

/**
 * The link "unidriver://online/setStatus" takes the driver offline: the end-off request reaches the
 * server, and a refusal that names the driver's restriction is told to the listeners and posted
 * for the home page's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCarStartOffRouterHandlerTest {

    private HttpServer server;
    private String body;
    private Boolean pauseChanged;
    private NSetOnlineStatusResponse.DriverStatusInfo restriction;

    @Before
    public void startServer() throws Exception {
        // No grab waits for its answer, so a grab check the app registered lets the request go.
        GrabOrderManager.INSTANCE.setStatus(0);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetOnlineStatus", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = ("{\"errno\":1031,\"errmsg\":\"restricted\",\"data\":{\"driver_status_info\":"
                    + "{\"title_bar\":\"Account restricted\",\"end_lock_time\":\"18:00\"}}}")
                    .getBytes(StandardCharsets.UTF_8);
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
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        OnlineStatusManager.getInstance().clearListeners();
        server.stop(0);
    }

    @Subscribe
    public void onRestriction(NSetOnlineStatusResponse.DriverStatusInfo info) {
        restriction = info;
    }

    @Test
    public void theLinkSendsTheEndOffRequestAndTellsTheListenersItsAnswer() throws Exception {
        VoiceFacade.getInstance().addListener(new VoiceApi.Listener() {
            @Override
            public void onMuteChanged(boolean isMute) {
            }

            @Override
            public void onPauseChanged(boolean isPause) {
                pauseChanged = isPause;
            }
        });

        RouterFacade.build("unidriver://online/setStatus").start(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 800 && pauseChanged == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals(0, sent.get("online_status").getAsInt());
        assertEquals(0, sent.get("operation_type").getAsInt());
        assertFalse(pauseChanged);
        assertNotNull(restriction);
        assertEquals("Account restricted", restriction.titleBar);
        assertTrue(OnlineStatusManager.getInstance().isSpecialMode());
        assertFalse(VoiceFacade.getInstance().isOnline());
    }
}
