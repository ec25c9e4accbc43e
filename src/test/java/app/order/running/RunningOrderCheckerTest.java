package app.order.running;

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

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pay.EventReporterProxy;

/**
 * The home page's running-order check, asked through the registry's event reporter (the
 * running-order tracker): the server's answer becomes the result broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningOrderCheckerTest {
    private HttpServer server;
    private volatile int status;
    private volatile String answer;
    private final List<Intent> results = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            results.add(intent);
        }
    };

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetRunningOrderInfoV2", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(receiver, new IntentFilter("action_running_order_result"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
    }

    private void reply(HttpExchange exchange) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Intent check(int httpStatus, String body) throws InterruptedException {
        status = httpStatus;
        answer = body;
        results.clear();
        // As the home page asks for it: through the registry's event reporter.
        EventReporterProxy.getInstance().report(false, false, "launch");
        for (int i = 0; i < 800 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aRunningOrderReportsOneNoneReportsZeroAndAFailedCallMinusOne() throws Exception {
        Intent found = check(200, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"order_detail\":{\"oid\":\"o1\",\"status\":4}}}");
        assertEquals(1, found.getIntExtra("param_running_order_result", 99));
        assertEquals("launch", found.getStringExtra("check_pending_order_scene"));
        assertFalse(found.getBooleanExtra("param_running_order_result_retry", true));

        Intent none = check(200, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}");
        assertEquals(0, none.getIntExtra("param_running_order_result", 99));

        Intent failed = check(502, "bad gateway");
        assertEquals(-1, failed.getIntExtra("param_running_order_result", 99));
        assertTrue(failed.getBooleanExtra("param_running_order_result_retry", false));
    }
}
