package app.net.multicloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.HandlerThread;
import android.os.Looper;

import com.didi.sdk.push.PushEventListener;
import com.didi.sdk.push.tencent.control.PushConnParam;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.push.core.PushManager;
import app.push.model.NameValue;
import app.push.model.ReportInfo;

/**
 * The registry's push connection listener for the multi-cloud set-up (on in a debug build, every
 * 10 s): once the push connection is up, the address it is connected to is checked against what
 * the push host (server_base_url's, localhost) resolves to, and the channel is restarted on a
 * mismatch; a connection to an address the host resolves to is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCloudDnsRefresherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The push event dispatcher, the refresher it holds, the refresher's thread and the push connection manager outlive each
     * test's application: a refresher started in an earlier test ticks on a clock that has been set
     * back since. It starts afresh here, as in a new process.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void freshRefresher() throws Exception {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "MCPushDnsRefresh".equals(thread.getName())) {
                ((HandlerThread) thread).quit();
            }
        }
        // The push connection manager keeps the first application it was given.
        for (String name : new String[] {"instance", "appContext"}) {
            Field kept = PushConnManager.class.getDeclaredField(name);
            kept.setAccessible(true);
            kept.set(null, null);
        }
        Class<?> dispatcher = Class.forName("com.didi.sdk.push.PushEventDispatcher");
        Method getInstance = dispatcher.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Field field = dispatcher.getDeclaredField("listeners");
        field.setAccessible(true);
        List<PushEventListener> listeners = (List<PushEventListener>) field.get(getInstance.invoke(null));
        synchronized (listeners) {
            listeners.replaceAll(l -> l instanceof MultiCloudDnsRefresher ? new MultiCloudDnsRefresher() : l);
        }
    }

    @After
    public void tearDown() {
        PushManager.getInstance().disconnect();
    }

    /** Connects the push channel to the server at that address and answers its login with 0. */
    private void connect(ServerSocket server) throws Exception {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ImConfigPreferences.getInstance().setPhone("13800000000");
        ImConfigPreferences.getInstance().setTicket("ticket-1");
        ImConfigPreferences.getInstance().apply();
        server.setSoTimeout(10000);
        PushManager.getInstance().sendOrder(new ReportInfo.ReportInfoBuilder()
                .setContext(app)
                .setPrimaryInfo(new NameValue(server.getInetAddress().getHostAddress(), server.getLocalPort()))
                .build());
        Socket client = server.accept();
        client.setSoTimeout(10000);
        DataInputStream in = new DataInputStream(client.getInputStream());
        assertEquals(0, in.readInt());
        in.readFully(new byte[in.readInt()]);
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
    }

    /**
     * The push service requests made while the refresher's clock runs 15 s on, waiting up to
     * waitMs more for its thread's lookups.
     */
    private List<PushConnParam> pushRequestsAfterARefresh(int wanted, long waitMs) throws Exception {
        List<PushConnParam> requests = new ArrayList<>();
        // Services started before the clock runs on (by the connection itself) are not the refresher's.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        long end = Long.MAX_VALUE;
        for (int i = 0; requests.size() < wanted && System.currentTimeMillis() < end; i++) {
            if (i == 15) {
                end = System.currentTimeMillis() + waitMs;
            }
            if (i < 15) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                if (started.getSerializableExtra("conn_param") instanceof PushConnParam) {
                    requests.add((PushConnParam) started.getSerializableExtra("conn_param"));
                }
            } else {
                Thread.sleep(50);
            }
        }
        return requests;
    }

    @Test
    public void aConnectionIsKeptWhileTheHostResolvesToItsAddressAndRestartedOnceItNoLongerDoes() throws Exception {
        // The refresher starts with the first connection and checks every 10 s from then on.
        try (ServerSocket current = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            connect(current);
            assertTrue(pushRequestsAfterARefresh(1, 5000).isEmpty());
        }
        PushManager.getInstance().disconnect();
        try (ServerSocket stale = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            connect(stale);
            List<PushConnParam> requests = pushRequestsAfterARefresh(2, 30000);
            assertEquals(2, requests.size());
            assertEquals("stop_push", requests.get(0).getAction());
            PushConnParam start = requests.get(1);
            assertEquals("start_push", start.getAction());
            assertEquals("13800000000", start.getPhone());
            assertEquals("localhost", start.getPushUrl());
        }
    }
}
