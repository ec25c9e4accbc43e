package flutter.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didiglobal.driver.core.support.model.BaseAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.announce.AnnounceRepository;
import app.message.MessageCenterDispatcher;
import experiment.ExperimentManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's extra Flutter APIs on the main engine: the message center asks whether it may
 * show (the config switch) and gets the stored announcements that it does not hold yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraApiRegistrarTest {

    private static final String NATIVE = "com.didi.flutter.uni_api.MessageV2UniNative.";

    private final Context app = RuntimeEnvironment.getApplication();
    private int stored;
    private final AnnounceRepository.AnnounceListener listener = new AnnounceRepository.AnnounceListener() {
        @Override
        public void onAnnouncesChanged() {
            stored++;
        }

        @Override
        public void onLatestAnnounces(ArrayList<BaseAnnounce> list) {
        }

        @Override
        public void onAnnounceList(ArrayList<BaseAnnounce> list) {
        }
    };

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        AnnounceRepository.getInstance(app).removeListener(listener);
        EventBus.getDefault().unregister(MessageCenterDispatcher.INSTANCE);
    }

    private static Object ask(DartExecutor executor, String method, Object message) throws InterruptedException {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), NATIVE + method, new StandardMessageCodec())
                .send(message, replies::add);
        for (int i = 0; i < 800 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, replies.size());
        return ((Map<?, ?>) replies.get(0)).get("result");
    }

    private void store(String msgId, String title) {
        TextAnnounce announce = new TextAnnounce("{\"msg_id\":\"" + msgId + "\",\"title\":\"" + title
                + "\",\"content\":\"c\",\"push_time\":" + System.currentTimeMillis() / 1000 + "}");
        AnnounceRepository.getInstance(app).insert(announce);
    }

    @Test
    public void theMessageCenterMayShowAndGetsTheAnnouncementsItLacks() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_config_enabled", "{\"allow\":true}").commit();
        ExperimentManager.init(app);
        AnnounceRepository.getInstance(app).addListener(listener);
        store("held-1", "Held");
        store("new-2", "Airport queue");
        for (int i = 0; i < 800 && stored < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        assertEquals(Boolean.TRUE, ask(executor, "isAllowV2", null));
        Map<?, ?> sysData = (Map<?, ?>) ask(executor, "getSysData",
                Collections.singletonMap("curMessageIdList", Collections.singletonList("held-1")));
        List<?> messages = (List<?>) sysData.get("messageList");
        assertEquals(1, messages.size());
        assertEquals("new-2", ((Map<?, ?>) messages.get(0)).get("msgId"));
        assertEquals("Airport queue", ((Map<?, ?>) messages.get(0)).get("title"));
    }
}
