/*
 * Connects two Flutter message channels, updateSCTX and stopSCTX, to an SctxCallback. register
 * installs one handler per channel. Each handler unwraps the incoming map, calls the callback and
 * answers with a map holding either a null "result" or an "error" string. Passing a null callback
 * clears both handlers instead.
 */
package app.sctx;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class SctxChannel {
    private static void handleUpdate(SctxCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            // A missing "json" key yields an empty string. A null message, a non-map message or a
            // non-string value throws a RuntimeException, which is caught below and reported as an
            // error.
            api.update(wrapped.containsKey("json") ? (String) wrapped.get("json") : "");
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // The reply goes out once on both the success path and the error path, so the Flutter
        // caller always gets an answer.
        reply.reply(result);
    }

    private static void handleStop(SctxCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            api.stop();
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(result);
    }

    public static void register(BinaryMessenger messenger, SctxCallback api) {
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CarpoolServingMapUniNative.updateSCTX"
                            , new StandardMessageCodec());
            if (api != null) {
                // This runs once for each channel, so one register call hands the same api to
                // ChannelHelper twice.
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleUpdate(api, message, reply));
            } else {
                // A null api removes any handler previously installed for this channel name.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CarpoolServingMapUniNative.stopSCTX"
                            , new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleStop(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
