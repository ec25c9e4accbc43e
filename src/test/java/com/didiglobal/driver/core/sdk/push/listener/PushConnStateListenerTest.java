package com.didiglobal.driver.core.sdk.push.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.push.tencent.control.PushConnParam;
import com.sun.net.httpserver.HttpServer;

import experiment.ExperimentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The push connection's result codes: 0 announces the driver online; a refused ticket (110) is
 * renewed at the passport, once more when it is busy, and the push is started again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushConnStateListenerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetExperiments() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit().clear().commit();
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private List<String> listen(String... actions) {
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction() + ":" + intent.getIntExtra("code", -99));
            }
        }, filter);
        return received;
    }

    private String nextPushAction() {
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : ((PushConnParam) started.getSerializableExtra("conn_param")).getAction();
    }

    @Test
    public void aConnectedResultAnnouncesTheDriverOnline() {
        List<String> received = listen("push_connect_state_action", "PushOnlineSuccess");

        new PushConnStateListener().onPushConnectResult(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("push_connect_state_action:0", "PushOnlineSuccess:-99"), received);
        assertEquals("show_online", nextPushAction());
    }

    @Test
    public void aRefusedTicketIsRenewedWithOneRetryAndThePushStartsAgain() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("isUsePushKickAndAddPush", "{\"allow\":true,\"params\":{}}").commit();
        ExperimentManager.init(app);
        AtomicInteger asked = new AtomicInteger();
        // The passport is the setting server_base_url (this machine, port 8092).
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/passport/login/v5/pushTicket", exchange -> {
            String answer = asked.incrementAndGet() == 1 ? "{\"errno\":50000,\"error\":\"busy\"}" : "{\"errno\":0}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String action = null;
        try {
            new PushConnStateListener().onPushConnectResult(110);
            for (int i = 0; i < 400 && action == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                action = nextPushAction();
            }
        } finally {
            server.stop(0);
        }

        assertNotNull(action);
        assertEquals("start_push", action);
        assertEquals(2, asked.get());
    }
}
