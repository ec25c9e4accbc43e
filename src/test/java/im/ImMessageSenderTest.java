package im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.R;
import com.didi.beatles.im.adapter.MessageAdapter;
import com.didi.beatles.im.chatpagekit.view.IMChatPageActivity;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.order.support.DriverChatHelper;
import appcontext.AppContextHolder;
import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * A text the driver sends to an order's passenger from outside the chat (the trip popup's common
 * word): no messaging server takes it, so it stays in the order's chat as the driver's, and the
 * chat page that the order opens shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImMessageSenderTest {

    @Test
    public void aTextSentForTheOrderShowsInTheOrdersChat() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o71";
        order.mStatus = 4;
        order.business_id = 260;
        order.passenger_id = 7101L;

        ImMessageSender.getInstance().sendTextMessageForOrder("I have arrived", order);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DriverChatHelper.registerAndStartChat(host.get(), order, "");
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<IMChatPageActivity> chat = Robolectric.buildActivity(IMChatPageActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = chat.get().findViewById(R.id.im_chat_message_list);
        List<IMMessage> texts = ((MessageAdapter) list.getAdapter()).getMessagesByType(65536);
        assertEquals(1, texts.size());
        assertEquals("I have arrived", texts.get(0).getContent());
        assertEquals(7001L, texts.get(0).getSenderUid());
        chat.pause().stop().destroy();
        host.pause().stop().destroy();
    }
}
