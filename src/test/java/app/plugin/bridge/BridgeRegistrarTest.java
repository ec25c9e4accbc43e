package app.plugin.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the time channel: the Dart side gets the corrected
 * current time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeRegistrarTest {

    @Test
    public void dartSideGetsTheCurrentTime() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        AtomicReference<Object> reply = new AtomicReference<>();
        long before = System.currentTimeMillis();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.TimeUniNative.getCorrectCurrentTimeMillis",
                StandardMessageCodec.INSTANCE).send(new HashMap<>(), reply::set);
        long after = System.currentTimeMillis();

        long time = ((Number) ((Map<?, ?>) reply.get()).get("result")).longValue();
        assertTrue(time >= before && time <= after);
    }
}
