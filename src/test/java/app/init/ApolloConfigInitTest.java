package app.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The Apollo job, run by the init jobs at application create, starts the experiment fetch with the
 * device's parameters (the experiment server setting points at a local one here).
 */
@RunWith(RobolectricTestRunner.class)
public class ApolloConfigInitTest {

    private HttpServer server;

    @Before
    @After
    public void reset() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // The experiment manager keeps the application that an earlier init gave it; each test
        // has another one.
        Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        InitJobCleanup.undo();
    }

    @Test
    public void theJobFetchesTheExperimentsWithTheDevicesParameters() throws Exception {
        String[] query = new String[1];
        server = HttpServer.create(new InetSocketAddress("localhost", 8095), 0);
        server.createContext("/experiments", exchange -> {
            synchronized (query) {
                if (query[0] == null) {
                    query[0] = exchange.getRequestURI().getQuery();
                }
            }
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        for (String name : new String[]{"enabled", "config"}) {
            Field field = InitJobManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
        for (int i = 0; i < 200; i++) {
            synchronized (query) {
                if (query[0] != null) {
                    break;
                }
            }
            Thread.sleep(25);
        }

        assertNotNull(query[0]);
        assertTrue(query[0], query[0].contains("origin_id=1"));
        assertTrue(query[0], query[0].contains("map_type=wgs84"));
        assertTrue(query[0], query[0].contains("device_model="));
    }
}
