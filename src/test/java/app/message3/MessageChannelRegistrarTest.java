package app.message3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Before;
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

import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import calratro.ListenerRegistrar;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's two message3 registrars (a channel cleaner and an engine listener registrar) bind
 * the Dart side's OmegaService channels on the messenger the plugin registry hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChannelRegistrarTest {

    private static final String SERVICE = "com.didi.flutter.uni_api.OmegaService.";

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void setUp() {
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).p());
    }

    private static <S> S registered(Class<S> type, Class<? extends S> cls) {
        for (S service : ServiceLocator.of(type)) {
            if (cls.isInstance(service)) {
                return service;
            }
        }
        throw new AssertionError(cls + " is not registered as " + type);
    }

    private Object send(String method, Object args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), SERVICE + method, new StandardMessageCodec())
                .send(args, replies::add);
        return replies.get(0);
    }

    private static String lastOmegaLine(String event) {
        // The start's background work logs its own events too: the event's own line is looked up.
        String line = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
            if (log.msg.startsWith(event + " ")) {
                line = log.msg;
            }
        }
        return line;
    }

    @Test
    public void channelCleanerReportsADartError() {
        registered(ChannelCleaner.class, MessageChannelRegistrar.class).unregisterChannel(executor);

        Map<String, Object> args = new HashMap<>();
        args.put("errorName", "order_load_failed");
        args.put("moduleName", "order");
        args.put("errorType", "net");
        args.put("errorMessage", "timeout");
        args.put("errorParams", Collections.singletonMap("oid", "42"));

        assertEquals(Collections.singletonMap("result", null), send("trackError", args));
        String line = lastOmegaLine("omg_error");
        assertTrue(line, line.startsWith("omg_error ") && line.contains("error_name=order_load_failed")
                && line.contains("oid=42"));

        Map<?, ?> refused = (Map<?, ?>) send("trackError", "not a map");
        assertEquals("ClassCastException", ((Map<?, ?>) refused.get("error")).get("code"));
    }

    @Test
    public void listenerRegistrarTracksADartEvent() {
        registered(ListenerRegistrar.class, AltMessageChannelRegistrar.class).registerListener(executor);

        Map<String, Object> args = new HashMap<>();
        args.put("eventName", "gd_flutter_msg_ck");
        args.put("trackParams", Collections.singletonMap("msg", "7"));

        assertEquals(Collections.singletonMap("result", null), send("trackEvent", args));
        String line = lastOmegaLine("gd_flutter_msg_ck");
        assertTrue(line, line.startsWith("gd_flutter_msg_ck ") && line.contains("msg=7"));
    }
}
