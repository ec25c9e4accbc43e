package feedback.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didi.beatles.im.chatpagekit.view.IMChatPageActivity;
import com.didi.beatles.im.module.entity.IMBusinessParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;
import app.startup3.InitJobManager;
import calratro.ChannelCleaner;
import im2.IMManager2;
import im2.IMUtils;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's feedback channel registrar binds the Dart side's IM calls to the order IM handler
 * on the messenger that the plugin registry hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackChannelRegistrarTest {

    public static class Page extends BaseRawActivity {
        @Override
        public Resources getResources() {
            // The page's translating resources are rebuilt from the assets, which this host lacks.
            return getApplicationContext().getResources();
        }
    }

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void registerTheChannels() {
        try {
            InitJobManager.getInstance().isEnabled();
            InitJobManager.getInstance().onFirstActivity();
        } catch (UnsatisfiedLinkError expected) {
            // MMKV's native store is not on this host.
        }
        for (ChannelCleaner cleaner : ServiceLocator.of(ChannelCleaner.class)) {
            if (cleaner instanceof FeedbackChannelRegistrar) {
                cleaner.unregisterChannel(executor);
                return;
            }
        }
        throw new AssertionError("FeedbackChannelRegistrar is not registered");
    }

    private List<Object> send(String method, String oid, Map<String, Object> imEntity) {
        Map<String, Object> args = new HashMap<>();
        args.put("oid", oid);
        args.put("imEntity", imEntity);
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.IMUniNative." + method,
                new StandardMessageCodec()).send(args, replies::add);
        return replies;
    }

    private static Map<String, Object> entity(String oid, String phone) {
        Map<String, Object> entity = new HashMap<>();
        entity.put("oid", oid);
        entity.put("phone", phone);
        entity.put("business_id", 260);
        entity.put("passenger_id", 7L);
        return entity;
    }

    @Test
    public void unreadCountOfTheEntitysChat() {
        List<Object> replies = send("getUnreadMessageCount", "o1", entity("o1", ""));
        assertEquals(1, replies.size());
        assertEquals(0L, ((Number) ((Map<?, ?>) replies.get(0)).get("result")).longValue());

        // No order id in the entity and no such order cached: the Dart side gets no answer.
        assertEquals(Collections.emptyList(), send("getUnreadMessageCount", "o9", entity("", "")));
    }

    @Test
    public void passengerChatOpensTheChatPageOfTheEntitysPassenger() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();

        assertEquals(Collections.singletonList(Collections.singletonMap("result", null)),
                send("startPassengerChat", "o2", entity("o2", "5551234")));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(IMChatPageActivity.class.getName(), started.getComponent().getClassName());
        IMBusinessParam param = started.getParcelableExtra("business_param");
        assertEquals(260, param.getBusinessId());
        assertEquals(7L, param.getPeerUid());
        assertEquals("o2", param.getOrderId());
        assertEquals(IMUtils.generateSessionId(260, 7L), param.getSessionId());
        // The order's chat config, with its title listener, stays with the page once the chat started.
        assertNotNull(IMManager2.engine.getCurrentBusinessConfig(1, 260).getConfigListener());
        controller.pause().stop().destroy();
    }
}
