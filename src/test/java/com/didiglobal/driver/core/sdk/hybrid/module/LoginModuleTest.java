package com.didiglobal.driver.core.sdk.hybrid.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.jalvalio.webview.container.FusionWebViewBridgeTest;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LoginFacade;
import app.tracking2.ShadowMMKV;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import hybrid.init.HybridModuleInitializer;
import melbeza.DriverPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Web pages sign the driver in and out through the sign-in bridge module and the sign-in service
 * (the registry's LoginSdkAdapter over DriverLoginHelper): a sign-up's ticket is checked with the
 * back end (the registry's sign-in listener, against a local back end) and its session kept; a sign-out
 * forgets the driver's ticket and tells the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LoginModuleTest {
    private FusionWebView webView;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void startAndOpenPage() throws Exception {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof HybridModuleInitializer) {
                job.init(null);
            }
        }
        webView = Robolectric.buildActivity(FusionWebViewBridgeTest.Page.class).setup().get().getWebView();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("didi.intent.action.loginOut_success"));
    }

    private void callFromPage(String action, String params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("DidiJSBridgeNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, int.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "LoginModule", action, params, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignUpsTicketIsCheckedAndTheDriverSignedIn() throws Exception {
        List<String> tickets = new ArrayList<>();
        // The back end is the setting server_base_url (this machine, port 8092).
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/dLogin", exchange -> {
            // The sign-in is a GET: the ticket is read from the query as a server decodes it.
            tickets.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery()
                    .replaceAll(".*\\bticket=([^&]*).*", "$1"), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errno\":0,\"driver_info\":{\"token\":\"session-1\",\"name\":\"Ana\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        DriverPreferences.getInstance2().clearAccount(true);
        try {
            callFromPage("registSuccess", "{\"token\":\"t%2B1\",\"uid\":\"8812\",\"global_phone\":\"+5511900\",\"role\":2}");
            for (int i = 0; i < 800 && !LoginFacade.getInstance().isLogin(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        assertEquals("[t+1]", tickets.toString());
        assertTrue(LoginFacade.getInstance().isLogin());
        assertEquals("Ana", DriverInfoPreferences.getInstance().getString("driver_name", ""));
    }

    @Test
    public void thePageSignsTheDriverOut() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-9");
        DriverPreferences.getInstance2().setUid("4521");
        DriverPreferences.getInstance2().apply();
        assertTrue(LoginFacade.getInstance().isLogin());

        callFromPage("exitLogin", "{}");

        assertFalse(LoginFacade.getInstance().isLogin());
        assertEquals("", DriverPreferences.getInstance2().getDriverTicket());
        assertEquals(1, broadcasts.size());
    }
}
