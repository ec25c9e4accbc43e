/*
 * Bridges four Flutter BasicMessageChannels to a TtsHandler, one channel per handler method. Each
 * incoming message is a map of named arguments. The matching handle method unpacks it, calls the
 * handler and replies with a map that holds either "result" (null) or "error". A missing key falls
 * back to a default: an empty string for text and file names, 0 for priority and false for manual.
 * Errors and runtime exceptions from unpacking or playing are caught and sent back as an "error"
 * reply, so each message gets one reply.
 */
package app.tts;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class TtsChannelRegistrar {
    @SuppressWarnings("ConstantConditions")
    private static void handlePlayWithPriority(TtsHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A null message fails at containsKey with NullPointerException, and a non-map message
            // fails at this cast with ClassCastException. The catch below turns either one into an
            // "error" reply.
            Map<String, Object> args = (Map<String, Object>) message;
            // If the key is present with a null value, the text is null and not the empty default.
            String ttsText = args.containsKey("ttsText") ? (String) args.get("ttsText") : "";
            // Any Number is accepted and widened, so an Integer 3 becomes 3L. If the key is
            // present with a null value, unboxing throws NullPointerException, which is caught
            // below.
            long priority = args.containsKey("priority") ? ((Number) args.get("priority")).longValue() : 0;
            // Unboxing a null value here also throws, and a value that is not a Boolean throws
            // ClassCastException.
            boolean manual = args.containsKey("manual") ? (Boolean) args.get("manual") : false;
            api.playWithPriority(ttsText, priority, manual);
            // Success is shown by a "result" entry whose value is null.
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException exception) {
            // the error is sent back in the reply under "error"
            String error = "error: " + exception;
            // The text is the exception's toString, for example "error:
            // java.lang.NullPointerException", with no stack trace.
            wrapped.put("error", error);
        }
        // The reply is sent outside the try, so it goes out once whether the call worked or
        // failed.
        reply.reply(wrapped);
    }

    @SuppressWarnings("ConstantConditions")
    private static void handlePlay(TtsHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String ttsText = args.containsKey("ttsText") ? (String) args.get("ttsText") : "";
            api.play(ttsText);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException exception) {
            // the error is sent back in the reply under "error"
            String error = "error: " + exception;
            wrapped.put("error", error);
        }
        reply.reply(wrapped);
    }

    @SuppressWarnings("ConstantConditions")
    private static void handlePlayRadio(TtsHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String radioFileName = args.containsKey("radioFileName") ? (String) args.get("radioFileName") : "";
            long priority = args.containsKey("priority") ? ((Number) args.get("priority")).longValue() : 0;
            api.playRadio(radioFileName, priority);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException exception) {
            // the error is sent back in the reply under "error"
            String error = "error: " + exception;
            wrapped.put("error", error);
        }
        reply.reply(wrapped);
    }

    @SuppressWarnings("ConstantConditions")
    private static void handlePlayRadioWithFileName(TtsHandler api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String radioFileName = args.containsKey("radioFileName") ? (String) args.get("radioFileName") : "";
            String radioFileType = args.containsKey("radioFileType") ? (String) args.get("radioFileType") : "";
            long priority = args.containsKey("priority") ? ((Number) args.get("priority")).longValue() : 0;
            api.playRadioWithFileName(radioFileName, radioFileType, priority);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException exception) {
            // the error is sent back in the reply under "error"
            String error = "error: " + exception;
            wrapped.put("error", error);
        }
        reply.reply(wrapped);
    }

    /**
     * Each channel name is a shared prefix plus the TtsHandler method name, and each channel uses
     * StandardMessageCodec. With a non-null api, ChannelHelper.register receives the same api four
     * times, once per channel.
     */
    static public void registerChannels(BinaryMessenger messenger, TtsHandler api) {
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger,
                            "com.didi.flutter.uni_api.TTSUniNative.playWithPriority",
                            new StandardMessageCodec());
            // The api is registered with the channel helper once per channel, before that
            // channel's handler is set.
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handlePlayWithPriority(api, message, reply));
            } else {
                // A null handler removes any handler that was installed earlier under this channel
                // name, so messages on it are no longer dispatched.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger,
                            "com.didi.flutter.uni_api.TTSUniNative.play",
                            new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handlePlay(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger,
                            "com.didi.flutter.uni_api.TTSUniNative.playRadio",
                            new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handlePlayRadio(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger,
                            "com.didi.flutter.uni_api.TTSUniNative.playRadioWithFileName",
                            new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handlePlayRadioWithFileName(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
