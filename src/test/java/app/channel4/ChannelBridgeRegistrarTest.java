package app.channel4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.state.SwitchState;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The switch channels that the registry's bridge registrar sets up on the main engine: the
 * Flutter side turning the switch off and on again reaches the shared switch state.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelBridgeRegistrarTest {

    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        SwitchState.getInstance().onEnabled(null);
        engine.destroy();
    }

    private Object send(String method, Map<String, Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.SwitchCallback." + method, StandardMessageCodec.INSTANCE)
                .send(args, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        return replies.get(0);
    }

    @Test
    public void theFlutterSideTurnsTheSharedSwitchOffAndOn() {
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        Map<String, Object> args = new HashMap<>();
        args.put("tag", "online");
        Map<String, Object> ok = new HashMap<>();
        ok.put("result", null);

        assertEquals(ok, send("onDisabled", args));
        assertFalse(SwitchState.getInstance().isEnabled());
        assertEquals(ok, send("onEnabled", args));
        assertTrue(SwitchState.getInstance().isEnabled());
    }
}
