package com.didi.beatles.im.chatpagekit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.adapter.MessageAdapter;
import com.didi.beatles.im.manager.IMManager;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.db.entity.IMMessageDaoEntity;
import com.didi.beatles.im.views.titlebar.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatpage.ChatPageManager;
import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * The chat page, opened with a business parameter once the driver's messaging engine has started:
 * it builds its page (title bar, message list, the bar's loading while the session has not come)
 * and its back key closes it; it lists its session's kept messages and polls the engine until it
 * closes, when it leaves its session and the buses; a parameter without a business closes it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatPageActivityTest {

    private static Intent chat(int businessId) {
        IMBusinessParam param = new IMBusinessParam();
        param.setBusinessId(businessId);
        param.setSessionId(42L);
        return new Intent(RuntimeEnvironment.getApplication(), IMChatPageActivity.class)
                .putExtra("business_param", param).putExtra("source", 3);
    }

    @Test
    public void thePageOpensWithItsTitleAndListAndBackClosesIt() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        assertNotNull(chat(260).resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
        ActivityController<IMChatPageActivity> controller = Robolectric.buildActivity(IMChatPageActivity.class, chat(260)).setup();
        IMChatPageActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        CommonTitleBar title = page.findViewById(R.id.im_chat_title_bar);
        assertEquals("Chat", title.getTitle().toString());
        assertEquals(View.VISIBLE, ((RecyclerView) page.findViewById(R.id.im_chat_message_list)).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_chat_loading_container).getVisibility());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSessionsKeptMessageShowsInTheList() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        IMMessageDaoEntity entity = new IMMessageDaoEntity();
        entity.setSession_id(4242L);
        entity.setText_content("On my way");
        IMManager.getInstance().getMessageModel().insertMessage(new IMMessage(entity));
        Intent intent = chat(260);
        IMBusinessParam param = intent.getParcelableExtra("business_param");
        param.setSessionId(4242L);
        ActivityController<IMChatPageActivity> controller =
                Robolectric.buildActivity(IMChatPageActivity.class, intent.putExtra("business_param", param)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = controller.get().findViewById(R.id.im_chat_message_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("On my way", ((MessageAdapter) list.getAdapter()).getMessagesByType(0).get(0).getContent());
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(EventBus.getDefault().isRegistered(
                ((ChatPageManager) controller.get().getChatPresenter()).getPresenter()));
    }

    @Test
    public void aParameterWithoutABusinessClosesThePage() {
        ActivityController<IMChatPageActivity> controller = Robolectric.buildActivity(IMChatPageActivity.class, chat(0)).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
