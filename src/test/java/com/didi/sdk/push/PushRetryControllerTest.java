package com.didi.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;

import app.push.core.PushManager;
import app.push.model.NameValue;
import app.push.model.ReportInfo;

/**
 * The registered retry controller as the push connection reports to it: a connect that the server
 * answers with a failure code is tried again with the same report once the backoff has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRetryControllerTest {

    @After
    public void tearDown() {
        PushManager.getInstance().disconnect();
    }

    private static void login(Socket client, int code) throws Exception {
        client.setSoTimeout(10000);
        DataInputStream in = new DataInputStream(client.getInputStream());
        assertEquals(0, in.readInt());
        in.readFully(new byte[in.readInt()]);
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        out.writeInt(0);
        out.writeInt(4);
        out.writeInt(code);
        out.flush();
    }

    @Test
    public void aFailedConnectIsRetriedAfterTheBackoff() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            PushManager.getInstance().sendOrder(new ReportInfo.ReportInfoBuilder()
                    .setContext(RuntimeEnvironment.getApplication())
                    .setPrimaryInfo(new NameValue(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort()))
                    .build());
            try (Socket first = server.accept()) {
                login(first, 100);
                assertEquals(-1, first.getInputStream().read());
            }
            // The report reaches the controller on the connection's thread; the reconnect runs on
            // the main looper once the backoff has passed.
            server.setSoTimeout(100);
            Socket retried = null;
            long deadline = System.currentTimeMillis() + 10000;
            while (retried == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                try {
                    retried = server.accept();
                } catch (SocketTimeoutException e) {
                    // not yet
                }
            }
            assertNotNull(retried);
            try (Socket second = retried) {
                login(second, 0);
                long end = System.currentTimeMillis() + 10000;
                while (!PushManager.getInstance().isConnected() && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }
                assertTrue(PushManager.getInstance().isConnected());
                PushManager.getInstance().disconnect();
            }
        }
    }
}
