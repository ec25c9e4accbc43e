package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The notice settings channels that the registry's registrar sets up on the main engine: the
 * switches the Dart settings page turns off are kept in the driver's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeChannelRegistrarTest {

    private static void send(BinaryMessenger dart, String call, Object message, List<Object> replies) {
        new BasicMessageChannel<>(dart, "com.didi.flutter.uni_api.NoticeUniNative." + call,
                StandardMessageCodec.INSTANCE).send(message, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The preferences object outlives the test's application: later tests get the defaults back. */
    @After
    public void turnTheSwitchesBackOn() {
        ImConfigPreferences.getInstance().setShakeEnabled(true);
        ImConfigPreferences.getInstance().setVoiceTtsSwitch(true);
        ImConfigPreferences.getInstance().apply();
    }

    @Test
    public void theSwitchesTurnedOffOnTheDartSideAreKept() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();
        Map<String, Object> off = new HashMap<>();
        off.put("enabled", false);
        List<Object> replies = new ArrayList<>();

        send(dart, "setShakeEnabled", off, replies);
        send(dart, "setIMTtsEnabled", off, replies);
        send(dart, "getShakeEnabled", new HashMap<>(), replies);

        Map<String, Object> done = new HashMap<>();
        done.put("result", null);
        Map<String, Object> shakeOff = new HashMap<>();
        shakeOff.put("result", false);
        assertEquals(List.of(done, done, shakeOff), replies);
        assertFalse(ImConfigPreferences.getInstance().isTtsEnabled());
    }
}
