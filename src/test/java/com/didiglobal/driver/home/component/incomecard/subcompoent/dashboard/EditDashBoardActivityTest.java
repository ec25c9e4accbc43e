package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didiglobal.driver.home.R;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;
import experiment.ExperimentManager;
import io.flutter.embedding.android.FlutterActivity2;

/** The dashboard edit route: the page lists the server's items as chosen or not, and saves the chosen ids. */
@RunWith(RobolectricTestRunner.class)
public class EditDashBoardActivityTest {
    private HttpServer server;
    private volatile String saved;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetDashBoardConfig", exchange -> reply(exchange,
                "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"card_set_data\":{\"title\":\"Dashboard\",\"max_count\":2,\"items\":["
                        + "{\"id\":\"4\",\"title\":\"Trips\",\"status\":1},"
                        + "{\"id\":\"5\",\"title\":\"Online hours\",\"status\":0},"
                        + "{\"id\":\"7\",\"title\":\"Earnings\",\"status\":2}]}}}"));
        server.createContext("/gateway/driver/dSetDashBoardConfig", exchange -> {
            saved = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}");
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View row(ListAdapter adapter, int position) {
        return adapter.getView(position, null, null);
    }

    @Test
    public void theRouteListsTheItemsAndSavesTheChosenIds() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build("unidriver://dashboard/edit").start(home);
        Intent opened = shadowOf(home).getNextStartedActivity();
        EditDashBoardActivity page = Robolectric.buildActivity(EditDashBoardActivity.class, opened).setup().get();
        ListView list = page.findViewById(R.id.homeListView);
        await(() -> list.getAdapter() != null);

        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        View trips = row(adapter, 0);
        assertEquals("Trips", ((TextView) trips.findViewById(R.id.dashboard_title_text)).getText().toString());
        assertTrue(((CheckBox) trips.findViewById(R.id.dashboard_ckbox2)).isChecked());
        assertFalse(((CheckBox) row(adapter, 1).findViewById(R.id.dashboard_ckbox2)).isChecked());
        assertFalse(((CheckBox) row(adapter, 2).findViewById(R.id.dashboard_ckbox2)).isEnabled());

        // "Online hours" chosen makes three of at most two: the page stays without saving.
        row(adapter, 1).performClick();
        page.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(saved);

        // "Trips" dropped leaves the fixed item and the new one, in the order they were chosen.
        row(adapter, 0).performClick();
        page.findViewById(R.id.saveButton).performClick();
        await(page::isFinishing);
        assertEquals("7,5", JsonParser.parseString(saved).getAsJsonObject().get("menu_ids").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNewPageSwitchOpensTheFlutterEditPageInstead() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_new_dashboard_page", "{\"allow\":true,\"params\":{}}")
                .commit();
        ExperimentManager.init(RuntimeEnvironment.getApplication());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://dashboard/edit").start(home);

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/edit_dash_board_page", opened.getStringExtra(FlutterActivity2.EXTRA_INITIAL_ROUTE));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
