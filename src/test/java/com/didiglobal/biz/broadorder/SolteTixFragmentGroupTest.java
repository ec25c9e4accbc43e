package com.didiglobal.biz.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.biz.broadorder.R;
import com.didichuxing.driver.app.SceneInfo2;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didi.gsui.main.singlemap.orderserving.OrderServingFragmentGroup;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didi.drouter.router.Result;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didiglobal.biz.broadorder.orderShowV2.OrderShowFragmentV2;
import com.didiglobal.biz.soltetix.orderShowV3.OrderShowFragmentV3;
import com.didiglobal.biz.soltetix.orderappointmoderefuse.OrderAppointModeRefuseFragment;
import com.didiglobal.biz.soltetix.orderappointmoderefuse.OrderAppointModeRefuseFragmentV3;
import com.didiglobal.biz.soltetix.orderrefused.OrderRefusedFragment;
import com.didiglobal.biz.soltetix.orderrefused.OrderRefusedPresenter;
import com.didiglobal.biz.soltetix.view.StriveOrderButton;
import com.didiglobal.biz.soltetix.view.order.orderViewV3.OrderShowViewV3;
import com.didiglobal.biz.soltetix.waitViewShow.OrderWaitViewShowFragment;
import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import activity.ActivityManager2;
import app.galmedor.ActiveOrderManager;
import app.init.EventBusInit;
import driver.support.LoadingManager;
import app.order3.OrderPersistence;
import app.router.RouterFacade;
import app.toggle2.ServingToggleManager;
import iz.OrderCache;
import placeholder.OrderStriveEvent;
import soltetix.parser.SolteTixDispatcher;

