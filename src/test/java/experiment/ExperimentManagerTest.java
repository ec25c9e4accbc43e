package experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.abtest.LocNotifyTypeAb;
import params.RequestParamsHandler;

/** Experiment results fetched from the experiment server (the setting points at a local one here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExperimentManagerTest {

    private HttpServer server;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // The manager keeps the application of init; the next test has another one.
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void initFetchesTheResultsWithTheHandlersParametersAndKeepsThem() throws Exception {
        // Each earlier test's application start added the start's handler to this process's list,
        // and each fetch runs them all; the list is emptied, and the fetches those starts queued
        // are waited for, before this test's server answers.
        java.lang.reflect.Field handlers = ExperimentManager.class.getDeclaredField("HANDLERS");
        handlers.setAccessible(true);
        ((java.util.List<?>) handlers.get(null)).clear();
        java.lang.reflect.Field fetches = ExperimentManager.class.getDeclaredField("FETCH");
        fetches.setAccessible(true);
        ((java.util.concurrent.ExecutorService) fetches.get(null)).submit(() -> { }).get(60, java.util.concurrent.TimeUnit.SECONDS);

        String[] query = new String[1];
        server = HttpServer.create(new InetSocketAddress("localhost", 8095), 0);
        server.createContext("/experiments", exchange -> {
            query[0] = exchange.getRequestURI().getQuery();
            byte[] body = "{\"driver_new_home\":{\"allow\":true,\"params\":{\"style\":2}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        assertFalse(ExperimentManager.getToggle("driver_new_home").allow());

        // A handler written with handle (the other name of fill) is called too.
        ExperimentManager.addRequestParamsHandler(new RequestParamsHandler() {
            @Override
            public void handle(params.RequestParams params) {
                params.put("terminal_id", "5");
            }
        });
        ExperimentManager.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 800 && !ExperimentManager.getToggle("driver_new_home").allow(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(query[0], query[0].contains("terminal_id=5"));
        ExperimentResult result = ExperimentManager.getToggle("driver_new_home");
        assertTrue(result.allow());
        assertEquals(2, result.getParams().getInt("style", 0));
    }

    @Test
    public void aFeatureSwitchedByAnExperimentReadsItsParamsWhenTheExperimentIsOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_map_driver_loc_notify_type", "{\"allow\":true,\"params\":{\"direct\":1}}")
                .commit();
        ExperimentManager.init(RuntimeEnvironment.getApplication());

        assertTrue(LocNotifyTypeAb.getInstance().isEnabled());
    }
}
