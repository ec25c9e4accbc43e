package feedback.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.Resources;
import android.widget.TextView;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;
import app.startup3.InitJobManager;
import calratro.ChannelCleaner;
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
    public void passengerChatAsksToCallTheEntitysPhone() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        assertEquals(Collections.singletonList(Collections.singletonMap("result", null)),
                send("startPassengerChat", "o2", entity("o2", "5551234")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.order_passenger_phone_protected),
                ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText().toString());
        assertEquals("5551234", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
    }
}
