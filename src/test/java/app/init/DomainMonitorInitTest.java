package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import config.MonitorConfig;
import omega.KeyValueStore;

/**
 * The domain monitor job, started from the init jobs, turns on what its toggles allow: each
 * request the RPC client sends is tracked under its endpoint and channel, unless its url is
 * ignored, and a host with a replacement is sent to that host.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainMonitorInitTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        // The settings are static: later tests' requests go unmonitored to their own hosts.
        MonitorConfig.set(false, null);
    }

    @Test
    public void requestsAreTrackedAndRedirectedAsTheTogglesSay() throws Exception {
        List<String> hosts = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (hosts) {
                hosts.add(exchange.getRequestHeaders().getFirst("Host"));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        KeyValueStore.init(app);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_monitor_network", "{\"allow\": true, \"params\": {\"channel_enable\": 1,"
                        + " \"channel_urls\": \"/gulfstream/\", \"ignored_urls\": \"/ping\"}}")
                .putString("global_driver_monitor_net_url_enable", "{\"allow\": true}")
                .putString("global_driver_redirect_net_url_enable", "{\"allow\": true, \"params\": {\"localhost\": \"127.0.0.1\"}}")
                .commit();
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof DomainMonitorInit) {
                job.init(app);
            }
        }
        HttpRpcClient client = new HttpRpcClientFactory().newRpcClient(app);

        client.newRpc(new HttpRequest.Builder().setUrl("http://localhost:" + port + "/gulfstream/a?x=1").build()).execute();
        client.newRpc(new HttpRequest.Builder().setUrl("http://localhost:" + port + "/ping").build()).execute();

        assertEquals("127.0.0.1:" + port, hosts.get(0));
        List<String> tracked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("tech_net_request ")) {
                tracked.add(item.msg);
            }
        }
        assertEquals(tracked.toString(), 1, tracked.size());
        String line = tracked.get(0);
        assertTrue(line, line.contains("url=http://localhost:" + port + "/gulfstream/a") && !line.contains("x=1")
                && line.contains("api=/gulfstream/a") && line.contains("channel=1"));
    }
}
