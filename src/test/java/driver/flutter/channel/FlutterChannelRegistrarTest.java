package driver.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.init.base.TtsInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.tts2.Tts;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import playback.TtsEngine;

/**
 * The TTS channels that the registry's registrar sets up on the main engine, and its listener
 * registrar on the broadcast engine: a text that the Dart side asks to play is spoken by the
 * platform engine.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelRegistrarTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Starts speech as its job does and returns the platform engine that speaks. */
    private static TextToSpeech startSpeech() throws Exception {
        new TtsInit().init((DriverApplication) RuntimeEnvironment.getApplication());
        Object player = field(TtsEngine.getInstance(), "delegate");
        TextToSpeech engine = (TextToSpeech) field(player, "tts");
        ((TextToSpeech.OnInitListener) player).onInit(TextToSpeech.SUCCESS);
        // A prompt an earlier test left playing would hold the queue: the test engine never ends one.
        Tts.cancelAll();
        return engine;
    }

    /** Dart asks to play the text on the Flutter engine; the platform engine has spoken it. */
    private static void assertSpoken(FlutterEngine flutterEngine, TextToSpeech engine, String text) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("ttsText", text);
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(flutterEngine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.TTSUniNative.play", StandardMessageCodec.INSTANCE)
                .send(args, reply::set);
        assertTrue(((Map<?, ?>) reply.get()).containsKey("result"));

        long deadline = System.currentTimeMillis() + 5000;
        while (!text.equals(shadowOf(engine).getLastSpokenText()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(text, shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void aTextFromDartIsSpoken() throws Exception {
        TextToSpeech engine = startSpeech();
        FlutterEngine flutterEngine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(flutterEngine.getDartExecutor());

        assertSpoken(flutterEngine, engine, "Passenger waiting at gate 3");
    }

    @Test
    public void aTextFromTheBroadcastEnginesDartIsSpokenToo() throws Exception {
        TextToSpeech engine = startSpeech();
        FlutterEngine flutterEngine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", flutterEngine);
        try {
            FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");

            assertSpoken(flutterEngine, engine, "New order nearby");
        } finally {
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
            flutterEngine.destroy();
        }
    }
}
