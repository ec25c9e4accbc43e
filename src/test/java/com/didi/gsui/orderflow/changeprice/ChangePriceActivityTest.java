package com.didi.gsui.orderflow.changeprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.didi.bfflib.Bff;
import com.didi.nmodel.NAdjustFare;
import com.didiglobal.R;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.sdk.hummer.GHmNavPage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.tracking2.ShadowMMKV;
import driver.support.LoadingManager;

/**
 * The adjusted fare page, opened as the fare bridge opens it (order id, fare and scene in the
 * intent): it shows the fare's rows, and its button ends the trip through the back end
 * (driver/dFinishOrder, a local server here); the trip's end closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ChangePriceActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Object bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");
    private ActivityController<ChangePriceActivity> controller;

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
        Bff.getBffConfig().setHostAddr((String) bffHost);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        LoadingManager.getInstance().dismiss();
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private void reply(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestURI().getQuery() + " "
                + body.toString(StandardCharsets.UTF_8.name()));
        byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static NAdjustFare.Fee fee(String label, String value, String unit) {
        NAdjustFare.Fee fee = new NAdjustFare.Fee();
        fee.fee_label = label;
        fee.fee_value = new String[]{value, unit, "0", ""};
        return fee;
    }

    private static Intent open(String oid, NAdjustFare fare) {
        return new Intent(RuntimeEnvironment.getApplication(), ChangePriceActivity.class)
                .putExtra("params_oid", oid)
                .putExtra("key_change_price", fare)
                .putExtra("key_change_price_scene", "late_finish");
    }

    private String text(int id) {
        return String.valueOf(((TextView) controller.get().findViewById(id)).getText());
    }

    @Test
    public void theConfirmButtonEndsTheTripAtTheAdjustedFareAndTheEndClosesThePage() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o5";
        order.mTravelId = "t5";
        order.mStatus = 4;
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        NAdjustFare fare = new NAdjustFare();
        fare.data = new NAdjustFare.Data();
        fare.data.fee_title = "Fare adjusted";
        fare.data.fee_detail = new NAdjustFare.FeeDetail();
        fare.data.fee_detail.origin_fee = fee("Estimated", "10.00", "BRL");
        fare.data.fee_detail.pass_dest_fee = fee("Passed the destination", "12.50", "BRL");
        fare.data.fee_detail.extra_fee = fee("Extra", "2.50", "BRL");

        controller = Robolectric.buildActivity(ChangePriceActivity.class, open("o5", fare)).setup();
        assertEquals("Fare adjusted", text(R.id.did_tv_order_price_title));
        assertEquals("Passed the destination", text(R.id.did_tv_change_price_des));
        assertEquals("12.50", text(R.id.did_tv_change_price_price));
        assertEquals("Extra", text(R.id.did_tv_change_price_discount_des));
        assertEquals("BRL", text(R.id.did_tv_change_price_origin));
        assertFalse(controller.get().isFinishing());

        controller.get().findViewById(R.id.did_btn_confirm_toast).performClick();
        for (int i = 0; i < 800 && !controller.get().isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String finish = requests.stream().filter(r -> r.contains("dFinishOrder")).findFirst().orElse("");
        assertTrue(requests.toString(), finish.contains("o5"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPageOpenedWithoutAFareClosesAtOnce() {
        controller = Robolectric.buildActivity(ChangePriceActivity.class, open("o6", null)).setup();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theHummerFarePageClosesWhenATripEnds() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_oid", "o7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePriceHummerActivity.class)
                .putExtra("KEY_PAGE_DATA", new GHmNavPage("hummer://change_price/index", params));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<ChangePriceHummerActivity> page = Robolectric.buildActivity(ChangePriceHummerActivity.class, intent).setup();
        try {
            assertFalse(page.get().isFinishing());
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                    .sendBroadcast(new Intent("action_order_finish_success"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.get().isFinishing());
        } finally {
            page.pause().stop().destroy();
        }
    }
}