/**
 * A pushed broadcast order whose automatic bid waits for the passenger: the dispatcher hands it to
 * the order page service, the home page takes its broadcast scene, which routes the broadcast group
 * into its container, and the group's presenter opens the wait page in the group; when the wait runs
 * out, the home page comes back, or the trip's page when a trip runs. The group's route stops while
 * the cache holds no broadcast order. A Hummer order shows in the group's Hummer order page; a card
 * that the engine cannot draw closes, and the home page comes back. An XML order shows in the
 * group's XML order page, where a pushed cancellation, heard through the registry's order index,
 * shows before the home page comes back; a grab that the back end (local) grants fetches the order and
 * opens its serving page. A declined order whose record (local) asks for no reject education goes on to
 * the refusal page that the record's kind picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixFragmentGroupTest {

    private ActivityController<HomePageActivity> controller;
    private EventBus oldBus;
    private HttpServer server;
    private final Object bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
            Bff.getBffConfig().setHostAddr((String) bffHost);
        }
        // A won order's detail loads under the app's loading, which waits for the serving page.
        LoadingManager.getInstance().dismiss();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (oldBus != null) {
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", oldBus);
        }
        OrderCache.clear();
        ActiveOrderManager.getInstance().clear();
        // The refused page's cached rate is the process's: a refusal page that never came leaves it.
        OrderRefusedPresenter.RateCache.setLastRejectRate(null);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        app.order3.OrderCache.getInstance().clearOrders();
        // A Hummer card that never closed keeps its presenter on the bus (it leaves only on a close):
        // later tests' pushed cancellations must not reach it.
        Map<Class<?>, List<?>> subscriptions = ReflectionHelpers.getField(EventBus.getDefault(), "subscriptionsByEventType");
        List<?> left = subscriptions.get(OrderStriveEvent.class);
        for (Object subscription : left == null ? List.of() : new ArrayList<>(left)) {
            EventBus.getDefault().unregister(ReflectionHelpers.getField(subscription, "subscriber"));
        }
    }

    /** A pushed automatic-bid order, drawn by the Hummer card, while the home page is in front. */
    private void pushAutoBidOrder() {
        pushOrder(2);
    }

    /** A pushed order drawn by the Hummer card, in the given accept mode, while the home page is in front. */
    private void pushOrder(int acceptMode) {
        pushOrder(acceptMode, "{\"is_hummer_refactor\":true,\"card\":{\"bargain_area\":{\"bargain_info\":"
                + "{\"wait_time\":15,\"wait_title\":\"Waiting for the passenger\"}}}}");
    }

    private void pushOrder(int acceptMode, String json) {
        ImConfigPreferences.getInstance().putLong("uid", 42L);
        ImConfigPreferences.getInstance().putString("driver_ticket", "t1");
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260);
        // The app counts its resumed screens (as LifecycleInit sets it up): the order comes while the
        // home page is in front. An earlier test may have attached the stack to its application.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(HomePageActivity.class,
                new Intent("com.didiglobal.driver.intent.action.MAIN")).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        SolteTix order = new Gson().fromJson(json, SolteTix.class);
        order.originJson = json;
        order.mOid = "o7";
        order.mPushToken = "p7";
        order.acceptOrderMode = acceptMode;
        order.waitPaxAccept = 2;
        SolteTixDispatcher.getInstance().showNewOrder(order);

        Application app = RuntimeEnvironment.getApplication();
        Intent jump = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(jump, 0);
        assertEquals(HomePageActivity.class.getName(), target.activityInfo.name);
        controller.newIntent(jump);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAutoBidOrderWaitsInTheBroadcastGroupAndItsTimeoutBringsTheHomePageBack() {
        pushAutoBidOrder();

        Fragment group = controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix");
        assertTrue(group instanceof SolteTixFragmentGroup);
        Fragment page = group.getChildFragmentManager().findFragmentByTag("/soltetix/waitPaxAccept");
        assertTrue(page instanceof OrderWaitViewShowFragment);
        assertTrue(page.isResumed());

        // The wait runs out: the failed grab ends the broadcast scene, and with no order running the
        // home page comes back in place of the group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix"));
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("/main/homePage").isHidden());
    }

    @Test
    public void aHummerOrderShowsInTheGroupsHummerOrderPage() {
        pushOrder(0);

        // The group's presenter takes the Hummer state and routes the Hummer order page, whose
        // content is the Hummer card.
        Fragment group = controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix");
        assertTrue(group instanceof SolteTixFragmentGroup);
        Fragment page = group.getChildFragmentManager().findFragmentByTag("/broadorder/ordershowV3");
        assertTrue(page instanceof OrderShowFragmentV3);
        assertTrue(page.isResumed());
        assertTrue(page.getView() instanceof OrderShowViewV3);
    }

    @Test
    public void aHummerCardThatCannotRenderClosesAndTheHomePageComesBack() throws InterruptedException {
        pushOrder(0, "{\"is_hummer_refactor\":true,\"card_url\":\"https://hummer.local/order.js\","
                + "\"card\":{\"progress_area\":{\"duration\":5},\"bargain_area\":{}}}");
        Fragment page = controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix")
                .getChildFragmentManager().findFragmentByTag("/broadorder/ordershowV3");
        assertTrue(page.getView() instanceof OrderShowViewV3);
        // The home page's income card waits for its answer (none: no back end named here) before the
        // screen is drawn: its loading row's platform spinner does not inflate in this host.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The engine renders no card (no Hummer engine in this build): the card closes once it is on
        // the screen, and with no order running the home page comes back in place of the group.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix"));
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("/main/homePage").isHidden());
        assertNull(ActiveOrderManager.getInstance().getActiveModel());
    }

    /** A pushed XML order; its card is drawn by the page's own views (no XML download). */
    private Fragment pushXmlOrder() {
        return pushXmlOrder("");
    }

    /** A pushed XML order with the given further fields (each followed by a comma). */
    private Fragment pushXmlOrder(String fields) {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_dPullOrderV2", "{\"allow\":true,\"params\":{\"using_native\":1}}").commit();
        pushOrder(0, "{" + fields + "\"is_refactor_version\":true,\"xml_url\":\"https://xml.local/card.xml\","
                + "\"strive_order\":{\"accept_seconds\":30},\"order_detail\":{\"short_tips\":\"Airport pickup\"}}");
        return controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix")
                .getChildFragmentManager().findFragmentByTag("/broadorder/ordershowV2");
    }

    @Test
    public void decliningAnXmlOrderBringsTheHomePageBack() {
        Fragment page = pushXmlOrder();
        page.getView().findViewById(R.id.refuse_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ActiveOrderManager.getInstance().isActiveOrder("o7"));
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix"));
    }

    /**
     * Declines an XML order that asks for the duty page, the back end answering the driver's record
     * with the given data, and waits for the page that the record leads to.
     */
    private Fragment declineForTheDutyPage(String record, List<String> asked) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("driver/dRejectMsg", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":" + record + "}", asked);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        Fragment page = pushXmlOrder("\"reject_order\":{\"is_jump_duty_page\":1},");
        Fragment group = controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix");
        // The refused page hands on to the next page as soon as the record comes, which may be
        // within the same idle: each page the group shows is noted as it is made.
        List<Fragment> shown = new CopyOnWriteArrayList<>();
        group.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                shown.add(fragment);
            }
        }, false);
        page.getView().findViewById(R.id.refuse_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(shown), !shown.isEmpty() && shown.get(0) instanceof OrderRefusedFragment);
        Fragment result = null;
        for (int i = 0; i < 400 && result == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            result = group.getChildFragmentManager().findFragmentByTag("/soltetix/refusedWithoutDuty");
        }
        assertTrue(asked.get(0).contains("o7"));
        return result;
    }

    @Test
    public void aDeclinedOrdersRecordShowsOnTheRefusalPageAndKeepDrivingBringsTheHomePageBack() throws Exception {
        // The refused page asks for the driver's record of the declined order; without the reject
        // education it hands the record on to the refusal page, which shows the rate of refusals.
        List<String> asked = new CopyOnWriteArrayList<>();
        Fragment refusal = declineForTheDutyPage("{\"duty\":1,\"reject_deal_rate\":85,"
                + "\"today_assign_reject_num\":\"2 trips declined today\",\"exchange_text\":\"Declines lower your rate\"}", asked);
        assertTrue(String.valueOf(refusal), refusal instanceof OrderAppointModeRefuseFragment);
        assertEquals(1, asked.size());
        assertEquals("85%", ((TextView) refusal.getView().findViewById(R.id.rate_text)).getText().toString());
        assertEquals("Declines lower your rate",
                ((TextView) refusal.getView().findViewById(R.id.tv_refuse_description)).getText().toString());
        assertFalse(ActiveOrderManager.getInstance().isActiveOrder("o7"));

        // The driver keeps driving: with no trip running the home page comes back.
        refusal.getView().findViewById(R.id.keep_driving_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix"));
    }

    @Test
    public void aRecordWithARejectResultShowsOnTheNewerRefusalPage() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        Fragment refusal = declineForTheDutyPage("{\"duty\":1,\"reject_result\":{\"header_info\":{\"title\":\"Trip declined\"},"
                + "\"rate_info\":{\"rate\":\"85\",\"title\":\"Acceptance rate\",\"benefit\":[\"Priority at airports\"]}}}", asked);
        assertTrue(String.valueOf(refusal), refusal instanceof OrderAppointModeRefuseFragmentV3);
        View view = refusal.getView();
        assertEquals("Trip declined", ((TextView) view.findViewById(R.id.common_header_title_v3)).getText().toString());
        assertEquals("Acceptance rate", ((TextView) view.findViewById(R.id.tv_refuse_description)).getText().toString());
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.benefit_list_layout)).getChildCount());
    }

    @Test
    public void anXmlOrdersPushedCancellationShowsOnItsPageThenTheHomePageComesBack() {
        // The start's EventBus job installs the default bus with the registry's indexes, the
        // order index among them (an earlier test may have made the default bus).
        oldBus = EventBus.getDefault();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(EventBusInit.class, "initialized", false);
        EventBusInit.init();
        // The group's presenter takes the XML state and routes the XML order page, whose presenter
        // shows the cached order and makes it the active one.
        Fragment page = pushXmlOrder();
        assertTrue(page instanceof OrderShowFragmentV2);
        assertTrue(page.isResumed());
        assertTrue(ActiveOrderManager.getInstance().isActiveOrder("o7"));

        // The passenger cancels: the push reaches the page's presenter through the indexed bus, the
        // grab button shows why, and two seconds later the home page comes back in place of the group.
        OrderCancelled cancelled = new OrderCancelled();
        cancelled.mOrderId = "o7";
        cancelled.mMsg = "The passenger cancelled the trip";
        SolteTixDispatcher.getInstance().reportOrderResult(cancelled, "o7", "p7");
        shadowOf(Looper.getMainLooper()).idle();
        StriveOrderButton button = page.getView().findViewById(R.id.strive_order_button);
        assertEquals(2, button.getState());
        assertEquals("The passenger cancelled the trip", button.getTitle());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.ReloadEvent);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix"));
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("/main/homePage").isHidden());
    }

    /** The local back end answers the call with the given reply, and notes each request. */
    private void answer(String call, String reply, List<String> asked) {
        server.createContext("/gateway/" + call, exchange -> {
            asked.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void anXmlOrderWonOnItsPageIsFetchedAndItsServingPageOpens() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("driver/dStriveOrderV2", "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"strive_info\":{\"errno\":0,\"oid\":\"o7\"}}}", asked);
        answer("driver/dOrderDetailV2", "{\"errno\":0,\"data\":{\"order_detail\":{\"oid\":\"o7\",\"status\":1}}}", asked);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        Fragment page = pushXmlOrder();

        // The driver grabs: the back end grants the order, whose detail is fetched, and the app jumps
        // to its serving page.
        page.getView().findViewById(R.id.strive_order_button).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent serving = null;
        for (int i = 0; i < 800 && serving == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            serving = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(2, asked.size());
        assertTrue(asked.get(0).startsWith("/gateway/driver/dStriveOrderV2") && asked.get(0).contains("o7"));
        assertTrue(asked.get(1).startsWith("/gateway/driver/dOrderDetailV2") && asked.get(1).contains("o7"));
        assertEquals("o7", serving.getStringExtra("params_oid"));
        assertEquals(HomePageActivity.class.getName(), app.getPackageManager().resolveActivity(serving, 0).activityInfo.name);
        assertFalse(ActiveOrderManager.getInstance().isActiveOrder("o7"));
    }

    @Test
    public void withATripRunningTheTimeoutGoesBackToTheTrip() {
        // The Flutter serving page is off (read while no order is kept): the native serving page opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().putString("global_driver_flutter_serving_toggle", "{\"allow\":false}").commit();
        assertFalse(ServingToggleManager.getInstance().isEnabledForCurrentOrder());
        NOrderInfo trip = new NOrderInfo();
        trip.mOrderId = "oid-9";
        trip.mStatus = 1;
        trip.mStartTime = System.currentTimeMillis() / 1000;
        OrderPersistence.getInstance().updateCurrentOrderAndCache(trip);
        pushAutoBidOrder();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("/main/solteTix")
                instanceof SolteTixFragmentGroup);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(BaseApplication.getViewModel().getCurrentScene() instanceof SceneInfo2.OrderServingScene);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("/main/orderServing")
                instanceof OrderServingFragmentGroup);
    }

    @Test
    public void theRouteStopsWhenTheCacheNoLongerHoldsABroadcastOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderCache.setCachedValue(new OrderCancelled());
        List<Result> results = new ArrayList<>();
        RouterFacade.build("/main/solteTix").start(activity, results::add);
        assertTrue(results.isEmpty() || results.get(0).getFragment() == null);

        OrderCache.setCachedValue(new SolteTix());
        RouterFacade.build("/main/solteTix").start(activity, results::add);
        assertTrue(results.get(results.size() - 1).getFragment() instanceof SolteTixFragmentGroup);
    }
}
