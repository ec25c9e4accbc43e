package com.didi.gsui.orderflow.tripendv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.didi.bfflib.Bff;
import com.didi.gsui.orderflow.common.FinishOrderWrapper;
import com.didi.gsui.orderflow.tripendv2.cashback.TripEndSecondaryFragment;
import com.didi.gsui.orderflow.tripendv2.view.CashBackFeeDetailController;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didi.hummer.render.style.HummerLayout;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.tracking2.ShadowMMKV;

/**
 * Finishing a trip: the finish request succeeds, the program opens /main/tripEnd, whose
 * interceptor sends it on to the second trip-end page; that page asks for the trip's detail and
 * then shows its first sheet, the rating; once rated (or skipped), the trip's questionnaire, asked
 * for as the page loads, follows in its quiz sheet. Its cash-back sheet opens a Hummer page through
 * unidriver://tripend/secondaryPageHummer over the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TripEndV2ActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String detail = "{\"errno\":0,\"data\":{\"order_detail\":{\"is_carpool\":0},\"passenger_info\":{}}}";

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
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private void reply(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + exchange.getRequestURI().getQuery() + " " + body.toString(StandardCharsets.UTF_8.name()));
        String answer = path.endsWith("dGetOrderFinalDetailV2")
                ? detail
                : path.endsWith("dGetQuestionnaireV2")
                ? "{\"errno\":0,\"data\":{\"root\":\"q1\",\"questions\":{\"q1\":{\"title\":\"Was the route right?\"}}}}"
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

    /** The showing dialog whose view {@code holds} accepts: the page's loading dialog shows before its sheets. */
    private static Dialog awaitDialog(Predicate<View> holds) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && holds.test(d.getWindow().getDecorView())).findFirst().orElse(null)) != null);
        return found[0];
    }

    @Test
    public void aFinishedTripOpensTheSecondTripEndPageWithItsRatingSheet() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o7";
        order.mTravelId = "t7";
        order.mStatus = 4;
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        ServingPage serving = Robolectric.buildActivity(ServingPage.class).setup().get();

        new FinishOrderWrapper(serving, order).finishOrder(null);
        await("dFinishOrder");
        until(() -> shadowOf(serving).peekNextStartedActivity() != null);

        Intent started = shadowOf(serving).getNextStartedActivity();
        assertNotNull(requests.toString(), started);
        assertEquals(TripEndV2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("o7", started.getStringExtra("params_oid"));

        TripEndV2Activity page = Robolectric.buildActivity(TripEndV2Activity.class, started).setup().get();
        await("dGetOrderFinalDetailV2");
        String detail = requests.stream().filter(r -> r.contains("dGetOrderFinalDetailV2")).findFirst().orElse("");
        assertTrue(requests.toString(), detail.contains("o7"));
        assertEquals("o7", page.getViewModel().getOrderId());

        Dialog sheet = awaitDialog(v -> v.findViewById(R.id.star_evaluation_rating) != null);
        assertTrue(String.valueOf(sheet), sheet instanceof GlobalBottomPopupWindow);
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.star_evaluation_rating));
    }

    private static <T extends View> T find(View view, Class<T> type, CharSequence text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSkippedRatingGoesOnToTheTripsQuestionnaire() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEndV2Activity.class)
                .putExtra("params_oid", "o9");
        TripEndV2Activity page = Robolectric.buildActivity(TripEndV2Activity.class, intent).setup().get();
        await("dGetOrderFinalDetailV2");
        await("dGetQuestionnaireV2");
        assertTrue(requests.stream().anyMatch(r -> r.contains("dGetQuestionnaireV2") && r.contains("o9")));

        until(() -> page.getViewModel().hasQuestionnaireAnswers());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog sheet = awaitDialog(v -> find(v, TextView.class, page.getString(R.string.errcode_cancel_pay)) != null);
        View skip = find(sheet.getWindow().getDecorView(), TextView.class, page.getString(R.string.errcode_cancel_pay));
        assertNotNull(skip);
        skip.performClick();
        await("dCommentBatchBff");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The quiz sheet holds the questionnaire's Hummer page; without a questionnaire the page closes.
        assertNotNull(awaitDialog(v -> find(v, HummerLayout.class, null) != null));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theCashBackSheetOpensItsHummerPageOverThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEndV2Activity.class)
                .putExtra("params_oid", "o8");
        TripEndV2Activity page = Robolectric.buildActivity(TripEndV2Activity.class, intent).setup().get();
        await("dGetOrderFinalDetailV2");

        new CashBackFeeDetailController(page.getViewModel(), "", page, false, "5")
                .openHummerPage("unidriver://tripend/secondaryPageHummer?KEY_PAGE_DATA=hummer://trip_end/compensation",
                        new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment hummer = page.getSupportFragmentManager().findFragmentByTag("hummer_page");
        assertTrue(String.valueOf(hummer), hummer instanceof TripEndSecondaryFragment);
        assertEquals(R.id.shade_layer, ((View) hummer.getView().getParent()).getId());
    }

    @Test
    public void aFeeWithoutItsAmountLeavesTheChangeEntryClosed() throws Exception {
        // A cash order whose fee names no amount, with the entry to change it.
        detail = "{\"errno\":0,\"data\":{\"order_detail\":{\"is_carpool\":0,\"is_offline_pay\":1,"
                + "\"actual_pay_fee\":{\"fee_split\":[\"R$\"],\"fee_string_difen\":\"R$\"},"
                + "\"change_pay\":{\"on_change\":1,\"change_btn_text\":\"Other amount\"}},\"passenger_info\":{}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEndV2Activity.class)
                .putExtra("params_oid", "o6");
        TripEndV2Activity page = Robolectric.buildActivity(TripEndV2Activity.class, intent).setup().get();
        await("dGetOrderFinalDetailV2");
        until(() -> page.getSupportFragmentManager().findFragmentByTag("TripEndCashDetailFragment") != null);
        Fragment cash = page.getSupportFragmentManager().findFragmentByTag("TripEndCashDetailFragment");
        assertNotNull(requests.toString(), cash);

        cash.getView().findViewById(R.id.btn_change_entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(page.getSupportFragmentManager().findFragmentByTag("CashBackFragment"));
        assertFalse(page.isFinishing());
    }
}
