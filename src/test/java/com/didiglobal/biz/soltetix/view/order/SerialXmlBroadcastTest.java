package com.didiglobal.biz.soltetix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.biz.soltetix.R;
import com.didiglobal.biz.soltetix.view.StriveOrderButton;
import com.didiglobal.biz.soltetix.view.order.orderViewV2.OrderShowViewV2;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.SolteTixProductInfo;
import com.didiglobal.driver.order.broad.model.SolteTixRewardInfo;
import com.didiglobal.driver.order.broad.model.SolteTixV2OrderDetail;
import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.main.HomePageActivity;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import activity.ActivityManager2;
import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixCache;
import app.io.CardContext;
import app.io.XmlRepository;
import app.proxy.DialogHostProxy;
import app.ui.callback.CardViewManager;
import driver.order.broadcast.OrderBroadcastModel;
import driver.soltetix.SolteTixDialog;
import driver.soltetix.SolteTixPopupWindow;
import iz.OrderCache;
import soltetix.parser.SerialOrderManager;
import soltetix.parser.SolteTixDispatcher;

/**
 * A serial broadcast drawn as an XML card: the dispatcher hands it to
 * the order flow, which shows it through the registry's dialog host (OrderWindowProxy), and
 * OrderWindowManager opens SolteTixDialog over the app's page, or a floating SolteTixPopupWindow
 * when the app may draw over other apps; its card shows the order's XML template, bound to the
 * order's data.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialXmlBroadcastTest {

    private HttpServer server;
    private final List<String> strives = new CopyOnWriteArrayList<>();
    private final List<String> details = new CopyOnWriteArrayList<>();
    private volatile String striveReply =
            "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"strive_info\":{\"errno\":0,\"oid\":\"x-7\",\"is_serial\":1}}}";
    private final Object bffHost = ReflectionHelpers.getField(Bff.getBffConfig(), "hostAddr");
    private ActivityController<FragmentActivity> page;
    private List<SolteTixRewardInfo> rewards;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dStriveOrderV2", exchange -> {
            strives.add(exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = striveReply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/gateway/driver/dOrderDetailV2", exchange -> {
            details.add(exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errno\":0,\"data\":{\"order_detail\":{\"oid\":\"x-7\",\"status\":1}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/card.xml", exchange -> {
            byte[] bytes = "<card><label text=\"{{from}}\"/></card>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        OrderWindowManager.Companion.getInstance().dismissPopupWindow();
        if (page != null) {
            page.pause().stop().destroy();
        }
        // The page's stop schedules the app's background checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A card left open keeps its order's countdown running.
        OrderBroadcastModel left = ActiveOrderManager.getInstance().getActiveModel();
        if (left != null) {
            left.cancelCountdown();
        }
        ActiveOrderManager.getInstance().clear();
        ShadowSettings.setCanDrawOverlays(false);
        Bff.getBffConfig().setHostAddr((String) bffHost);
        app.order3.OrderCache.getInstance().clearOrders();
        OrderCache.clear();
        SolteTixCache.getInstance().clear();
        // The next push records afresh (recording clears the pending serial entry).
        SerialOrderManager.getInstance().recordSerialOrder(null);
        server.stop(0);
        ReflectionHelpers.setStaticField(CardViewManager.class, "instance", null);
    }

    /**
     * Pushes a serial order drawn as an XML card, while the app's page is in front; a cached
     * template is one the app has downloaded ahead (the XML list preload fills the disk cache).
     */
    private void pushSerialXmlOrder(boolean templateCached) throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        // The start attaches the activity stack (LifecycleInit); one application a process.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(application);
        page = Robolectric.buildActivity(FragmentActivity.class).setup();

        String xmlUrl = "http://localhost:" + server.getAddress().getPort() + "/card.xml";
        ReflectionHelpers.setStaticField(CardViewManager.class, "instance", null);
        List<String> fetched = new ArrayList<>();
        if (templateCached) {
            new XmlRepository(application, new CardContext(application)).fetchXmlNoAsset(xmlUrl, true).subscribe(fetched::add);
        }
        for (int i = 0; i < 800 && templateCached && fetched.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        SolteTix order = new SolteTix();
        order.mOid = "x-7";
        order.mSerialOrder = 1;
        order.mTWait = 15;
        order.is_refactor_version = true;
        order.xmlUrl = xmlUrl;
        order.xml_data = new JsonObject();
        order.xml_data.addProperty("from", "Central Station");
        order.order_detail = new SolteTixV2OrderDetail();
        order.order_detail.setProduct_info(new SolteTixProductInfo(null, "Express", null));
        order.order_detail.setReward_info(rewards);
        // As the push handler does before it shows an order: the serial order is recorded with the
        // trip it came during.
        SerialOrderManager.getInstance().recordSerialOrder(order);
        SolteTixDispatcher.getInstance().showNewOrder(order);
    }

    /**
     * Waits for the card's XML views: the cached template shows first, then the fresh download
     * takes its place. Call before the main looper runs, as the views arrive through it.
     */
    private static void awaitXmlCard(View card) throws InterruptedException {
        ViewGroup cardInfo = card.findViewById(R.id.card_info_container);
        List<View> shown = new ArrayList<>();
        cardInfo.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        for (int i = 0; i < 800 && shown.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shown.size());
        assertNotNull(findText(cardInfo, "Central Station"));
        assertEquals(0, ((OrderShowViewV2) card).getRenderType());
    }

    @Test
    public void aSerialXmlBroadcastShowsInTheOrderDialog() throws Exception {
        pushSerialXmlOrder(true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SolteTixDialog);
        assertTrue(dialog.isShowing());
        assertTrue(DialogHostProxy.getInstance().isShowing());
        View card = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        awaitXmlCard(card);

        // The driver turns it down: the countdown stops and the dialog closes.
        card.findViewById(R.id.order_view_click_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(DialogHostProxy.getInstance().isShowing());
        assertNull(ActiveOrderManager.getInstance().getActiveModel());
    }

    /** Shows the serial order during a trip and grabs it once its XML card is drawn. */
    private Dialog grabSerialOrderDuringATrip() throws InterruptedException {
        NOrderInfo trip = new NOrderInfo();
        trip.mOrderId = "t-1";
        trip.mStatus = 4;
        app.order3.OrderCache.getInstance().addOrder(trip);
        return grabSerialOrder();
    }

    /** Shows the serial order and grabs it once its XML card is drawn. */
    private Dialog grabSerialOrder() throws InterruptedException {
        return grab(showSerialXmlCard());
    }

    private Dialog showSerialXmlCard() throws InterruptedException {
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        pushSerialXmlOrder(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        awaitXmlCard(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        return dialog;
    }

    private Dialog grab(Dialog dialog) throws InterruptedException {
        dialog.findViewById(R.id.order_show_strive_button).performClick();
        for (int i = 0; i < 800 && strives.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, strives.size());
        assertTrue(strives.get(0).contains("x-7"));
        return dialog;
    }

    /**
     * The driver grabs the serial order while a trip runs: the grab goes to the server, and once
     * won the order waits for the trip's end and the dialog closes.
     */
    @Test
    public void aGrabbedSerialOrderWaitsForTheTripAndTheDialogCloses() throws Exception {
        Dialog dialog = grabSerialOrderDuringATrip();
        for (int i = 0; i < 800 && dialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertNull(ActiveOrderManager.getInstance().getActiveModel());
    }

    /**
     * With no trip running, the won serial order is fetched from the server and the app moves to
     * its serving page; the card closes with the page that holds it.
     */
    @Test
    public void aSerialOrderWonWithNoTripGoesToTheServingPage() throws Exception {
        Dialog dialog = grabSerialOrder();
        Intent serving = null;
        for (int i = 0; i < 800 && serving == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            serving = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(serving);
        assertEquals("didi.intent.action.order.serving", serving.getAction());
        assertEquals("x-7", serving.getStringExtra("params_oid"));
        assertEquals(1, details.size());
        assertTrue(details.get(0).contains("x-7"));
        // The serving page answers the jump.
        assertEquals(HomePageActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(serving, 0).activityInfo.name);
        assertNull(ActiveOrderManager.getInstance().getActiveModel());
        // The home page is single-task: its start finishes the page above it, and the card's
        // dialog goes with the page that holds it.
        page.pause().stop().destroy();
        page = null;
        assertFalse(dialog.isShowing());
        assertFalse(DialogHostProxy.getInstance().isShowing());
    }

    /**
     * A serial order pushed during a trip and won once that trip has ended: the push recorded the
     * trip, and the win is handed to the trip's end page by local broadcast, with no detail
     * request and no jump to the serving page.
     */
    @Test
    public void aSerialOrderWonAfterItsTripEndedGoesToTheTripsEndPage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_serial_order_bug_fix", "{\"allow\":true}").commit();
        List<String> endPage = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                endPage.add(intent.getStringExtra("params_oid"));
            }
        };
        LocalBroadcastManager.getInstance(application)
                .registerReceiver(receiver, new IntentFilter("new_serial_broad_order_trip_end"));
        try {
            NOrderInfo trip = new NOrderInfo();
            trip.mOrderId = "t-1";
            trip.mStatus = 4;
            app.order3.OrderCache.getInstance().addOrder(trip);
            Dialog dialog = showSerialXmlCard();
            // The driver ends the trip, then grabs the serial order.
            trip.mStatus = 5;
            grab(dialog);
            for (int i = 0; i < 800 && endPage.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("t-1"), endPage);
            assertTrue(details.isEmpty());
            assertNull(shadowOf(application).getNextStartedActivity());
        } finally {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
        }
    }

    /** Another driver won the order: the card tells so, and closes two seconds later. */
    @Test
    public void aLostGrabShowsTheServersWordThenCloses() throws Exception {
        striveReply = "{\"errno\":2002,\"errmsg\":\"\",\"title\":\"Another driver took the order\"}";
        Dialog dialog = grabSerialOrderDuringATrip();
        StriveOrderButton button = dialog.findViewById(R.id.order_show_strive_button);
        for (int i = 0; i < 800 && button.getState() != 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Another driver took the order", button.getTitle().toString());
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
    }

    /** With the right to draw over other apps, the card floats in its own window instead. */
    @Test
    public void withTheOverlayRightTheBroadcastFloatsInAWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        pushSerialXmlOrder(true);

        assertNull(ShadowDialog.getLatestDialog());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof SolteTixPopupWindow);
        assertTrue(window.isShowing());
        assertTrue(DialogHostProxy.getInstance().isShowing());
        awaitXmlCard(window.getContentView());
    }

    /**
     * A template not downloaded yet: the card draws the order natively at once, and the template is
     * downloaded into the disk cache for the next order.
     */
    @Test
    public void anUncachedTemplateFallsBackToTheNativeCard() throws Exception {
        pushSerialXmlOrder(false);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        OrderShowViewV2 card = (OrderShowViewV2) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 800 && card.getRenderType() == -1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, card.getRenderType());
        assertEquals("Express", ((TextView) card.findViewById(R.id.productCategory)).getText().toString());
        String xmlUrl = "http://localhost:" + server.getAddress().getPort() + "/card.xml";
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 800 && new CardContext(application).getFile(xmlUrl) == null; i++) {
            Thread.sleep(25);
        }
        CardContext cache = new CardContext(application);
        assertNotNull(cache.getFile(xmlUrl));
    }

    /** A reward the server sends without an icon is listed on the native card, with no icon. */
    @Test
    public void aRewardWithoutAnIconIsListedOnTheNativeCard() throws Exception {
        rewards = List.of(new SolteTixRewardInfo(null, "Peak bonus"));
        pushSerialXmlOrder(false);

        Dialog dialog = ShadowDialog.getLatestDialog();
        OrderShowViewV2 card = (OrderShowViewV2) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 800 && card.getRenderType() == -1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, card.getRenderType());
        assertTrue(dialog.isShowing());
        assertNotNull(findText(card, "Peak bonus"));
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
