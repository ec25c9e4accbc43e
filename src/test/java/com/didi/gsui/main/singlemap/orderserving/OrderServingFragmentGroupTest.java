package com.didi.gsui.main.singlemap.orderserving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.R;
import com.didi.gsui.orderflow.common.FinishOrderWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.didi.gsui.orderflow.orderrunning.cashbills.CarpoolCashBillsActivity;
import com.didi.gsui.orderflow.orderrunning.orderbillv2.OrderBillTitleBarFragment;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2;
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity;
import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.nav.DrawerPullEvent;
import app.order.cancel.CancelReasonManager;
import app.orderflow.CarpoolStationHelper;
import driver.support.LoadingManager;
import app.map.scene.QuaroVanHolder;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.push2.MessageHandler;
import app.proxy.OrderNavigator;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.toggle2.ServingToggleManager;

/**
 * A running order's jump to the serving page: the home page takes the serving scene, which routes
 * the native serving page into its scene container, and that page opens its pick-up page; its first
 * resume starts the serving controller of the order, whose poll asks the back end (local) whether
 * the order still holds.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderServingFragmentGroupTest {

    private ActivityController<HomePageActivity> controller;
    private HttpServer server;
    private final Object bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");

    @Before
    public void setUp() {
        // The screen lock is shared: a reason that an earlier run left (such as being online) would
        // keep it held. The page's reason alone is asked for here.
        ReflectionHelpers.setStaticField(WakeLockManager.class, "instance", null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
            Bff.getBffConfig().setHostAddr((String) bffHost);
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
        // The serving controllers started the order services (keep-alive, charge upload, collecting).
        CarpoolStationHelper.stopOrderServicesIfIdle();
        CancelReasonManager.INSTANCE.setCancelResponse(null);
        // The finish request's loading (the app's global one) keeps a 25 s runnable until it is closed.
        LoadingManager.getInstance().dismiss();
        // A map view made here was never shown by a map page: its skin leaves it (and the bus), and
        // the view is dropped.
        QuaroVanView map = QuaroVanHolder.getInstance().getMapView();
        if (map != null) {
            map.getMapSkin().detachContainer(map);
            ReflectionHelpers.setField(QuaroVanHolder.getInstance(), "mapView", null);
            DriverMapManager.getInstance().recycle();
        }
    }

    /** A local back end answering the given path with the given body; the Bff host points at it. */
    private List<String> serve(String path, String body) throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.start();
            Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        }
        server.createContext(path, exchange -> {
            asked.add(exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        return asked;
    }

    /**
     * The order state poll's alarms (the home page schedules alarms of its own, such as the basic
     * info upload, which may be due while a test runs).
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> pollAlarms(ShadowAlarmManager alarms) {
        List<ShadowAlarmManager.ScheduledAlarm> poll = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("action.check.orderstate".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                poll.add(alarm);
            }
        }
        return poll;
    }

    /** The text view under the view that shows the text. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A running order's serving jump, as the order navigator sends it; returns the serving page. */
    private Fragment openServingPage(NOrderInfo order) {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        // The Flutter serving page is off: the native serving page opens. The toggle is read
        // while no order is kept, and kept through the order.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        assertFalse(ServingToggleManager.getInstance().isEnabledForCurrentOrder());
        order.mOrderId = "oid-9";
        order.mStatus = 1;
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderCache.getInstance().saveOrder(order);

        controller = Robolectric.buildActivity(HomePageActivity.class,
                new Intent("com.didiglobal.driver.intent.action.MAIN")).create().start().resume();

        OrderNavigator.getInstance().onActivityResult(1, new Intent().putExtra("params_oid", "oid-9"));
        Application app = RuntimeEnvironment.getApplication();
        Intent jump = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(jump, 0);
        assertEquals(HomePageActivity.class.getName(), target.activityInfo.name);
        controller.newIntent(jump);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing");
    }

    @Test
    public void theServingJumpOpensTheServingPageWithItsPickUpPage() {
        NOrderInfo order = new NOrderInfo();
        Fragment serving = openServingPage(order);
        assertTrue(serving instanceof OrderServingFragmentGroup);
        assertSame(order, OrderCache.getInstance().getCurrentOrder());
        Fragment pickUp = serving.getChildFragmentManager().findFragmentByTag("/orderflow/goPick");
        assertTrue(pickUp instanceof GoPickFragmentV2);
        assertTrue(pickUp.isResumed());
        assertNotNull(pickUp.getView().getParent());
    }

    @Test
    public void theSceneThatReplacesTheServingPageTakesItOffTheBus() {
        Fragment serving = openServingPage(new NOrderInfo());
        assertTrue(EventBus.getDefault().isRegistered(serving));

        // The trip ends and the home scene comes back: the host removes the serving page, which
        // leaves its scene and the bus.
        BaseApplication.getViewModel().switchScene(new SceneInfo2.ReloadEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing"));
        assertFalse(EventBus.getDefault().isRegistered(serving));
    }

    @Test
    public void theServingPageHoldsTheScreenOnlyWhileItsHostIsInFront() {
        openServingPage(new NOrderInfo());
        PowerManager.WakeLock screen = ReflectionHelpers.getField(WakeLockManager.getInstance(), "wakeLock");
        assertTrue(screen.isHeld());

        // The host pauses and resumes its scene with itself.
        controller.pause();
        assertFalse(screen.isHeld());
        controller.resume();
        assertTrue(screen.isHeld());
    }

    @Test
    public void theFirstResumeStartsTheServingControllerWhichTakesAnInvalidOrderHome() {
        openServingPage(new NOrderInfo());
        // The controller enters the pick-up state, which polls the order's state.
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertFalse(pollAlarms(alarms).isEmpty());

        // The order turns out invalid: the controller takes the driver home, whose scene removes the
        // serving page, and the controller's exit stops the poll.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("action_order_status_error").putExtra("params_oid", "oid-9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing"));
        assertTrue(pollAlarms(alarms).isEmpty());
    }

    @Test
    public void theServingControllersPollTakesHomeAnOrderTheBackEndNoLongerHolds() throws Exception {
        List<String> asked = serve("/gateway/driver/dCheckOrderStatus", "{\"errno\":0,\"is_legal\":0}");
        openServingPage(new NOrderInfo());

        // The poll's alarm goes off: the controller asks whether the order still holds; the back end
        // says it does not, so the order is dropped, the driver goes home and the poll stops.
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        pollAlarms(alarms).get(0).operation.send();
        for (int i = 0; i < 800 && !(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get(0).contains("oid-9"));
        assertNull(OrderCache.getInstance().getOrder("oid-9"));
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing"));
        assertTrue(pollAlarms(alarms).isEmpty());
    }

    @Test
    public void aServingControlsCancelChoiceOpensTheCancelReasonsOfTheOrder() throws Exception {
        List<String> asked = serve("/gateway/themis/getCancelReasonList", "{\"errno\":0}");
        serve("/gateway/driver/dFinishOrder", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":5011070,\"errmsg\":\"control\","
                + "\"data\":{\"scene\":\"s1\",\"alert_info\":{\"title\":\"Too early to end the trip\","
                + "\"operations\":[{\"title\":\"I had to cancel the trip\",\"btn_type\":3}]}}}}");
        NOrderInfo order = new NOrderInfo();
        openServingPage(order);

        // The back end refuses to end the trip with a serving control alert; its cancel choice posts
        // the order to the bus, where the cancel manager, registered with the serving page, asks for
        // the cancel reasons.
        new FinishOrderWrapper(controller.get(), order).finishOrder(null);
        TextView cancel = null;
        for (int i = 0; i < 800 && cancel == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && cancel == null) {
                    cancel = find(shown.getWindow().getDecorView(), "I had to cancel the trip");
                }
            }
        }
        cancel.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent reasons = null;
        for (int i = 0; i < 800 && reasons == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null
                        && TripCancelReasonActivity.class.getName().equals(next.getComponent().getClassName())) {
                    reasons = next;
                }
            }
        }
        assertTrue(asked.get(0).contains("oid-9"));
        assertNotNull(reasons);
        assertEquals("oid-9", reasons.getStringExtra("params_oid"));
        assertEquals("finish_serving_control", reasons.getStringExtra("channel"));
    }

    @Test
    public void aPassengersCancelInACarpoolTravelPlansTheTravelsRouteAgain() throws Exception {
        // The route plan is asked of the back end that the setting server_base_url names (this
        // machine, port 8092).
        List<String> planned = new CopyOnWriteArrayList<>();
        HttpServer planner = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        planner.createContext("/dQueryRoutePlanning", exchange -> {
            planned.add(exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errno\":0,\"route_list\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        planner.start();
        try {
            planAgainAfterAPassengersCancel(planned);
        } finally {
            planner.stop(0);
        }
    }

    private void planAgainAfterAPassengersCancel(List<String> planned) throws Exception {
        // A carpool travel of two orders: its serving controller plans the travel's route as it starts.
        NOrderInfo order = new NOrderInfo();
        order.mIsCarPool = 4;
        order.mTravelId = "t1";
        openServingPage(order);
        NOrderInfo other = new NOrderInfo();
        other.mOrderId = "oid-8";
        other.mStatus = 1;
        other.mIsCarPool = 4;
        other.mTravelId = "t1";
        OrderCache.getInstance().addOrder(other);
        for (int i = 0; i < 800 && planned.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, planned.size());

        // The other passenger cancels (push 13): the order leaves the travel, and the carpool
        // serving controller plans the travel's route again.
        MessageHandler cancel = null;
        for (MessageHandler handler : ServiceLocator.getServices(MessageHandler.class)) {
            if (handler.key() == 13) {
                cancel = handler;
            }
        }
        cancel.handle("{\"oid\":\"oid-8\",\"travel_id\":\"t1\"}");
        for (int i = 0; i < 800 && planned.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(OrderCache.getInstance().getOrder("oid-8"));
        assertEquals(2, planned.size());
        assertTrue(planned.get(1).contains("t1"));
    }

    @Test
    public void aPushedMessageForTheOrderShowsInTheServingPagesMessageBox() throws Exception {
        makeMapView();
        openServingPage(new NOrderInfo());
        MessageHandler messages = null;
        for (MessageHandler handler : ServiceLocator.getServices(MessageHandler.class)) {
            if (handler.key() == 35) {
                messages = handler;
            }
        }
        // A message about another state of the order is not shown; one about its state is.
        messages.handle("{\"oid\":\"oid-9\",\"status\":4,\"text\":\"Wrong state\"}");
        messages.handle("{\"oid\":\"oid-9\",\"status\":1,\"text\":\"The passenger is at the door\"}");
        shadowOf(Looper.getMainLooper()).idle();
        View page = controller.get().getWindow().getDecorView();
        assertNull(find(page, "Wrong state"));
        assertNotNull(find(page, "The passenger is at the door"));
    }

    @Test
    public void aDrawerPullOpensTheServingPagesTripDrawerAndTheNextClosesIt() throws Exception {
        makeMapView();
        openServingPage(new NOrderInfo());
        // The host's window is shown, as on a device: the drawer then takes its sheet behaviour.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        View drawer = controller.get().findViewById(R.id.layout_drawer_bottom_container);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(drawer);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        // The status bar's fold button posts the pull; the drawer takes it and opens, then closes.
        DrawerPullEvent pull = new DrawerPullEvent();
        EventBus.getDefault().post(pull);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pull.isConsumed());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        EventBus.getDefault().post(new DrawerPullEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void aCarpoolServingPageReopensTheCashBillThatACrashLeftOpen() throws Exception {
        // The cash bill is asked of the back end that the setting server_base_url names (this
        // machine, port 8092).
        List<String> billed = new CopyOnWriteArrayList<>();
        HttpServer bills = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        bills.createContext("/dGetIndividualBill", exchange -> {
            billed.add(exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errno\":0,\"data\":{\"order_detail\":{\"avatar_nick\":\"Ana\",\"pay_text\":\"Cash\",\"pay_icon\":\"\"}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        bills.start();
        ActivityController<CarpoolCashBillsActivity> page = null;
        try {
            // The app went down with the cash bill of order oid-7 in travel t1 open.
            ImConfigPreferences.getInstance().putString("cash_bills_crash_recovery", "t1,oid-7");
            NOrderInfo order = new NOrderInfo();
            order.mIsCarPool = 4;
            order.mTravelId = "t1";
            openServingPage(order);
            Application app = RuntimeEnvironment.getApplication();
            Intent reopened = null;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (app.getPackageManager().resolveActivity(next, 0) != null
                        && CarpoolCashBillsActivity.class.getName().equals(next.getComponent().getClassName())) {
                    reopened = next;
                }
            }
            assertEquals("oid-7", reopened.getStringExtra("params_oid"));

            // The reopened page asks for the order's bill and shows its passenger.
            page = Robolectric.buildActivity(CarpoolCashBillsActivity.class, reopened).setup();
            TextView passenger = null;
            for (int i = 0; i < 800 && passenger == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                passenger = find(page.get().getWindow().getDecorView(), "Ana");
            }
            assertTrue(billed.toString(), billed.get(0).contains("oid-7"));
            assertNotNull(passenger);
        } finally {
            if (page != null) {
                page.pause().stop().destroy();
            }
            ImConfigPreferences.getInstance().putString("cash_bills_crash_recovery", null);
            bills.stop(0);
        }
    }

    /**
     * The registry's start-up job "MapView" makes the map view whose presenter the serving page's
     * trip panel, with its slide bar and status bar, needs.
     */
    private static void makeMapView() throws Exception {
        for (InitJob job : ServiceLocator.getServices(InitJob.class)) {
            if ("MapView".equals(job.getName())) {
                job.init(DriverApplication.getInstance());
            }
        }
    }

    /**
     * Opens the serving page of a trip at the destination (status 4) of the given car level and
     * slides its bar to end the trip; returns the bill page of the given route once it is there.
     */
    private Fragment slideToEnd(String carLevel, String billRoute) throws Exception {
        makeMapView();
        NOrderInfo order = new NOrderInfo();
        order.strive_car_level = carLevel;
        Fragment serving = openServingPage(order);
        order.mStatus = 4;
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_slide_bottom_bar"));
        Fragment bill = null;
        for (int i = 0; i < 800 && bill == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            bill = serving.getChildFragmentManager().findFragmentByTag(billRoute);
        }
        return bill;
    }

    @Test
    public void endingATripOpensItsBillInTheServingPage() throws Exception {
        // The order is no regular taxi, so the back end ends its charge and its answer sends the
        // page to the toll-only bill.
        List<String> asked = serve("/gateway/driver/dEndCharge", "{\"errno\":0,\"redirect_page\":1}");
        Fragment bill = slideToEnd(null, "/orderflow/tollOnlyOrderBill");
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("\"oid\":\"oid-9\""));
        assertTrue(bill instanceof OrderBillTitleBarFragment);
        assertEquals("oid-9", bill.getArguments().getString("params_oid"));
        assertTrue(bill.getArguments().getBoolean("order_bill_is_toll_only"));
    }

    @Test
    public void aRegularTaxiGoesStraightToItsTaxiBill() throws Exception {
        // A regular taxi (car level 1800) ends on its meter: no end-charge request, its taxi bill opens.
        List<String> asked = serve("/gateway/driver/dEndCharge", "{\"errno\":0,\"redirect_page\":1}");
        Fragment bill = slideToEnd("1800", "/orderflow/taxiOrderBill");
        assertTrue(asked.isEmpty());
        assertTrue(bill instanceof OrderBillTitleBarFragment);
        assertEquals("oid-9", bill.getArguments().getString("params_oid"));
        assertTrue(bill.getArguments().getBoolean("order_bill_is_taxi_type"));
    }
}
