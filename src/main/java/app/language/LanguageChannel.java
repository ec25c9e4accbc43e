package app.language;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class LanguageChannel {

    /**
     * Replies with a map holding "result"; on an Error or RuntimeException the map holds
     * "error" instead, so Dart gets the error rather than a result.
     */
    private static void handleMessage(LanguageProvider languageProvider, Object message_, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> message = new HashMap<>();
        try {
            // The cast args are not read; the provider is called with no input from Dart.
            Map<String, Object> args = (Map<String, Object>) message_;
            message.put("result", languageProvider.getLanguage());
        } catch (Error | RuntimeException err) {
            // The error goes back under "error", as a map of its code, message and details.
            message.put("error", wrapError(err));
        }
        reply.reply(message);
    }

    /**
     * Sets up an instance of `LanguageProvider` to receive messages from Dart.
     * <p>
     * <p>Passing null removes the message handler.
     *
     * @param binaryMessenger The {@link BinaryMessenger} used to send messages from and to Dart.
     * @param languageProvider An implementation of `LanguageProvider`.
     */
    public static void register(BinaryMessenger binaryMessenger, final LanguageProvider languageProvider) {
        // The channel name must match the Dart side exactly, or messages never reach this handler.
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.LanguageUniNative.getPlatformLanguage", new StandardMessageCodec());
        if (languageProvider != null) {
            // Registration with ChannelHelper happens only for a non-null provider.
            ChannelHelper.register(languageProvider);
            channel.setMessageHandler((message, reply) -> {
                LanguageChannel.handleMessage(languageProvider, message, reply);
            });
        } else {
            channel.setMessageHandler(null);
        }
    }

    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
