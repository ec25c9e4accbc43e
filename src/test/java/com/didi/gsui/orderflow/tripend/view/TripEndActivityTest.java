package com.didi.gsui.orderflow.tripend.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.didi.bfflib.Bff;
import com.didi.gsui.orderflow.tripend.model.TripGetCancelReasonResponse;
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.order.cancel.CancelReasonManager;
import app.tracking2.ShadowMMKV;

/**
 * The first trip-end page as a conflicting cancel opens it: the driver picks a reason on the cancel
 * reason page, the reason is committed, and the trip-end page opens for the order in scene 8; it
 * asks for the trip's final detail and shows the cancel sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TripEndActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
        CancelReasonManager.INSTANCE.setCancelResponse(null);
    }

    private void reply(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestURI() + " " + body);
        String answer = exchange.getRequestURI().getPath().endsWith("dGetOrderFinalDetail")
                ? "{\"errno\":0,\"data\":{\"order_detail\":{\"status\":5},\"passenger_info\":{},"
                + "\"service_control_detail\":{\"control_title\":\"Trip cancelled \"}}}"
                : "{\"errno\":0,\"errmsg\":\"ok\"}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void await(String path) throws InterruptedException {
        for (int i = 0; i < 800 && requests.stream().noneMatch(r -> r.contains(path)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCommittedCancelReasonOpensTheTripEndPageWithTheTripsDetail() throws Exception {
        CancelReasonManager.INSTANCE.setCancelResponse(new Gson().fromJson(
                "{\"errno\":10001,\"data\":{\"cancel_reason_info\":{\"title\":\"Why cancel?\",\"reason_list\":"
                        + "[{\"reason_id\":\"r1\",\"text\":\"Passenger did not show up\"}]}}}",
                TripGetCancelReasonResponse.class));
        Intent open = new Intent().putExtra("params_oid", "o5").putExtra("channel", "cancel");
        open.setClassName("com.didi.gsui.orderflow.tripend.tripcancel", TripCancelReasonActivity.class.getName());
        TripCancelReasonActivity reasonPage = Robolectric.buildActivity(TripCancelReasonActivity.class, open).setup().get();

        LinearLayout reasons = reasonPage.findViewById(com.didi.gsui.orderflow.tripend.tripcancel.R.id.ll_reasons);
        reasons.getChildAt(0).performClick();
        await("saveCancelReason");
        until(() -> shadowOf(reasonPage).peekNextStartedActivity() != null);

        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("saveCancelReason") && r.contains("r1")));
        Intent started = shadowOf(reasonPage).getNextStartedActivity();
        assertNotNull(requests.toString(), started);
        assertEquals(TripEndActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(8, started.getIntExtra("params_scene", 0));

        TripEndActivity page = Robolectric.buildActivity(TripEndActivity.class, started).setup().get();
        await("dGetOrderFinalDetail");
        until(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TripEndCancelFragment);

        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("dGetOrderFinalDetail") && r.contains("o5")));
        assertTrue(page.getMOrderState().hasDetail());
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof TripEndCancelFragment);
        assertEquals("Trip cancelled", ((TextView) shown.getView().findViewById(R.id.cancel_title)).getText().toString());
    }
}
