package com.didi.sdk.push.tencent.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.didiglobal.driver.R;

import app.push.conn.PushController;
import app.push.core.PushManager;

/**
 * The push service as PushController starts it: a start_push request shows the connecting
 * notification in the foreground, connects to the push server that the request names and logs in
 * with the driver's phone and ticket; destroying the service ends the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void startPushConnectsAndLogsInAsTheDriver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            PushController.getInstance().start(app, new PushConnParam.Builder()
                    .setAction("start_push")
                    .setPhone("13800000000")
                    .setTicket("ticket-1")
                    .setPushUrl(InetAddress.getLoopbackAddress().getHostAddress())
                    .setPushPort(String.valueOf(server.getLocalPort()))
                    .build());
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(started);
            assertNotNull(app.getPackageManager().resolveService(started, 0));
            ServiceController<PushConnManager$PushService> service =
                    Robolectric.buildService(PushConnManager$PushService.class, started).create().startCommand(0, 1);
            Notification shown = shadowOf(service.get()).getLastForegroundNotification();
            assertNotNull(shown);
            assertEquals(app.getString(R.string.server_provider_connecting),
                    shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            try (Socket client = server.accept()) {
                client.setSoTimeout(10000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                assertEquals(0, in.readInt());
                byte[] login = new byte[in.readInt()];
                in.readFully(login);
                String body = new String(login, StandardCharsets.UTF_8);
                assertTrue(body, body.contains("appId=13800000000") && body.contains("channel=ticket-1")
                        && body.contains("sessionId="));
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                out.writeInt(0);
                out.writeInt(4);
                out.writeInt(0);
                out.flush();
                long end = System.currentTimeMillis() + 10000;
                while (!PushManager.getInstance().isConnected() && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }
                assertTrue(PushManager.getInstance().isConnected());

                service.destroy();
                assertEquals(-1, in.read());
            }
        }
    }
}
