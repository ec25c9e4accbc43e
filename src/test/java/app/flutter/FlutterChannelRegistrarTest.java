package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job FlutterChannelRegistrar, run on an engine's messenger, takes the Dart
 * side's tracking events (OmegaService) to the app's event tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelRegistrarTest {

    @Test
    public void aDartEventIsTracked() {
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).p());
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        Map<String, Object> args = new HashMap<>();
        args.put("eventName", "gd_flutter_page_sw");
        args.put("trackParams", Collections.singletonMap("page", "wallet"));
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.OmegaService.trackEvent", new StandardMessageCodec())
                .send(args, replies::add);

        assertEquals(Collections.singletonMap("result", null), replies.get(0));
        // The application's start tracks its own events too, on its own thread.
        String line = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("gd_flutter_page_sw ")) {
                line = item.msg;
            }
        }
        assertTrue(String.valueOf(line), line != null && line.contains("page=wallet"));
    }
}
