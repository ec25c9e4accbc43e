package app.location.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Each LocationUniNative channel answers with its provider's value under "result"; a provider
 * that fails gives its error under "error", and a null provider takes the handlers off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUniNativeChannelTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.LocationUniNative.";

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

    private final LocationProvider provider = new LocationProvider() {
        @Override
        public String getLocale() {
            return "pt-BR";
        }

        @Override
        public double getLongitude() {
            return -46.63;
        }

        @Override
        public double getLatitude() {
            return -23.55;
        }

        @Override
        public long getUtcOffset() {
            return Long.parseLong("not a number");
        }

        @Override
        public String getCityId() {
            return "55000199";
        }

        @Override
        public String getCountryCode() {
            return "BR";
        }
    };

    private Map<?, ?> ask(String method) {
        Object[] answer = new Object[1];
        handlers.get(PREFIX + method).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(new HashMap<>()),
                reply -> answer[0] = StandardMessageCodec.INSTANCE.decodeMessage(reply));
        return (Map<?, ?>) answer[0];
    }

    @Test
    public void channelsAnswerFromTheProvider() {
        LocationUniNativeChannel.register(messenger, provider);

        assertEquals("pt-BR", ask("getLocale").get("result"));
        assertEquals(-23.55, (Double) ask("getLatitude").get("result"), 0.0);
        assertEquals("BR", ask("getCountryCode").get("result"));
        Map<?, ?> failed = ask("getUtcOffset");
        assertFalse(failed.containsKey("result"));
        assertEquals("NumberFormatException", ((Map<?, ?>) failed.get("error")).get("code"));

        LocationUniNativeChannel.register(messenger, null);
        assertEquals(null, handlers.get(PREFIX + "getLocale"));
    }
}
