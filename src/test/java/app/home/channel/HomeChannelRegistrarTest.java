package app.home.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
 * The home page channels that the registry's registrar sets up on the main engine: the Dart home
 * page records which reward card animations it has shown and asks for them again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelRegistrarTest {

    private static void send(BinaryMessenger dart, String call, Map<String, Object> message, List<Object> replies) {
        new BasicMessageChannel<>(dart, "com.didi.flutter.uni_api.HomePageUniNative." + call,
                StandardMessageCodec.INSTANCE).send(message, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> card(String unikey) {
        Map<String, Object> message = new HashMap<>();
        message.put("unikey", unikey);
        return message;
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("result", value);
        return reply;
    }

    @Test
    public void aShownRewardCardAnimationIsRemembered() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();
        List<Object> replies = new ArrayList<>();

        send(dart, "didAnimationShown", card("reward_7"), replies);
        send(dart, "setAnimationShown", card("reward_7"), replies);
        send(dart, "clearExpired", new HashMap<>(), replies);
        send(dart, "didAnimationShown", card("reward_7"), replies);
        send(dart, "didAnimationShown", card("reward_8"), replies);

        assertEquals(List.of(result(false), result(null), result(null), result(true), result(false)), replies);
    }
}
