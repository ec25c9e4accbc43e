package app.push.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.driver.sdk.push.protobuf.MsgType;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.push.listener.PushMessageListener;
import app.push.model.NameValue;
import app.push.model.ReportInfo;
import push.PushListener;

/**
 * The push connection as the push service starts it: PushManager.sendOrder connects to the server
 * the report names and logs in, the listeners get the login's result code on the UI thread, a frame
 * the server sends reaches the push listeners of its type, sendPacket reaches the server, and
 * disconnect ends the connection. A refused login is reported and leaves the channel unconnected.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerConnectionTest {

    private final List<Integer> codes = new ArrayList<>();
    private final PushMessageListener listener = new PushMessageListener() {
        @Override
        public void onPushConnectResult(int code) {
            codes.add(code);
        }
    };

    @After
    public void tearDown() {
        PushManager.getInstance().removeListener(listener);
        PushManager.getInstance().disconnect();
    }

    private static ReportInfo report(int port) {
        return new ReportInfo.ReportInfoBuilder()
                .setContext(RuntimeEnvironment.getApplication())
                .setAppId("13800000000")
                .setChannel("ticket-1")
                .setPrimaryInfo(new NameValue(InetAddress.getLoopbackAddress().getHostAddress(), port))
                .setToken("deal_country")
                .setSessionId("BR")
                .build();
    }

    private static void writeFrame(DataOutputStream out, int type, byte[] body) throws Exception {
        out.writeInt(type);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    private static byte[] readFrame(DataInputStream in, int expectedType) throws Exception {
        assertEquals(expectedType, in.readInt());
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return body;
    }

    private void awaitMain(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, list.size());
    }

    @Test
    public void aLoggedInConnectionCarriesPushesBothWaysUntilDisconnected() throws Exception {
        final int dispatchType = MsgType.kMsgTypeDispatchSvrNoRspReq.getValue();
        final List<byte[]> pushes = new ArrayList<>();
        PushListener pushListener = new PushListener(dispatchType) {
            @Override
            public void onReceive(byte[] payload) {
                pushes.add(payload);
            }
        };
        push.PushManager.getInstance().register(pushListener);
        PushManager.getInstance().addListener(listener);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            PushManager.getInstance().sendOrder(report(server.getLocalPort()));
            try (Socket client = server.accept()) {
                client.setSoTimeout(10000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                String login = new String(readFrame(in, 0), StandardCharsets.UTF_8);
                assertTrue(login, login.contains("appId=13800000000") && login.contains("channel=ticket-1"));
                writeFrame(out, 0, new byte[] {0, 0, 0, 0});
                awaitMain(codes, 1);
                assertEquals(0, codes.get(0).intValue());
                assertTrue(PushManager.getInstance().isConnected());

                writeFrame(out, dispatchType, new byte[] {4, 5});
                awaitMain(pushes, 1);
                assertArrayEquals(new byte[] {4, 5}, pushes.get(0));

                PushManager.getInstance().sendPacket(7, null, new byte[] {9});
                assertArrayEquals(new byte[] {9}, readFrame(in, 7));

                PushManager.getInstance().disconnect();
                assertFalse(PushManager.getInstance().isConnected());
                assertEquals(-1, in.read());
            }
        } finally {
            push.PushManager.getInstance().unregister(pushListener);
        }
    }

    @Test
    public void aRefusedLoginIsReportedAndLeavesTheChannelUnconnected() throws Exception {
        PushManager.getInstance().addListener(listener);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            PushManager.getInstance().sendOrder(report(server.getLocalPort()));
            try (Socket client = server.accept()) {
                client.setSoTimeout(10000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                readFrame(in, 0);
                writeFrame(new DataOutputStream(client.getOutputStream()), 0, new byte[] {-1, -1, -1, -17});
                awaitMain(codes, 1);
                assertEquals(-17, codes.get(0).intValue());
                assertFalse(PushManager.getInstance().isConnected());
                assertEquals(-1, in.read());
            }
        }
    }
}
