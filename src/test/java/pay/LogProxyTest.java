package pay;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.message.MessageCenterDispatcher;
import experiment.ExperimentManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The native events that the app logs through LogProxy reach Flutter's event bus on the main
 * engine, through the registry's LogSink: here the message center's "read" mark.
 */
@RunWith(RobolectricTestRunner.class)
public class LogProxyTest {

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void aMessageMarkedReadReachesFlutterAsAKeyedEvent() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_config_enabled", "{\"allow\":true}").commit();
        ExperimentManager.init(app);
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        List<Map<?, ?>> events = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.EventbusUniFlutter.postEventWithModelString",
                new StandardMessageCodec()).setMessageHandler((message, reply) -> events.add((Map<?, ?>) message));

        MessageCenterDispatcher.INSTANCE.markMessageRead("m-1");

        assertEquals(1, events.size());
        assertEquals("SetMessageHasRead", events.get(0).get("key"));
        assertEquals("{\"msgId\":\"m-1\"}", events.get(0).get("modelString"));
    }
}
