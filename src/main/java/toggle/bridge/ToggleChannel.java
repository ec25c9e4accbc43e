/*
 * Connects a Flutter BasicMessageChannel to a ToggleProvider. setUp registers the provider and
 * installs a handler. Each incoming message is read as a map with an optional "toggleId". The
 * reply map holds either "result", the toggle's map or null, or "error", built by buildErrorMap.
 */
package toggle.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import toggle.model.Toggle;

public class ToggleChannel {

    private static void handleGetToggle(final ToggleProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> arguments = (Map<String, Object>) message;
            String toggleId = "";
            // If the key is absent, an empty string is passed to the provider as the id.
            if (arguments.containsKey("toggleId")) {
                toggleId = (String) arguments.get("toggleId");
            }
            Toggle output = api.getToggle(toggleId);
            // A null toggle becomes a null result, not an error.
            wrapped.put("result", output != null ? output.toMap() : null);
        } catch (Error | RuntimeException exception) {
            Throwable ex = exception;
            wrapped.put("error", buildErrorMap(ex));
            String errorMessage = "error: " + ex;
        }
        // Exactly one reply is sent per message, whether the call succeeded or failed.
        reply.reply(wrapped);
    }

    /** Sets up an instance of `ToggleProvider` to handle messages through the `binaryMessenger`. */
    public static void setUp(BinaryMessenger binaryMessenger, final ToggleProvider api) {
        // message 路由标识
        BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                        binaryMessenger, "com.didi.flutter.uni_api.ApolloService.getToggle", new StandardMessageCodec());
        // A null api clears the handler and skips registration, so later messages on this channel
        // go unhandled.
        if (api != null) {
            ProviderRegistry.register(api);
            channel.setMessageHandler(
                    (message, reply) -> handleGetToggle(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }
    }

    /**
     * For example, a ClassCastException produces code "ClassCastException" and its toString() as
     * the message. Details are always null.
     */
    private static Map<String, Object> buildErrorMap(Throwable error) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", error.toString());
        errorMap.put("code", error.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
