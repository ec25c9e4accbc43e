package com.didiglobal.safetyToolkit.sfcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.comp.velvebex.emergency.SFEmergencyActivity;
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.proxy2.DriverUiProxy;

/**
 * The safety toolkit's card, as the bubble's button and the safety push show it through the
 * toolkit's service: it asks the server for its buttons and shows the emergency call with the
 * server's number; the call opens the emergency page, which shows the server's emergency info and
 * dials that number. The guide panel, shown on the bubble's first click, opens the card.
 */
@RunWith(RobolectricTestRunner.class)
public class SFCardFragmentTest {

    private HttpServer server;
    private final AtomicInteger asked = new AtomicInteger();

    private void answer(String path, String body) {
        server.createContext("/gateway/" + path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            asked.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("heimdallr/dBubbleButton", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"display\":1,\"button\":{\"status\":1},"
                + "\"emergency_call\":{\"display\":1,\"phone\":\"190\"},\"emergency_hotline\":{\"display\":0}}}");
        answer("heimdallr/dGetEmergencyInfo", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{"
                + "\"detail\":{\"page_title\":\"Emergency\",\"title\":\"Get help now\",\"locating_title\":\"Locating\"},"
                + "\"car_info\":{\"content\":\"ABC-1234 white sedan\"}}}");
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theCardShowsTheServersEmergencyCallAndItOpensTheEmergencyPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment card = DriverUiProxy.getInstance().getDialogFragment();
        assertNotNull(card);
        card.show(activity.getSupportFragmentManager(), "SfToolkitDialog");
        await(() -> card.getDialog() != null && "Call the police: 190".contentEquals(
                ((TextView) card.getDialog().findViewById(R.id.emergency_phone_text)).getText()));

        View view = card.getDialog().findViewById(R.id.emergency_call_view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Call the police: 190",
                ((TextView) card.getDialog().findViewById(R.id.emergency_phone_text)).getText().toString());
        assertEquals(View.GONE, card.getDialog().findViewById(R.id.emergency_hotline_btn).getVisibility());

        view.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SFEmergencyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("190", opened.getStringExtra("emergency_phone"));

        SFEmergencyActivity page = Robolectric.buildActivity(SFEmergencyActivity.class, opened).setup().get();
        await(() -> "Get help now".contentEquals(
                ((TextView) page.findViewById(com.didiglobal.driver.comp.velvebex.R.id.tv_title)).getText()));
        assertEquals("Get help now", ((TextView) page.findViewById(com.didiglobal.driver.comp.velvebex.R.id.tv_title)).getText().toString());
        assertEquals("ABC-1234 white sedan", ((TextView) page.findViewById(com.didiglobal.driver.comp.velvebex.R.id.car_info_content)).getText().toString());
        TextView call = page.findViewById(com.didiglobal.driver.comp.velvebex.R.id.emergency_call);
        assertEquals("Call 190", call.getText().toString());
        call.performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:190", dial.getDataString());
    }

    @Test
    public void theGuidePanelsButtonOpensTheCardOnThePageInFront() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(SFSetUpGuideActivity.class).setup().get();
        DialogFragment guide = DriverUiProxy.getInstance().getBubbleDialog();
        assertNotNull(guide);
        guide.show(page.getSupportFragmentManager(), "SfToolkitGuideDialog");
        shadowOf(Looper.getMainLooper()).idle();

        guide.getDialog().findViewById(R.id.open_sf_button).performClick();
        await(() -> asked.get() >= 1);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("SfToolkitGuideDialog"));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("SfToolkitDialog") instanceof SFCardFragment);
    }
}
