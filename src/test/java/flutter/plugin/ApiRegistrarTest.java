package flutter.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.model.TextAnnounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.announce.AnnounceRepository;
import db.async.AsyncSqlite;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import melbeza.DriverPreferences;

/**
 * The registry's channel job ApiRegistrar, run on an engine's messenger, answers the Flutter
 * message center (MessageUniNative) from the stored announces and the unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRegistrarTest {

    private static final String API = "com.didi.flutter.uni_api.MessageUniNative.";

    /** The announce store is the process's one: this test's application gets its own. */
    @Before
    public void newAnnounceStore() {
        ReflectionHelpers.setStaticField(AnnounceRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(AsyncSqlite.class, "instance", null);
    }

    private DartExecutor registered() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        return executor;
    }

    private static List<Object> send(DartExecutor executor, String method, Object args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), API + method, new StandardMessageCodec())
                .send(args, replies::add);
        return replies;
    }

    @Test
    public void theMessageListHoldsTheStoredAnnounces() throws Exception {
        long pushTime = System.currentTimeMillis() / 1000;
        AnnounceRepository.getInstance(RuntimeEnvironment.getApplication()).insert(new TextAnnounce(
                "{\"push_time\":" + pushTime + ",\"title\":\"Weekly bonus\",\"content\":\"Drive 20 trips\",\"msg_id\":\"m-88\"}"));
        DartExecutor executor = registered();

        send(executor, "onInit", new HashMap<>());
        List<Object> replies = send(executor, "getAllMessageInfo", new HashMap<>());
        for (int i = 0; i < 800 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) replies.get(0)).get("result");
        List<?> items = (List<?>) result.get("messageList");
        assertEquals(1, items.size());
        Map<?, ?> item = (Map<?, ?>) items.get(0);
        assertEquals("Weekly bonus", item.get("title"));
        assertEquals("Drive 20 trips", item.get("content"));
        assertEquals(1L, item.get("msgType"));
        assertEquals("m-88", item.get("mMsgId"));
        assertEquals(String.valueOf(pushTime), item.get("pushTimeOrigin"));
        assertFalse(((String) item.get("pushTime")).isEmpty());
    }

    @Test
    public void onlyTheFirstClickOnAnUnreadMessageLowersTheUnreadCount() {
        ImConfigPreferences.getInstance().putString("driver_phone", "5511987654321");
        DriverPreferences.getInstance2().updateLocalUnreadMsgCount(3);
        DartExecutor executor = registered();
        Map<String, Object> entity = new HashMap<>();
        entity.put("content", "Drive 20 trips");
        entity.put("msgType", 1L);
        entity.put("mMsgId", "m-88");
        entity.put("pushTimeOrigin", "1700000000");

        entity.put("isRead", false);
        send(executor, "itemClick", Collections.singletonMap("entity", entity));
        entity.put("isRead", true);
        send(executor, "itemClick", Collections.singletonMap("entity", entity));

        assertEquals(Collections.singletonMap("result", 2L), send(executor, "getUnreadMsgCount", new HashMap<>()).get(0));
    }

    @Test
    public void recordingAnAlreadyReadTextMessageKeepsTheUnreadCount() {
        ImConfigPreferences.getInstance().putString("driver_phone", "5511987654321");
        DriverPreferences.getInstance2().updateLocalUnreadMsgCount(3);
        DartExecutor executor = registered();
        Map<String, Object> entity = new HashMap<>();
        entity.put("content", "Drive 20 trips");
        entity.put("msgType", 1L);

        entity.put("isRead", false);
        send(executor, "recordTextMsgRead", Collections.singletonMap("entity", entity));
        entity.put("isRead", true);
        send(executor, "recordTextMsgRead", Collections.singletonMap("entity", entity));

        assertEquals(Collections.singletonMap("result", 2L), send(executor, "getUnreadMsgCount", new HashMap<>()).get(0));
    }
}
