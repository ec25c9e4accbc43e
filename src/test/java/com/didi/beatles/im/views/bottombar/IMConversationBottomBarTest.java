package com.didi.beatles.im.views.bottombar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.R;
import com.didi.beatles.im.adapter.MessageAdapter;
import com.didi.beatles.im.api.entity.IMSessionExtendInfo;
import com.didi.beatles.im.chatpagekit.view.IMChatPageActivity;
import com.didi.beatles.im.manager.IMManager;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * The chat page's conversation bar, built once the session lets the driver type: a more panel's
 * sub item sends its word, which shows in the page as the driver's text and stays in the session
 * (no messaging server takes it), so the reopened page lists it again.
 */
@RunWith(RobolectricTestRunner.class)
public class IMConversationBottomBarTest {

    private static ActivityController<IMChatPageActivity> open(IMBusinessParam param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatPageActivity.class)
                .putExtra("business_param", param).putExtra("source", 3);
        ActivityController<IMChatPageActivity> controller = Robolectric.buildActivity(IMChatPageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static List<IMMessage> texts(ActivityController<IMChatPageActivity> controller) {
        RecyclerView list = controller.get().findViewById(R.id.im_chat_message_list);
        return ((MessageAdapter) list.getAdapter()).getMessagesByType(65536);
    }

    @Test
    public void aSubItemsWordShowsAsTheDriversTextAndStaysInTheSession() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        IMBusinessParam param = new IMBusinessParam();
        param.setBusinessId(260);
        param.setSessionId(4343L);
        IMSession session = IMSession.fromBusinessParam(param);
        session.setExtendInfo(new IMSessionExtendInfo());
        IMManager.getInstance().getSessionModel().saveSession(session);
        ActivityController<IMChatPageActivity> controller = open(param);

        ViewGroup bars = controller.get().findViewById(R.id.im_chat_bar_container);
        IMConversationBottomBar bar = (IMConversationBottomBar) bars.getChildAt(bars.getChildCount() - 1);
        bar.callback.onSubMoreClick("7", "At the gate", 3, 1);

        assertEquals(1, texts(controller).size());
        assertEquals("At the gate", texts(controller).get(0).getContent());
        assertEquals(7001L, texts(controller).get(0).getSenderUid());
        controller.pause().stop().destroy();

        ActivityController<IMChatPageActivity> reopened = open(param);
        assertEquals("At the gate", texts(reopened).get(0).getContent());
        reopened.pause().stop().destroy();
    }
}
