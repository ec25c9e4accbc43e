package app.tripcancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData;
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

import app.tracking2.ShadowMMKV;

/**
 * The leave-the-trip dialog: its leave button cancels the order, which asks for the order's cancel
 * reasons and opens the cancel reason page over the serving page; that page lists the reasons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TripCancelDialog2Test {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public static class ServingPage extends RawActivity {
    }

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
    }

    private void reply(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestURI() + " " + body);
        String answer = exchange.getRequestURI().getPath().endsWith("getCancelReasonList")
                ? "{\"errno\":0,\"data\":{\"cancel_reason_info\":{\"title\":\"Why cancel?\",\"reason_list\":"
                + "[{\"reason_id\":\"r1\",\"text\":\"Passenger did not show up\"},{\"reason_id\":\"\",\"text\":\"no id\"}]}}}"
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
    public void leavingTheTripOpensTheCancelReasonPageWithTheOrdersReasons() throws Exception {
        ServingPage serving = Robolectric.buildActivity(ServingPage.class).setup().get();
        TripCancelControlData control = new Gson().fromJson(
                "{\"oid\":\"o9\",\"alert_msg\":\"The passenger is late\",\"cancel_button\":\"Leave\","
                        + "\"no_cancel_button\":\"Wait\",\"intervention_type\":\"late\"}",
                TripCancelControlData.class);
        TripCancelDialog2 dialog = new TripCancelDialog2(serving, control, 0, false);
        dialog.show();

        dialog.findViewById(R.id.im_trip_cancel_leave_tv).performClick();
        await("getCancelReasonList");
        until(() -> shadowOf(serving).peekNextStartedActivity() != null);

        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("getCancelReasonList") && r.contains("o9")));
        Intent started = shadowOf(serving).getNextStartedActivity();
        assertNotNull(requests.toString(), started);
        assertEquals(TripCancelReasonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o9", started.getStringExtra("params_oid"));

        TripCancelReasonActivity page = Robolectric.buildActivity(TripCancelReasonActivity.class, started).setup().get();
        LinearLayout reasons = page.findViewById(com.didi.gsui.orderflow.tripend.tripcancel.R.id.ll_reasons);
        assertEquals(1, reasons.getChildCount());
        assertEquals("Passenger did not show up", ((TextView) reasons.getChildAt(0)).getText().toString());
    }
}
