package app.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The localization channels that the registry's registrar sets up on the main engine, and its
 * listener registrar on the broadcast engine: the Dart side has a number written and a written
 * number read the app's way.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceChannelPluginTest {

    private static Object ask(BinaryMessenger dartSide, String call, String key, Object value) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.LocalizationUniNative." + call,
                StandardMessageCodec.INSTANCE).send(Collections.singletonMap(key, value), reply::set);
        return ((Map<?, ?>) reply.get()).get("result");
    }

    @Test
    public void dartHasNumbersWrittenAndRead() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();

        // parseNumber writes the number the app's way (grouping and decimals of the driver's
        // country); parseString2Double reads such a text back.
        String written = (String) ask(dart, "parseNumber", "value", 1234.0);
        assertTrue(written, written.startsWith("1") && written.contains("234"));
        assertEquals(1234.0, (Double) ask(dart, "parseString2Double", "valueString", written), 0.0);
    }

    @Test
    public void theBroadcastEnginesDartHasNumbersWrittenToo() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        try {
            FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");

            String written = (String) ask(engine.getDartExecutor().dartSide(), "parseNumber", "value", 1234.0);
            assertTrue(written, written.startsWith("1") && written.contains("234"));
        } finally {
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
            engine.destroy();
        }
    }
}
