package app.flutter.plugin;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import formatter.DistanceFormatter;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job PluginRegistrant, run on an engine's messenger, answers the Flutter
 * side's number format questions in the driver's locale.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginRegistrantTest {

    private final DartExecutor executor = new DartExecutor();

    @Before
    public void setUp() {
        DistanceFormatter.INSTANCE.init(RuntimeEnvironment.getApplication(), "pt_BR", "BR", "55000199");
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
    }

    @After
    public void tearDown() {
        DistanceFormatter.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", "");
    }

    @Test
    public void flutterGetsTheLocaleSymbolsAndPrecision() {
        assertEquals(",", ask("getDecimalSymbol", new HashMap<>()));
        assertEquals(".", ask("getGroupSymbol", new HashMap<>()));
        assertEquals("R$", ask("getSymbol", new HashMap<>()));
        Map<String, Object> args = new HashMap<>();
        args.put("numberType", 1);
        assertEquals(2L, ((Number) ask("getNumberPrecision", args)).longValue());
    }

    @Test
    public void aLocalNumberIsParsedAndTextThatIsNoneGivesTheDefault() {
        Map<String, Object> args = new HashMap<>();
        args.put("numStr", "1.234,5");
        args.put("defaultStr", "-");
        assertEquals("1234.5", ask("parseNumberSafety", args));
        args.put("numStr", "abc");
        assertEquals("-", ask("parseNumberSafety", args));
    }

    private Object ask(String method, Map<String, Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.ElvishUniNative." + method, new StandardMessageCodec())
                .send(args, replies::add);
        assertEquals(1, replies.size());
        Map<?, ?> reply = (Map<?, ?>) replies.get(0);
        assertEquals(true, reply.containsKey("result"));
        return reply.get("result");
    }
}
