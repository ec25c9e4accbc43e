package com.didiglobal.driver.main.solrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.protobuf.SolroViaNoticeImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tracking2.ShadowMMKV;

/**
 * The open-ride code page: it fetches the driver's code from the server and shows it one
 * character a cell; a passenger's scan (push 3001) shows as a pending notice, and leaving then
 * asks first; a refusal from the server shows its message in place of the code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SolroViaInfoActivityTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetOpenRideInfo", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheCodeAndAsksBeforeLeavingWhileAScanIsPending() throws Exception {
        answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"driverCode\":\"A1B2\","
                + "\"source\":\"ride:A1B2\",\"title\":\"Show this code\"}}";
        SolroViaInfoActivity page = Robolectric.buildActivity(SolroViaInfoActivity.class).setup().get();
        LinearLayout code = page.findViewById(R.id.code);
        waitFor(() -> code.getChildCount() > 0);

        assertTrue(bodies.get(0).contains("\"type\":1"));
        assertEquals(4, code.getChildCount());
        assertEquals("B", ((TextView) code.getChildAt(2)).getText().toString());
        assertEquals("Show this code", ((TextView) page.findViewById(R.id.title)).getText().toString());

        new SolroViaNoticeImpl().handle("{\"msg_type\":1,\"pid\":\"p1\",\"name\":\"Ana\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.order_notice).getVisibility());
        assertEquals("Ana", ((TextView) page.findViewById(R.id.notice_text)).getText().toString());
        assertEquals(page.getString(R.string.solrovia_notice_status_pending),
                ((TextView) page.findViewById(R.id.notice_status)).getText().toString());

        page.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aRefusalShowsItsMessageInPlaceOfTheCode() throws Exception {
        answer = "{\"errno\":3021,\"errmsg\":\"Open rides are closed in your city\",\"data\":{}}";
        SolroViaInfoActivity page = Robolectric.buildActivity(SolroViaInfoActivity.class).setup().get();
        View placeholder = page.findViewById(R.id.pos_placeholder);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.pos_code).getVisibility());
        assertEquals("Open rides are closed in your city",
                ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
