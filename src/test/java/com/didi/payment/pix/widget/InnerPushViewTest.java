package com.didi.payment.pix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.diff_driver.DriverPushListener;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okio.ByteString;
import walletevent.TextEvent;

/**
 * The text of a wallet push (a common message of type 270, as the driver's push listener reads it)
 * shows in the inner push view once it is on screen, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPushViewTest {

    private ActivityController<FragmentActivity> page;

    @Before
    public void start() {
        EventBus.getDefault().removeStickyEvent(TextEvent.class);
    }

    @After
    public void stop() {
        if (page != null) page.pause().stop().destroy();
        EventBus.getDefault().removeStickyEvent(TextEvent.class);
    }

    private static void push(String msg) {
        byte[] payload = new CommonMsgReq(270, msg).toByteArray();
        new DriverPushListener().onReceive(new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeCommonMsgReq.getValue()).payload(ByteString.of(payload)).build().toByteArray());
    }

    @Test
    public void aPushedTextShowsWhenTheViewIsOnScreen() {
        push("{\"text\":\"Your PIX key is ready\"}");
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        InnerPushView view = new InnerPushView(page.get());
        page.get().setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = view.findViewById(com.didiglobal.R.id.tv_content);
        assertEquals("Your PIX key is ready", content.getText().toString());
        assertNull(EventBus.getDefault().getStickyEvent(TextEvent.class));

        push("{\"text\":\"Transfer received\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transfer received", content.getText().toString());
    }
}
