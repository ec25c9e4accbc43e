package app.channel3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The security report channel that the registry's registrar sets up on the main engine, and its
 * listener registrar on the broadcast engine: an event that the Dart side reports with its data
 * goes to the security kit's sink; one without data is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelRegistrarTest {

    private static void report(BinaryMessenger dartSide, String key, String data) {
        Map<String, Object> message = new HashMap<>();
        message.put("key", key);
        message.put("data", data);
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.DalraLiaUniNative.report",
                StandardMessageCodec.INSTANCE).send(message, reply -> { });
    }

    @Test
    public void aReportWithDataReachesTheSecuritySink() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        ShadowLog.clear();

        report(engine.getDartExecutor().dartSide(), "page_tamper", "{\"page\":\"wallet\"}");
        report(engine.getDartExecutor().dartSide(), "page_tamper", "");

        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogSink")) {
            sent.add(item.msg);
        }
        assertEquals(1, sent.size());
        assertEquals("page_tamper {\"page\":\"wallet\"}", sent.get(0));
    }

    @Test
    public void theBroadcastEnginesReportReachesTheSinkToo() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        try {
            FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");
            ShadowLog.clear();

            report(engine.getDartExecutor().dartSide(), "order_tamper", "{\"order\":\"7\"}");

            List<String> sent = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogSink")) {
                sent.add(item.msg);
            }
            assertEquals(List.of("order_tamper {\"order\":\"7\"}"), sent);
        } finally {
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
            engine.destroy();
        }
    }
}
