package app.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.omega.DriverStatusManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The engine's channel registration binds the online-status channels: the Dart side sets the
 * driver online and reads the state back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChannelPluginTest {

    private static Object dartSends(DartExecutor executor, String method, Object message) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.OnlineStatusUniNative." + method,
                StandardMessageCodec.INSTANCE).send(message, reply::set);
        return reply.get();
    }

    @Test
    public void dartSideSetsAndReadsTheOnlineState() {
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        dartSends(executor, "setOnline", Collections.singletonMap("online", true));
        assertTrue(DriverStatusManager.getInstance().isOnline());
        assertEquals(Collections.singletonMap("result", true), dartSends(executor, "isOnline", null));

        dartSends(executor, "setOnline", Collections.singletonMap("online", false));
        assertEquals(Collections.singletonMap("result", false), dartSends(executor, "isOnline", null));
    }
}
