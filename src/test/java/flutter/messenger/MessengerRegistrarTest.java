package flutter.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.context.FlowMonitor;
import app.flow.FlowManager;
import app.flow2.FlowResult;
import app.services.ServiceLocator;
import app.track2.TraceConfig;
import app.track2.TraceRecorder;
import calratro.ChannelCleaner;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's messenger registrar sets up the analytics plugin: the Dart side's trace calls
 * become events of the named trace, and its flow nodes go on through the trace recorder to the flow
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerRegistrarTest {

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void registerTheChannels() throws Exception {
        // The trace SDK's statics as they are before anything sets them: an earlier test in this
        // process may have left them set.
        Field enabled = FlowMonitor.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, null);
        TraceConfig.currentTraceName = null;
        TraceConfig.keySink = null;
        // Events are read from the log, as a debug build prints it.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).s(false).p());
        for (ChannelCleaner cleaner : ServiceLocator.of(ChannelCleaner.class)) {
            if (cleaner instanceof MessengerRegistrar) {
                cleaner.unregisterChannel(executor);
                return;
            }
        }
        throw new AssertionError("MessengerRegistrar is not registered");
    }

    private List<Object> send(String method, Map<String, Object> message) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.LamboUniNative." + method,
                new StandardMessageCodec()).send(message, replies::add);
        return replies;
    }

    private static String lastOmegaEvent() {
        // The app start's background job may log its own events (the font scale) meanwhile.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("lambo_")) {
                return logs.get(i).msg;
            }
        }
        return "";
    }

    @Test
    public void aLogFromDartIsAnEventOfItsTrace() {
        Map<String, Object> message = new HashMap<>();
        message.put("traceName", "order_accept");
        message.put("spanName", "tap_accept");
        message.put("spanAttrs", Collections.singletonMap("oid", "o1"));
        message.put("logType", "nl");
        message.put("logLevel", 100);
        assertEquals(Collections.singletonList(Collections.singletonMap("result", null)), send("track", message));
        TraceRecorder.getInstance().flush();
        String line = lastOmegaEvent();
        assertTrue(line, line.startsWith("lambo_trace_bt "));
        assertTrue(line, line.contains("\"stnm\":\"order_accept\"") && line.contains("sei=tap_accept")
                && line.contains("lm_lv=100") && line.contains("lm_ty=nl") && line.contains("\"oid\":\"o1\""));

        // A level sent as text fails the read: the Dart side gets an answer with the error, without a result.
        message.put("logLevel", "100");
        List<Object> replies = send("track", message);
        assertEquals(1, replies.size());
        Map<?, ?> failed = (Map<?, ?>) replies.get(0);
        assertTrue(failed.toString(), !failed.containsKey("result") && failed.get("error") != null);
    }

    @Test
    public void flowNodesFromDartEndARegisteredFlow() {
        List<FlowResult> results = new ArrayList<>();
        FlowManager.getInstance().setListener(results::add);
        FlowManager.getInstance().setFlow("{\"flow_id\":\"arrive\",\"flow_version\":\"1\",\"node_list\":["
                + "{\"node_id\":\"1\",\"node_key\":\"order_accepted\",\"is_key\":true},"
                + "{\"node_id\":\"2\",\"node_key\":\"order_arrived\",\"is_key\":true,\"parents\":[\"1\"]}]}", null);
        for (String node : new String[] {"order_accepted", "order_arrived"}) {
            send("trackFlow", Collections.singletonMap("node", node));
        }
        TraceRecorder.getInstance().flush();
        // The manager hands each node on to the flow's own handler, whose step is queued behind the
        // first wait: a second wait lets the flow take both nodes before its result is read.
        FlowManager.getInstance().refresh();
        FlowManager.getInstance().refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(1000, results.get(0).resultCode);
        assertEquals("order_accepted", results.get(0).firstNodeKey);
        assertEquals("order_arrived", results.get(0).lastNodeKey);
    }
}
