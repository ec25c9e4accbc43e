package com.didi.ui.imview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.didi.bfflib.Bff;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.drouter.router.Result;
import com.didi.beatles.im.chatpagekit.view.IMChatPageActivity;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didiglobal.driver.order.model.NOrderInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.router.RouterFacade;
import im2.IMUtils;
import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;

/**
 * The passenger's message popup in a trip: the serving page opens it on the messaging engine's
 * broadcast of a passenger's text; it shows the message with the order's common replies,
 * and a common word or a held voice record goes out as the reply and closes it; its chat entry
 * opens the order's chat page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class IMOrderMessagePopupTest {

    private HttpServer server;
    private ActivityController<FragmentActivity> page;
    private FragmentActivity activity;
    private NOrderInfo order;

    @Before
    public void setUp() throws Exception {
        // The app's start (HotPatchPlugin) keeps the application for the string lookups.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetIMCommonWords", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"words\":["
                    + "{\"text\":\"On my way\",\"message\":\"I am on my way to you\"},"
                    + "{\"text\":\"Arrived\",\"message\":\"I have arrived\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 4;
        order.passenger_id = 77L;
        order.passenger_info = order.new PassengerInfo();
        order.passenger_info.nickname = "Ana";
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = page.get();
        IMOrderMessagePopup.voiceEnabled = true;
    }

    @After
    public void tearDown() {
        page.pause().stop().destroy();
        server.stop(0);
        IMOrderMessagePopup.voiceEnabled = false;
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private static IMMessage message(String content, int type, int duration, long sessionId) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(content);
        parcel.writeParcelable(null, 0);
        parcel.writeInt(type);
        parcel.writeInt(duration);
        parcel.writeLong(sessionId);
        parcel.setDataPosition(0);
        IMMessage message = IMMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return message;
    }

    /** The text of the toast that showed last (LogApi shows it in the UI kit's layout). */
    private static String toastText() {
        TextView text = ShadowToast.getLatestToast().getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text);
        return text.getText().toString();
    }

    /** The serving page shows the popup when the messaging engine broadcasts a passenger's text. */
    private Dialog showText() throws InterruptedException {
        Result[] result = new Result[1];
        RouterFacade.build("/main/flutter/orderServing").putExtra("params_oid", "o1")
                .start(activity, r -> result[0] = r);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, result[0].getFragment(), "/main/orderServing").commitNow();
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message("Where are you?", 65536, 0, IMUtils.generateSessionId(order.business_id, order.passenger_id)));
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("receive_new_message_action")
                .putParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA, messages));
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout words = dialog.findViewById(R.id.driverui_order_revamp_common_words_layout);
        for (int i = 0; i < 800 && words.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    @Test
    public void aPassengersTextShowsWithTheOrdersCommonWords() throws Exception {
        Dialog dialog = showText();

        assertTrue(dialog.isShowing());
        assertEquals("Ana", ((TextView) dialog.findViewById(R.id.driverui_im_popup_passenger_name)).getText().toString());
        TextView text = dialog.findViewById(R.id.use_effect_img);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Where are you?", text.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.voice_layout).getVisibility());
        LinearLayout words = dialog.findViewById(R.id.driverui_order_revamp_common_words_layout);
        assertEquals(2, words.getChildCount());
        assertEquals("Arrived", ((TextView) words.getChildAt(1)).getText().toString());
    }

    @Test
    public void aVoiceMessageShowsItsLengthInAWiderBubble() {
        new IMOrderMessagePopup(activity).show(message(null, 131072, 10, 0L), order);
        Dialog dialog = ShadowDialog.getLatestDialog();

        View bubble = dialog.findViewById(R.id.voice_layout);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.use_effect_img).getVisibility());
        assertEquals(activity.getString(R.string.driverui_order_revamp_im_voice_second, "10"),
                ((TextView) dialog.findViewById(R.id.slide_to_next_tv)).getText().toString());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(120 * density), bubble.getLayoutParams().width, 1);
    }

    @Test
    public void whileVoiceRepliesAreOffNoPopupShows() {
        IMOrderMessagePopup.voiceEnabled = false;
        new IMOrderMessagePopup(activity).show(message("Where are you?", 65536, 0, 0L), order);

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCommonWordGoesOutAsTheReplyAndClosesThePopup() throws Exception {
        Dialog dialog = showText();
        LinearLayout words = dialog.findViewById(R.id.driverui_order_revamp_common_words_layout);

        words.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.driver_im_message_sent_notice), toastText());
    }

    @Test
    public void aHeldVoiceRecordGoesOutAsTheReplyAndClosesThePopup() throws Exception {
        Dialog dialog = showText();
        IMVoiceRecordButton record = dialog.findViewById(R.id.record_audio_button);
        long now = SystemClock.uptimeMillis();

        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertEquals(activity.getString(R.string.driver_order_record_start), record.getText().toString());
        record.performLongClick();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 10f, 10f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.driver_order_hold_record), record.getText().toString());
        assertEquals(activity.getString(R.string.driver_im_message_sent_notice), toastText());
    }

    @Test
    public void theChatEntryOpensTheOrdersChatAndCloses() throws Exception {
        Dialog dialog = showText();

        dialog.findViewById(R.id.driverui_im_to_im).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatPageActivity.class.getName(), started.getComponent().getClassName());
        IMBusinessParam param = started.getParcelableExtra("business_param");
        assertEquals("o1", param.getOrderId());
        assertEquals(77L, param.getPeerUid());
    }
}
