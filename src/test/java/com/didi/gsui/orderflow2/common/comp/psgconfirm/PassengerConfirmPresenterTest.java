package com.didi.gsui.orderflow2.common.comp.psgconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse;
import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import passengerconfirm.PassengerConfirmMvp;
import pickup.PickUpCallback;

/**
 * The carpool pick-up's confirm panel, as the carpool controller makes it: a loaded pick list shows
 * a row per passenger with its seats and whether they boarded; confirming before every passenger
 * is selected tells the page and starts no trip; a seat change that the seat panel saves (the back
 * end's check and save, a local server here) comes back on the bus to the passenger's row.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerConfirmPresenterTest {

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    @Test
    public void loadedListShowsRowsAndAnIncompleteSelectionIsReported() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mTravelId = "t1";
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        panel.init(activity, null, "t");
        boolean[] incomplete = new boolean[1];
        panel.getPresenter().setListener(new PickUpCallback() {
            public void onError(Object msg) { }
            public void onReset() { }
            public void onRetryRequired() { }
            @Override
            public void onSelectionIncomplete() {
                incomplete[0] = true;
            }
        });

        OrdersPickResponse response = new OrdersPickResponse();
        response.orders.add(item("o1", "Ana", "2", true));
        response.orders.add(item("o2", "Bo", "1", false));
        panel.getPresenter().success(response);

        ViewGroup rows = panel.getView().findViewById(R.id.front_right_seat_container);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, panel.getView().findViewById(R.id.psgconfirm_tips_container).getVisibility());
        View first = rows.getChildAt(0);
        assertEquals("Ana", ((TextView) first.findViewById(R.id.tv_psg_name)).getText().toString());
        assertFalse(first.findViewById(R.id.tv_psg_board).isEnabled());
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_psg_board).isEnabled());

        panel.getPresenter().confirmSelection();
        assertTrue(incomplete[0]);
    }

    @Test
    public void withNoCurrentOrderTheLoadFailsAndItsLoaderGoes() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        panel.init(activity, null, "t");
        boolean[] failed = new boolean[1];
        panel.getPresenter().setListener(new PickUpCallback() {
            public void onError(Object msg) {
                failed[0] = true;
            }
            public void onReset() { }
            public void onRetryRequired() { }
            public void onSelectionIncomplete() { }
        });

        panel.getPresenter().loadData();

        assertTrue(failed[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anIncompleteSelectionWithNoCurrentOrderShowsTheReminder() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        panel.init(activity, null, "t");
        OrdersPickResponse response = new OrdersPickResponse();
        response.orders.add(item("o1", "Ana", "2", true));
        response.orders.add(item("o2", "Bo", "1", false));
        panel.getPresenter().success(response);

        panel.getPresenter().confirmSelection();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A page of the app, which the seat panel shows on. */
    public static class Page extends BaseRawActivity {
    }

    @Test
    public void aSeatChangeSavedOnTheSeatPanelShowsInThePassengersRow() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        answer(server, asked, "/gateway/dChangeSeatCarpool/check", "{\"errno\":0,\"can_change\":true,"
                + "\"config_pool_seat\":[1,2,3],\"default_count\":2,\"title\":\"Seats\",\"button\":\"Save\"}");
        answer(server, asked, "/gateway/dChangeSeatCarpool/save", "{\"errno\":0}");
        server.start();
        Object bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        try {
            panel.init(page.get(), null, "t");
            panel.getPresenter().onCreate(null);
            OrdersPickResponse response = new OrdersPickResponse();
            response.orders.add(item("o1", "Ana", "2", false));
            panel.getPresenter().success(response);
            View row = ((ViewGroup) panel.getView().findViewById(R.id.front_right_seat_container)).getChildAt(0);
            TextView seats = row.findViewById(R.id.tv_psg_seats);
            assertEquals("2 seats", seats.getText().toString());

            // The driver taps the seats, the back end allows a change, and the panel saves 3 seats.
            seats.performClick();
            View save = null;
            for (int i = 0; i < 800 && save == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog shown = ShadowDialog.getLatestDialog();
                save = shown == null ? null : find(shown.getWindow().getDecorView(), "Save");
            }
            ((View) find(save.getRootView(), "3").getParent()).performClick();
            save.performClick();
            for (int i = 0; i < 800 && !"3 seats".contentEquals(seats.getText()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(asked.toString(), asked.get(1).contains("\"passenger_count\":3"));
            assertEquals("3 seats", seats.getText().toString());
        } finally {
            panel.getPresenter().onDestroy();
            page.pause().stop().destroy();
            Bff.getBffConfig().setHostAddr((String) bffHost);
            server.stop(0);
        }
    }

    private static void answer(HttpServer server, List<String> asked, String path, String data) {
        server.createContext(path, exchange -> {
            asked.add(path + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** The view under the view that shows the text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static OrdersPickItem item(String oid, String name, String seats, boolean selected) {
        OrdersPickItem item = new OrdersPickItem();
        item.oid = oid;
        item.name = name;
        item.passenger_count = seats;
        item.select_type = selected;
        return item;
    }
}
