package com.didiglobal.dynamicstring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.didiglobal.driver.R;
import com.didiglobal.dynamicstring.database.StringDatabase;
import com.didiglobal.dynamicstring.database.StringEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.locale.DefaultLocaleProvider;
import app.startup3.InitJobCleanup;
import jalnevel.StringsLoader;

/**
 * Dynamic strings: loaded from the string server, stored in their Room database and served
 * through the application's wrapped Resources, in place of the packaged string.
 */
@RunWith(RobolectricTestRunner.class)
public class JalneVelTest {

    private HttpServer server;
    private final AtomicReference<String> query = new AtomicReference<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/copywriter/androidHotfix", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"curVersion\":\"7\",\"lang\":\"en-US\",\"copywriter\":"
                    + "[{\"id\":\"1\",\"key\":\"loading_data\",\"value\":\"Fetching your trips\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The experiment that turns the dynamic strings on for this driver.
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_copy_collect", "{\"allow\":true,\"params\":{}}").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        InitJobCleanup.undo();
    }

    @Test
    public void loadsStoresAndServesTheStringsOfTheLocale() throws Exception {
        assertEquals("Loading…", app.getString(R.string.loading_data));
        StringsLoader.HotfixConfig config = StringsLoader.HotfixConfig.Factory.create(app)
                .setBuildNumber(12).setChannel("gp").setEnabled(true).build();

        JalneVel.initialize(new ServerSetting(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/"),
                config, DefaultLocaleProvider.INSTANCE);

        List<StringEntity> stored = null;
        for (int i = 0; i < 100 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(50);
            stored = StringDatabase.getInstance(app).stringDao().selectByLangAndAppVersion("en-US", "gp-12");
        }
        assertEquals(1, stored.size());
        assertEquals("Fetching your trips", stored.get(0).value);
        String asked = query.get();
        assertTrue(asked, asked.contains("lang=en-US") && asked.contains("version=0") && asked.contains("app_version=gp-12"));
        assertEquals("7", config.getSavedVersion());

        ShadowLooper.idleMainLooper();
        assertEquals("Fetching your trips", app.getResources().getString(R.string.loading_data));
        assertEquals("Fetching your trips", app.getString(R.string.loading_data));
    }

    /** The application, with the string server setting pointed at this test's server. */
    private static final class ServerSetting extends ContextWrapper {
        private final Resources resources;

        ServerSetting(Context base, String baseUrl) {
            super(base);
            Resources res = base.getResources();
            resources = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.dynamic_strings_base_url ? baseUrl : super.getString(id);
                }
            };
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }
}
