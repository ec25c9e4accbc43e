package com.didiglobal.driver.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listen.OrderSettings;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.nmodel.bffdata.DGetWithHoldingTaxStatus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The withholding-tax flow as the home page opens it: driver type, pay-tax choice, terms, then the choices are reported. */
@RunWith(RobolectricTestRunner.class)
public class WithHoldingTaxDialogTest {

    private static final String PAGES = "{\"shouldShow\":true,\"originalPage\":\"driverTypePage\",\"pageData\":{"
            + "\"driverTypePage\":{\"title\":\"Who are you\",\"content\":\"Pick one\",\"types\":["
            + "{\"type\":1,\"text\":\"Person\",\"go\":\"didiPayRegulationPage\"},{\"type\":2,\"text\":\"Company\",\"go\":\"checkPage\"}]},"
            + "\"checkPage\":{\"title\":\"Who pays\",\"buttonText\":\"Next\",\"types\":["
            + "{\"type\":3,\"text\":\"I pay\",\"go\":\"selfPayRegulationPage\"},{\"type\":4,\"text\":\"They pay\",\"go\":\"didiPayRegulationPage\"}]},"
            + "\"selfPayRegulationPage\":{\"title\":\"Terms\",\"content\":\"Read them\",\"checkContent\":\"I agree\","
            + "\"checkItemUrl\":\"http://localhost/terms\",\"moreText\":\"More\",\"url\":\"http://localhost/more\",\"go\":\"FINISH\",\"buttonText\":\"Done\"}}}";

    private HttpServer server;
    private volatile String reported;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetWithHoldingTaxStatus", exchange -> {
            reported = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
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

    private static void waitOutDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WithHoldingTaxDialog.delayMillis));
    }

    @Test
    public void theChosenTypesAndTheAgreementAreReportedAndTheFlowCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DGetWithHoldingTaxStatus status = new Gson().fromJson(PAGES, DGetWithHoldingTaxStatus.class);
        WithHoldingTaxDialog dialog = new WithHoldingTaxDialog(activity, status.pageData);
        assertEquals(1, OrderSettings.getInstance().getHomeGovernmentDialog());

        dialog.navigateTo(status.originalPage);
        assertTrue(dialog.isShowing());
        assertEquals("Who are you", dialog.titleView.getText().toString());
        assertEquals(2, dialog.driverTypeContainer.getChildCount());
        dialog.driverTypeContainer.getChildAt(1).performClick();
        waitOutDelay();

        // The check page: the confirm button is usable only while a choice is selected.
        assertTrue(dialog.isShowing());
        assertEquals("Who pays", dialog.titleView.getText().toString());
        LinearLayout choices = dialog.findViewById(2131298409);
        TextView confirm = dialog.findViewById(2131298410);
        assertFalse(confirm.isSelected());
        choices.getChildAt(0).performClick();
        assertTrue(confirm.isSelected());
        choices.getChildAt(0).performClick();
        assertFalse(confirm.isSelected());
        choices.getChildAt(1).performClick();
        choices.getChildAt(0).performClick();
        assertFalse(choices.getChildAt(1).isSelected());
        confirm.performClick();
        waitOutDelay();

        // The terms page: agreeing enables confirm, which finishes the flow.
        assertEquals("Terms", dialog.titleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(2131300431).getVisibility());
        assertFalse(confirm.isSelected());
        dialog.findViewById(2131298415).performClick();
        assertTrue(confirm.isSelected());
        confirm.performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, OrderSettings.getInstance().getHomeGovernmentDialog());
        for (int i = 0; i < 800 && reported == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject sent = JsonParser.parseString(reported).getAsJsonObject();
        assertEquals(2, sent.get("driverType").getAsInt());
        assertEquals(3, sent.get("payTaxType").getAsInt());
        assertEquals(1, sent.get("agreeTerm").getAsInt());
    }

    @Test
    public void anUnknownPageClosesTheFlowWithoutReporting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DGetWithHoldingTaxStatus status = new Gson().fromJson(PAGES, DGetWithHoldingTaxStatus.class);
        WithHoldingTaxDialog dialog = new WithHoldingTaxDialog(activity, status.pageData);

        dialog.navigateTo("somethingNew");

        assertFalse(dialog.isShowing());
        assertEquals(0, OrderSettings.getInstance().getHomeGovernmentDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(reported);
    }
}
