package app.flutter.api;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The "about" channels that the registry's registrar sets up on an engine: the Dart side asks the
 * app's type, which follows the build's region ("1" for a region other than brazil and australia).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageApiRegistrarTest {

    private static Object ask(FlutterEngine engine, String channel) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(), channel, StandardMessageCodec.INSTANCE)
                .send(new HashMap<>(), reply::set);
        return reply.get();
    }

    @Test
    public void dartAsksTheAppType() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        Map<?, ?> type = (Map<?, ?>) ask(engine, "com.didi.flutter.uni_api.AboutUniNative.getAppTye");
        assertEquals("1", type.get("result"));
    }
}
