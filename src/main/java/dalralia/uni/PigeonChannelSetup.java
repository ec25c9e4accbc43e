/*
 * Connects one Flutter message channel to a DalraLiaListener. setUp installs a handler that
 * unpacks each incoming map into key and data strings, calls onReport, and replies with a map
 * holding either "result" or "error". A null listener clears the handler instead.
 */
package dalralia.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class PigeonChannelSetup {
    private static void handleReport(DalraLiaListener api, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<?, ?> inputMap = (Map<?, ?>) message;
            // A missing "key" entry becomes the empty string, while a present non-string value
            // throws ClassCastException, which the catch turns into an "error" reply. A non-map or
            // null message fails the same way.
            java.lang.String keyArg = (inputMap.containsKey("key")) ? (java.lang.String) inputMap.get("key") : "";
            java.lang.String dataArg = (inputMap.containsKey("data")) ? (java.lang.String) inputMap.get("data") : "";
            api.onReport(keyArg, dataArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // the message is sent back under "error"
            wrapped.put("error", "error: " + exception);
        }

        // Reached on both the success path and the caught-failure path, so the Dart caller gets an
        // answer either way.
        reply.reply(wrapped);
    }

    public static void setUp(BinaryMessenger binaryMessenger, final DalraLiaListener api) {
        BasicMessageChannel<Object> reportChannel =
                new BasicMessageChannel<>(binaryMessenger,
                        "com.didi.flutter.uni_api.DalraLiaUniNative.report", new StandardMessageCodec());
        // The listener is registered with ChannelHelper before its handler is attached.
        if (api != null) {
            ChannelHelper.register(api);
            reportChannel.setMessageHandler((message, reply) -> handleReport(api, message, reply));
        } else {
            reportChannel.setMessageHandler(null);
        }
    }
}
