package com.didi.gsui.economy.brarinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.multicloud.PushMessageParser;
import app.omega.DriverStatusManager;
import app.router.RouterFacade;
import app.tracking.TrackerProxy;
import app.tracking5.BrariNorDowngrade;
import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;

import com.android.didi.bfflib.Bff;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didi.gsui.economy.brarinor.view.BargainPopupWindow;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import economy.bargain.BargainManager;
import economy.bargain.GrabOrderManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import activity.ActivityManager2;
import okio.ByteString;

/**
 * The trip picker list: opened through its route while the driver is online, it shows the order
 * page that the back end (a local server here) gives and the grab results of its orders; an order's
 * accept button, or a fare picked or typed in its bargain popups, strives for it, and the strive
 * result pushes answer it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BrariNorActivityTest {

    private static final String PAGE = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"has_next\":0,\"total_num\":2,"
            + "\"waiting_trip_num\":1,\"trip_limit\":2,\"sort_way\":[{\"key\":\"Nearest\",\"value\":\"1\"}],"
            + "\"list\":[{\"order_id\":\"o1\",\"status\":0},{\"order_id\":\"o2\",\"status\":0}]}}";

    private HttpServer server;
    private volatile String page = PAGE;
    private final List<JsonObject> newOrderRequests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> striveRequests = new CopyOnWriteArrayList<>();
    private volatile String striveAnswer = "{\"errno\":0,\"data\":{\"strive_info\":{\"errno\":2002,\"oid\":\"o1\","
            + "\"text\":\"Taken by another driver\"}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BrariNorActivity> opened;

    @Before
    public void startServer() throws IOException {
        AppContextHolder.init(app);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/zarya_hermes/dOrderList", exchange -> {
            byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/gw/zarya_hermes/dNewOrderList", exchange -> {
            newOrderRequests.add(JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = "{\"errno\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/gw/driver/dStriveOrderV2", exchange -> {
            striveRequests.add(JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = striveAnswer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/gw/hermes/dGetBargainingPrice", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"title\":\"Offer a fare\",\"bargaining_options\":["
                    + "{\"bargaining_price_id\":7,\"price_display\":\"R$ 12\"},"
                    + "{\"bargaining_price_id\":8,\"price_display\":\"R$ 14\"}],\"other_option_info\":{\"text\":\"Other\","
                    + "\"popup_info\":{\"title\":\"Your fare\",\"currency_symbol\":\"R$\",\"close_btn_text\":\"Close\","
                    + "\"offer_btn_text\":\"Offer\"}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gw");
    }

    @After
    public void stopServer() {
        // The list leaves the bus as it closes.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        server.stop(0);
        GrabOrderManager.INSTANCE.stopQuery();
        TrackerProxy.getInstance().stop();
        ReflectionHelpers.setStaticField(BrariNorDowngrade.class, "instance", null);
        // The driver state is a singleton: later test classes start offline.
        DriverStatusManager.getInstance().setOnline(false);
        // The served page's waiting grab would hold back going offline in later test classes.
        GrabOrderManager.INSTANCE.setStatus(0);
        // The bargain processor keeps the last striven order for the strive pushes of later tests.
        Object processor = ReflectionHelpers.getField(BargainManager.INSTANCE, "processor");
        ReflectionHelpers.setField(processor, "currentSubmitter", null);
        ReflectionHelpers.<List<?>>getField(processor, "pendingOids").clear();
        // The bargain popups' taps are held back for a second after the last one.
        ReflectionHelpers.setStaticField(SystemUtil2.class, "lastClickTime", 0L);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private RecyclerView openList() throws InterruptedException {
        // The native list is the trip picker's downgrade: the start job starts the tracker, which
        // finds the downgrade toggle allowed and turns the Flutter trip picker off.
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_flutter_trip_picker_downgrade_toggle", "{\"allow\":true}").commit();
        TrackerProxy.getInstance().start();
        DriverStatusManager.getInstance().setOnline(true);
        RouterFacade.build("unidriver://economy/brariNor").start();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrariNorActivity.class.getName(), started.getComponent().getClassName());
        opened = Robolectric.buildActivity(BrariNorActivity.class, started).setup();
        return opened.get().findViewById(R.id.co5);
    }

    private static String failedText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        TextView failed = holder.itemView.findViewById(com.didi.gsui.economy.brarinor.item.R.id.gs_trip_picker_order_item_failed_txt);
        return failed.getText().toString();
    }

    @Test
    public void theRouteOpensTheListWithTheServersOrdersAndTheirGrabResults() throws Exception {
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);

        // The sort header, the two orders and the no-more row.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(0, list.getAdapter().getItemViewType(1));
        assertEquals(0, list.getAdapter().getItemViewType(2));
        assertEquals(4, list.getAdapter().getItemViewType(3));
        assertEquals(1, GrabOrderManager.INSTANCE.getStatus());
        assertEquals(2, GrabOrderManager.INSTANCE.getOrderCount());

        // A failed grab of the second order shows its message on that row.
        GrabOrderManager.INSTANCE.reportOrderStatus("o2", 4, "Taken by another driver");
        await(() -> "Taken by another driver".equals(failedText(list, 2)));
        assertEquals("Taken by another driver", failedText(list, 2));
    }

    @Test
    public void anAcceptedOrderGoesToTheServerAndItsRefusalShows() throws Exception {
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);

        // The first order's accept button strives for it (a tap within 300 ms, on the wall clock, of the
        // row's binding is dropped); the server says another driver took it.
        Thread.sleep(400);
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.didi.gsui.economy.brarinor.item.R.id.gs_trip_picker_order_item_accept_btn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(1, striveRequests.size());
        assertEquals("o1", striveRequests.get(0).get("oid").getAsString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.didiglobal.ui.widget.R.id.toast_text);
        assertEquals("Taken by another driver", toast.getText().toString());
    }

    @Test
    public void aStriveResultPushAnswersAnAcceptanceTheServerHolds() throws Exception {
        striveAnswer = "{\"errno\":0,\"data\":{\"strive_info\":{\"errno\":22130,\"oid\":\"o1\"}}}";
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);
        Thread.sleep(400);
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.didi.gsui.economy.brarinor.item.R.id.gs_trip_picker_order_item_accept_btn).performClick();
        await(() -> !striveRequests.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // The native list's strive push listener hears the push manager's strive failure.
        byte[] frame = new BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue())
                .payload(ByteString.of(new OspreyOrderStriveFailReq.Builder().oid("o1").text("Taken by another driver")
                        .build().toByteArray())).build().toByteArray();
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), frame);
        await(() -> ShadowToast.getLatestToast() != null);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.didiglobal.ui.widget.R.id.toast_text);
        assertEquals("Taken by another driver", toast.getText().toString());
    }

    @Test
    public void aBargainOffersTheServersFaresAndStrivesWithThePickedOne() throws Exception {
        page = PAGE.replace("{\"order_id\":\"o1\",\"status\":0}", "{\"order_id\":\"o1\",\"status\":0,\"is_show_bargaining\":1}");
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);

        Thread.sleep(400);
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.didi.gsui.economy.brarinor.item.R.id.gs_trip_picker_order_item_bargain_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GlobalBottomPopupWindow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        withText(root, "R$ 14").performClick();
        withText(root, app.getString(R.string.fl_dw_brariNorBargainOfferPrice, "R$ 14")).performClick();
        await(() -> !striveRequests.isEmpty());
        // The popup slides out for 300 ms before it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertFalse(dialog.isShowing());
        assertEquals("o1", striveRequests.get(0).get("oid").getAsString());
        assertEquals(8, striveRequests.get(0).get("bargaining_price_id").getAsInt());
    }

    @Test
    public void aFreeBargainStrivesWithTheTypedFareAndItsAnswerClosesBothPopups() throws Exception {
        page = PAGE.replace("{\"order_id\":\"o1\",\"status\":0}", "{\"order_id\":\"o1\",\"status\":0,\"is_show_bargaining\":1}");
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);
        Thread.sleep(400);
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.didi.gsui.economy.brarinor.item.R.id.gs_trip_picker_order_item_bargain_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GlobalBottomPopupWindow);
        Dialog fares = ShadowDialog.getLatestDialog();

        withText(fares.getWindow().getDecorView(), "Other").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof BargainPopupWindow);
        Dialog free = ShadowDialog.getLatestDialog();
        ((TextView) free.findViewById(R.id.et_price)).setText("15");
        shadowOf(Looper.getMainLooper()).idle();
        // Taps less than a second apart (on the wall clock) count as one.
        Thread.sleep(1100);
        withText(free.getWindow().getDecorView(), "Offer").performClick();
        // The strive's answer (Close2BargainDialogEvent), not the request, closes the popups.
        await(() -> !striveRequests.isEmpty() && !free.isShowing() && !fares.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals("15", striveRequests.get(0).get("user_input_price").getAsString());
        assertFalse(free.isShowing());
        assertFalse(fares.isShowing());
    }

    @Test
    public void aCardsInlineFareStrivesWithItsPriceId() throws Exception {
        page = PAGE.replace("\"list\":[{\"order_id\":\"o1\",\"status\":0},{\"order_id\":\"o2\",\"status\":0}]",
                "\"order_list\":[{\"order_id\":\"o1\",\"status\":0,\"strive_btn\":{\"strive_order\":{\"btn_text\":\"Accept\"},"
                        + "\"bargaining_options\":[{\"bargaining_price_id\":9,\"price_display\":\"R$ 16\"}]}}]");
        RecyclerView list = openList();
        View[] fare = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount() && fare[0] == null; i++) {
                fare[0] = withText(list.getChildAt(i), "R$ 16");
            }
            return fare[0] != null;
        });

        // The fare's cell (the text's parent) strives with the fare's price id.
        ((View) fare[0].getParent()).performClick();
        await(() -> !striveRequests.isEmpty());

        assertEquals("o1", striveRequests.get(0).get("oid").getAsString());
        assertEquals(9, striveRequests.get(0).get("bargaining_price_id").getAsInt());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEconomyRefreshPushAsksTheServerForTheNewOrders() throws Exception {
        page = PAGE.replace("\"has_next\":0", "\"ui_version\":\"v2\",\"has_next\":0");
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() > 0);

        // Message type 232 (EconomyOrderImplV2) posts its content to the open list.
        PushMessageParser.parse(new CommonMsgReq(232, "batch-7").toByteArray());
        await(() -> !newOrderRequests.isEmpty());

        assertEquals(1, newOrderRequests.size());
        assertEquals("batch-7", newOrderRequests.get(0).get("push_params").getAsString());
    }

    @Test
    public void anEconomyOrderPushShowsItsNoticeOnTheOpenListWhileTheTrackerRuns() throws Exception {
        // The app is in front (its activity count), and the tracker runs, as the Flutter start job
        // starts it when the app starts.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(app);
        TrackerProxy.getInstance().start();
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 4);
        BrariNorActivity activity = (BrariNorActivity) list.getContext();

        // Message type 230 (EconomyOrderImpl) with a banner: the open list shows its text.
        PushMessageParser.parse(new CommonMsgReq(230,
                "{\"content\":\"3 new trips nearby\",\"isShowBanner\":\"1\"}").toByteArray());
        await(() -> activity.findViewById(R.id.co8).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.co8).getVisibility());
        assertEquals("3 new trips nearby", ((TextView) activity.findViewById(R.id.co1)).getText().toString());
    }

    @Test
    public void aPageTheServerRefusesShowsTheEmptyRow() throws Exception {
        page = "{\"errno\":8001,\"errmsg\":\"busy\"}";
        RecyclerView list = openList();
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 3);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void anOfflineDriverIsNotLetIn() {
        DriverStatusManager.getInstance().setOnline(false);
        RouterFacade.build("unidriver://economy/brariNor").start();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPageWithAQuickSwitchOpensItsDialog() throws Exception {
        page = PAGE.replace("\"has_next\":0", "\"quick_switch\":{\"value\":1,\"name\":\"Quick pick\","
                + "\"title\":\"Quick access\",\"tips\":[\"Take trips faster\"]},\"has_next\":0");
        openList();
        await(() -> ShadowDialog.getLatestDialog() instanceof GlobalBottomPopupWindow);

        Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            assertTrue(dialog instanceof GlobalBottomPopupWindow);
            assertTrue(dialog.isShowing());
            TextView name = dialog.findViewById(economy.bargain.R.id.popup_item_title);
            assertEquals("Quick pick", name.getText().toString());
        } finally {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
