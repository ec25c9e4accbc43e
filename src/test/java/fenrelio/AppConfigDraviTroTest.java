package fenrelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The app config channels answer with the provider's pages; a message that is not a map gets an
 * error answer, and a null provider takes the handlers off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigDraviTroTest {

    private static final String PREFIX = "com.didi.flutter.uni_api.AppConfigUniNative.";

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

    private Map<?, ?> ask(String method, Object message) {
        Object[] answer = new Object[1];
        handlers.get(PREFIX + method).onMessage(StandardMessageCodec.INSTANCE.encodeMessage(message),
                reply -> answer[0] = StandardMessageCodec.INSTANCE.decodeMessage(reply));
        return (Map<?, ?>) answer[0];
    }

    @Test
    public void channelsAnswerWithTheProvidersPages() {
        AppConfigDraviTro.register(messenger, new H5UrlProvider() {
            @Override
            public String feeDetailH5Url() {
                return "https://pages.localhost/fee";
            }

            @Override
            public String helpCenterH5Url() {
                return "https://pages.localhost/help";
            }
        });

        assertEquals("https://pages.localhost/fee", ask("feeDetailH5Url", new HashMap<>()).get("result"));
        assertEquals("https://pages.localhost/help", ask("helpCenterH5Url", null).get("result"));
        assertEquals(Collections.singleton("error"), ask("feeDetailH5Url", 7).keySet());

        AppConfigDraviTro.register(messenger, null);
        assertNull(handlers.get(PREFIX + "helpCenterH5Url"));
    }
}
