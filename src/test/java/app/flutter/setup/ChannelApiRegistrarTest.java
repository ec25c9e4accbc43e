package app.flutter.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didiglobal.driver.core.support.util.WakeLockManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job ChannelApiRegistrar, run on an engine's messenger, answers the
 * Flutter side's device questions (DeviceMemoryConfig).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class ChannelApiRegistrarTest {

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void setUp() {
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
    }

    @Test
    public void flutterGetsTheScreenSizeInDp() {
        assertEquals(700L, ((Number) ask("getDeviceHeight", new HashMap<>())).longValue());
        assertEquals(400L, ((Number) ask("getDeviceWidth", new HashMap<>())).longValue());
    }

    @Test
    public void aReleasedWakeLockIsNoLongerHeld() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("type", 3);
        ask("acquireWakeLock", args);
        assertEquals(4, heldFlags() & 4);
        ask("releaseWakeLock", args);
        assertEquals(0, heldFlags() & 4);
    }

    /** The reasons WakeLockManager holds its lock for (type 3 is the reason 4). */
    private static int heldFlags() throws Exception {
        Field field = WakeLockManager.class.getDeclaredField("flags");
        field.setAccessible(true);
        return field.getInt(WakeLockManager.getInstance());
    }

    private Object ask(String method, Map<String, Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.DeviceInfoUniNative." + method, new StandardMessageCodec())
                .send(args, replies::add);
        assertEquals(1, replies.size());
        Map<?, ?> reply = (Map<?, ?>) replies.get(0);
        assertTrue(reply.containsKey("result"));
        return reply.get("result");
    }
}
