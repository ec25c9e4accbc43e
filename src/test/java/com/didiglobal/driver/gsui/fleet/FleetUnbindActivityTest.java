package com.didiglobal.driver.gsui.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.proxy.OrderStateManager;

/**
 * The fleet page (manifest): it shows the first partner that the back end gives and leaves it
 * through the back end; a refusal shows the server's message and keeps the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetUnbindActivityTest {

    private static final String FLEET = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"header_title\":\"Fleet Sol\","
            + "\"partner_list\":[{\"partner_id\":\"p7\",\"partner_info\":[{\"title\":\"Owner\",\"content\":\"Ana\"},"
            + "{\"title\":\"Since\",\"content\":\"2024\"}]}]}}";

    private HttpServer server;
    private ActivityController<FleetUnbindActivity> controller;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String> unbindBodies = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the page through its manifest entry. */
    private FleetUnbindActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleetUnbindActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        controller = Robolectric.buildActivity(FleetUnbindActivity.class, intent).setup();
        return controller.get();
    }

    private void reply(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String api = path.substring(path.lastIndexOf('/') + 1);
        if (api.equals("dUnbindFleetPartner")) {
            unbindBodies.add(body);
        }
        byte[] bytes = answers.getOrDefault(api, "{\"errno\":404,\"errmsg\":\"no such api\"}")
                .getBytes(StandardCharsets.UTF_8);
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
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theFirstPartnerIsShownAndLeavingItEndsThePage() throws Exception {
        answers.put("dGetFleetInfo", FLEET);
        answers.put("dUnbindFleetPartner", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}");
        OrderStateManager.getInstance().setState(1);
        FleetUnbindActivity page = open();
        ListView list = page.findViewById(2131298090);
        await(() -> list.getAdapter() != null);

        TextView header = page.findViewById(2131298091);
        assertEquals("Fleet Sol", header.getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(2131298089).getVisibility());

        page.findViewById(2131298087).performClick();
        await(page::isFinishing);
        assertEquals("p7", new JSONObject(unbindBodies.get(0)).getString("partner_id"));
        assertTrue(OrderStateManager.getInstance().isState(0));
    }

    @Test
    public void aRefusedUnbindShowsTheServersMessageAndKeepsThePage() throws Exception {
        answers.put("dGetFleetInfo", FLEET);
        answers.put("dUnbindFleetPartner", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":3001,\"errmsg\":\"Trip in progress\"}}");
        FleetUnbindActivity page = open();
        ListView list = page.findViewById(2131298090);
        await(() -> list.getAdapter() != null);

        page.findViewById(2131298087).performClick();
        // The loading dialog shows first; the error dialog is the one with a message.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.didichuxing.driver.R.id.tv_context) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.didichuxing.driver.R.id.tv_context);
        assertEquals("Trip in progress", message.getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withNoPartnerTheEmptyViewShowsAndTheButtonStaysOff() throws Exception {
        answers.put("dGetFleetInfo", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"partner_list\":[]}}");
        FleetUnbindActivity page = open();
        View empty = page.findViewById(2131298089);
        await(() -> empty.getVisibility() == View.VISIBLE);

        assertFalse(page.findViewById(2131298087).isEnabled());
    }
}
