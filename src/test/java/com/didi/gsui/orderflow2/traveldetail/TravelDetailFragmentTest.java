package com.didi.gsui.orderflow2.traveldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.android.didi.bfflib.Bff;
import com.didi.drouter.router.Result;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.order.config.SolteTixConfigStore;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.proxy.OrderNavigator;
import app.router.RouterFacade;
import appcontext.AppContextHolder;
import com.didi.gsui.main.singlemap.orderserving.OrderServingState;
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow2.deliverydetail.DeliveryDetailFragment;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.order.model.NOrderInfo;

/**
 * The route "/orderflow/travelDetail" gives the travel detail page: it asks the server for the
 * order's trip (local server) and shows one card per order, the passenger's name and the trip's
 * start and end, newest order first. A failed request shows the error view, and tapping it asks again.
 * Its operations: the pause-order row, the stop-match popup, and a passenger's early drop-off from
 * the serving page, which ends that order's trip.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailFragmentTest {

    private HttpServer server;
    private final List<ActivityController<FragmentActivity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // The pages leave with their activities, so their receivers hear no later test's broadcasts.
        for (ActivityController<FragmentActivity> each : opened) {
            each.pause().stop().destroy();
        }
        server.stop(0);
    }

    private FragmentActivity open() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void routeGivesThePageWithTheTripsOrderCards() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"travel_id\":\"t1\",\"order_list\":["
                    + "{\"order_detail\":{\"oid\":\"o1\",\"status\":2,\"from\":\"Old Market\",\"to\":\"Airport\"},\"passenger\":{\"nickname\":\"Ana\"}},"
                    + "{\"order_detail\":{\"oid\":\"o2\",\"status\":2,\"from\":\"Harbour\",\"to\":\"Stadium\"},\"passenger\":{\"nickname\":\"  \"}}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());

        FragmentActivity activity = open();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        Result[] result = new Result[1];
        RouterFacade.build("/orderflow/travelDetail").putExtra("params_oid", "o1").start(activity, r -> result[0] = r);
        assertTrue(result[0].getFragment() instanceof TravelDetailFragment);
        Fragment page = result[0].getFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "/orderflow/travelDetail").commitNow();

        View root = page.requireView();
        ViewGroup travels = root.findViewById(R.id.travel_detail_item_list);
        for (int i = 0; i < 400 && travels.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get(0).contains("o1"));
        assertEquals("Trip details", ((TextView) root.findViewById(R.id.travel_detail_title)).getText().toString());
        assertEquals(1, travels.getChildCount());
        ViewGroup cards = travels.getChildAt(0).findViewById(R.id.container);
        assertEquals(2, cards.getChildCount());
        View newest = cards.getChildAt(0);
        assertEquals("Harbour", ((TextView) newest.findViewById(R.id.start_point_view)).getText().toString());
        assertEquals("Stadium", ((TextView) newest.findViewById(R.id.end_point_view)).getText().toString());
        assertEquals(activity.getString(0x7f11038f), ((TextView) newest.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Ana", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.guagua_loud).getVisibility());
    }

    @Test
    public void failedTripShowsTheErrorViewThatReloads() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            asked.add("asked");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());

        FragmentActivity activity = open();
        TravelDetailFragment page = new TravelDetailFragment();
        Bundle args = new Bundle();
        args.putString("params_oid", "o1");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        for (int i = 0; i < 400 && root.findViewById(R.id.content_view).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, root.findViewById(R.id.content_view).getVisibility());
        TextView error = (TextView) ((ViewGroup) root.findViewById(R.id.content_view).getParent()).getChildAt(1);
        assertEquals("Couldn't load the data. Tap to try again.", error.getText().toString());
        error.performClick();
        for (int i = 0; i < 400 && asked.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, asked.size());
    }

    @Test
    public void sharedDeliveryOrderGetsTheDeliveryPage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"order_list\":[{\"order_detail\":{\"oid\":\"d1\",\"status\":2,"
                    + "\"from\":\"Depot\",\"to\":\"Main St 4\"},\"passenger\":{\"nickname\":\"Bo\"},\"receiver_info\":{\"name\":\"Cy\"}}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        NOrderInfo current = new NOrderInfo();
        current.mOrderId = "d1";
        current.mIsCarPool = 4;
        OrderPersistence.getInstance().updateCurrentOrder(current, false);
        try {
            FragmentActivity activity = open();
            Result[] result = new Result[1];
            RouterFacade.build("/orderflow/travelDetail").putExtra("params_oid", "d1").start(activity, r -> result[0] = r);
            assertTrue(result[0].getFragment() instanceof DeliveryDetailFragment);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, result[0].getFragment()).commitNow();
            ViewGroup list = null;
            for (int i = 0; i < 400 && (list == null || list.getChildCount() == 0); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                list = activity.findViewById(R.id.ll_content_list);
            }
            View card = list.getChildAt(0);
            assertEquals("Depot", ((TextView) card.findViewById(R.id.tv_trip_delivery_start)).getText().toString());
            assertEquals("Cy", ((TextView) card.findViewById(R.id.tv_trip_delivery_receiver_call)).getText().toString());
        } finally {
            OrderPersistence.getInstance().updateCurrentOrder(null, false);
        }
    }

    @Test
    public void deliveryPageSkipsATravelWithoutOrders() throws Exception {
        serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"travel_id\":\"t0\"},"
                + "{\"order_list\":[{\"order_detail\":{\"oid\":\"d1\",\"status\":2,\"from\":\"Depot\"}}]}]}}");
        NOrderInfo current = new NOrderInfo();
        current.mOrderId = "d1";
        current.mIsCarPool = 4;
        OrderPersistence.getInstance().updateCurrentOrder(current, false);
        try {
            FragmentActivity activity = open();
            Result[] result = new Result[1];
            RouterFacade.build("/orderflow/travelDetail").putExtra("params_oid", "d1").start(activity, r -> result[0] = r);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, result[0].getFragment()).commitNow();
            ViewGroup[] list = new ViewGroup[1];
            waitFor(() -> (list[0] = activity.findViewById(R.id.ll_content_list)) != null && list[0].getChildCount() > 0);
            assertEquals(1, list[0].getChildCount());
            assertEquals("Depot", ((TextView) list[0].getChildAt(0).findViewById(R.id.tv_trip_delivery_start)).getText().toString());
        } finally {
            OrderPersistence.getInstance().updateCurrentOrder(null, false);
        }
    }

    /** Serves each path's reply (the trip first), recording the bodies asked, and points the Bff client at it. */
    private List<String> serve(String... pathsAndReplies) throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        for (int i = 0; i < pathsAndReplies.length; i += 2) {
            byte[] bytes = pathsAndReplies[i + 1].getBytes(StandardCharsets.UTF_8);
            String path = pathsAndReplies[i];
            server.createContext("/gateway/" + path, exchange -> {
                asked.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        return asked;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private TravelDetailFragment openPage(String oid) {
        FragmentActivity activity = open();
        TravelDetailFragment page = new TravelDetailFragment();
        Bundle args = new Bundle();
        args.putString("params_oid", oid);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static final String TWO_ORDERS = "\"travel\":[{\"order_list\":[{\"order_detail\":{\"oid\":\"o1\",\"status\":4}},"
            + "{\"order_detail\":{\"oid\":\"o2\",\"status\":4}}]}]";

    @Test
    public void pauseRowPausesTheTripsOrders() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_android_driver_pause_order", "{\"allow\":true}").commit();
        List<String> asked = serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{" + TWO_ORDERS
                        + ",\"serial_order_operation\":{\"title\":\"Stop new orders\",\"page_type\":1}}}",
                "driver/dPauseOrder", "{\"errno\":0,\"errmsg\":\"ok\"}");
        View root = openPage("o1").requireView();
        ViewGroup row = root.findViewById(R.id.offline_change_layout);
        waitFor(() -> row.getChildCount() > 0);
        assertEquals("Stop new orders", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        waitFor(() -> asked.size() > 1 && !SolteTixConfigStore.getInstance().getPausedOrderIds().isEmpty());
        assertTrue(asked.get(1), asked.get(1).startsWith("driver/dPauseOrder?") && asked.get(1).contains("\"status\":1"));
        assertEquals(new HashSet<>(Arrays.asList("o1", "o2")), new HashSet<>(SolteTixConfigStore.getInstance().getPausedOrderIds()));
    }

    @Test
    public void refusedPauseWarnsAndPausesNothing() throws Exception {
        SolteTixConfigStore.getInstance().clearPausedOrderIds();
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_android_driver_pause_order", "{\"allow\":true}").commit();
        List<String> asked = serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{" + TWO_ORDERS
                        + ",\"serial_order_operation\":{\"title\":\"Stop new orders\",\"page_type\":1}}}",
                "driver/dPauseOrder", "{\"errno\":1,\"errmsg\":\"\"}");
        ViewGroup row = openPage("o1").requireView().findViewById(R.id.offline_change_layout);
        waitFor(() -> row.getChildCount() > 0);
        row.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Couldn't complete this. Try again.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(2, asked.size());
        assertTrue(SolteTixConfigStore.getInstance().getPausedOrderIds().isEmpty());
    }

    @Test
    public void stopMatchPopupStopsMatchingAndDisablesTheButton() throws Exception {
        List<String> asked = serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{" + TWO_ORDERS
                        + ",\"stop_match_operation\":{\"button_text\":\"Stop matching\",\"is_show\":1,\"button_enable\":1,"
                        + "\"floating_layer_title\":\"No more riders?\",\"floating_layer_back_button\":\"Back\","
                        + "\"floating_layer_confirm_button\":\"Stop\"}}}",
                "wingman/driverStopMatch", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"button_text\":\"Matching stopped\",\"toast_text\":\"Done\"}}");
        TextView button = openPage("o1").requireView().findViewById(R.id.guagua_loud);
        waitFor(() -> "Stop matching".contentEquals(button.getText()));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        findText(popup.getWindow().getDecorView(), "Stop").performClick();
        waitFor(() -> "Matching stopped".contentEquals(button.getText()));
        assertTrue(asked.get(1), asked.get(1).startsWith("wingman/driverStopMatch?") && asked.get(1).contains("o1"));
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void earlyDropOffFromTheServingPageEndsThatPassengersOrder() throws Exception {
        List<String> asked = serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"order_list\":["
                        + "{\"order_detail\":{\"oid\":\"o1\",\"status\":4},\"operations\":[{\"title\":\"Drop off early\",\"page_type\":11}]}]}]}}",
                "driver/dFinishOrder", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}");
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        // The toggle is read while no order is kept, and kept through the orders.
        app.toggle2.ServingToggleManager.getInstance().isEnabledForCurrentOrder();
        for (String oid : new String[]{"o2", "o1"}) {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = oid;
            order.mTravelId = "t1";
            order.mIsCarPool = 1;
            order.mStatus = 4;
            order.mCarPoolPsgNickName = "Ana";
            order.mStartTime = System.currentTimeMillis() / 1000;
            OrderCache.getInstance().saveOrder(order);
        }
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class,
                new Intent("com.didiglobal.driver.intent.action.MAIN")).create().start().resume().visible();
        try {
            OrderNavigator.getInstance().onActivityResult(1, new Intent().putExtra("params_oid", "o1"));
            home.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment serving = home.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing");
            Bundle params = new Bundle();
            params.putString("params_oid", "o1");
            ViewModelProviders.of(serving).get(OrderServingViewModel.class).updateState(new OrderServingState.EmptyState(params));
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = serving.getChildFragmentManager().findFragmentByTag("/orderflow/travelDetail");
            assertTrue(page instanceof TravelDetailFragment);
            View[] option = new View[1];
            waitFor(() -> (option[0] = findText(page.requireView(), "Drop off early")) != null);
            option[0].performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) confirm.findViewById(R.id.common_dialog_content)).getText().toString().contains("Ana"));
            confirm.findViewById(R.id.common_dialog_confirm).performClick();
            waitFor(() -> asked.size() > 1);
            assertTrue(asked.get(1), asked.get(1).startsWith("driver/dFinishOrder?") && asked.get(1).contains("\"o1\""));
        } finally {
            // The page closes, and its host takes the serving scene off the bus and the broadcasts.
            home.pause().stop().destroy();
            OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
            OrderCache.getInstance().clearOrders();
        }
    }

    @Test
    public void aTapOnADisabledExtraOperationDoesNothing() throws Exception {
        serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{" + TWO_ORDERS
                + ",\"extend_operations\":{\"operations\":[{\"title\":\"Invoice\",\"page_type\":1,\"url\":\"https://help.example/invoice\",\"disabled\":true},"
                + "{\"title\":\"Help\",\"page_type\":1,\"url\":\"https://help.example/trip\"}]}}}");
        RecyclerView rows = openPage("o1").requireView().findViewById(R.id.extend_options_rv);
        waitFor(() -> rows.getChildCount() == 2);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(rows.getChildAt(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(rows.getChildAt(1));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A finger put down on the view and lifted again. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aLabelWithABadBackgroundColourStillShowsTheTrip() throws Exception {
        serve("driver/dTripInfoV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"order_list\":[{\"order_detail\":{\"oid\":\"o1\",\"status\":4},"
                + "\"label_info\":{\"title\":\"Priority\",\"color\":\"#FF333333\",\"bg_color\":\"pale\"}}]}]}}");
        ViewGroup travels = openPage("o1").requireView().findViewById(R.id.travel_detail_item_list);
        waitFor(() -> travels.getChildCount() > 0);
        assertEquals("Priority", ((TextView) travels.getChildAt(0).findViewById(R.id.price_label)).getText().toString());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
