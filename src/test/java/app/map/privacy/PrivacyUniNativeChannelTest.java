package app.map.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.services.ServiceLocator;
import calratro.ListenerRegistrar;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import map.nav.NavSetter;

/**
 * The privacy channels come up when the engine's listener registrars are run, as the Flutter
 * plugin registry runs them, and answer from the driver's session; a message that is not a map
 * is answered with an empty map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyUniNativeChannelTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.PrivacyUniNative.";

    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message) {
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            handlers.put(channel, handler);
        }
    };

    private Object ask(String method, Object message) {
        Object[] answer = new Object[1];
        handlers.get(PREFIX + method).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(message),
                reply -> answer[0] = StandardMessageCodec.INSTANCE.decodeMessage(reply));
        return answer[0];
    }

    @Test
    public void registeredChannelsAnswerFromTheSession() {
        for (ListenerRegistrar registrar : ServiceLocator.of(ListenerRegistrar.class)) {
            try {
                registrar.registerListener(messenger);
            } catch (Throwable ignored) {
                // Other registrars need an engine; the plugin registry skips those the same way.
            }
        }
        assertNotNull(handlers.get(PREFIX + "getPhoneNumber"));

        NavSetter.setTrafficSource("5511987654321");
        Map<?, ?> phone = (Map<?, ?>) ask("getPhoneNumber", new HashMap<>());
        assertEquals("5511987654321", phone.get("result"));

        Map<?, ?> wrong = (Map<?, ?>) ask("getDriverId", "not a map");
        assertNotNull(wrong.get("error"));
        assertFalse(wrong.containsKey("result"));
    }
}
