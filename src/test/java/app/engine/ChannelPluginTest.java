package app.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The order channel that the registry's plugins set up on the main engine and on the broadcast
 * engine: the Flutter side asks whether the order detail is ready and hears the shared order
 * state's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPluginTest {

    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());

    private static void setReady(boolean ready) throws Exception {
        Field field = FlutterOrderState.class.getDeclaredField("orderDetailReady");
        field.setAccessible(true);
        field.set(FlutterOrderState.getInstance(), ready);
    }

    @After
    public void tearDown() throws Exception {
        setReady(false);
        engine.destroy();
    }

    private Object isReady() {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ReadyCheck.isReady", StandardMessageCodec.INSTANCE)
                .send(null, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        return replies.get(0);
    }

    @Test
    public void theFlutterSideHearsWhetherTheOrderDetailIsReady() throws Exception {
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        setReady(false);
        assertEquals(Map.of("result", false), isReady());
        setReady(true);
        assertEquals(Map.of("result", true), isReady());
    }

    @Test
    public void theBroadcastEnginesFlutterSideHearsItToo() throws Exception {
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        try {
            FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");

            setReady(true);
            assertEquals(Map.of("result", true), isReady());
        } finally {
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
        }
    }
}
