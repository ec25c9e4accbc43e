package flutter.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.flutter4.InitCallbacks;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The main engine's messenger goes to every registered channel registrar: Dart's "init done"
 * message then reaches the init hook, which runs the callbacks queued until Flutter is ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPluginRegistryTest {

    @Test
    public void dartInitMessageRunsQueuedCallbacks() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        AtomicBoolean ran = new AtomicBoolean();
        InitCallbacks.INSTANCE.whenReady(() -> ran.set(true));

        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        assertTrue(!ran.get());

        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.OnFlutterInitUniNative.onInitState", StandardMessageCodec.INSTANCE)
                .send(new HashMap<>(), reply::set);

        assertTrue(ran.get());
        assertEquals(Collections.singletonMap("result", null), reply.get());
    }
}
