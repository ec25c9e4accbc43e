package app.flutter.setup;

import app.messaging2.ChannelHelper;
import app.online.api.OnlineStatusProvider;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the online-status channels to an OnlineStatusProvider: isOnline replies with the flag under
 * "result", setOnline sets it from the "online" argument. A failing call replies with an empty map.
 */
public class ChannelSetup {

    private static void handleIsOnline(OnlineStatusProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            wrapped.put("result", api.isOnline());
        } catch (Error | RuntimeException e) {
            // the reply goes without a result
        }
        reply.reply(wrapped);
    }

    @SuppressWarnings("unchecked")
    private static void handleSetOnline(OnlineStatusProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            Boolean online = (Boolean) args.get("online");
            api.setOnline(online != null && online);
            wrapped.put("result", null);
        } catch (Error | RuntimeException e) {
            // the reply goes without a result
        }
        reply.reply(wrapped);
    }

    /** A null api clears both handlers. */
    public static void setup(BinaryMessenger binaryMessenger, OnlineStatusProvider api) {
        BasicMessageChannel<Object> isOnline = new BasicMessageChannel<>(binaryMessenger,
                "com.didi.flutter.uni_api.OnlineStatusUniNative.isOnline", new StandardMessageCodec());
        BasicMessageChannel<Object> setOnline = new BasicMessageChannel<>(binaryMessenger,
                "com.didi.flutter.uni_api.OnlineStatusUniNative.setOnline", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            isOnline.setMessageHandler((message, reply) -> handleIsOnline(api, message, reply));
            setOnline.setMessageHandler((message, reply) -> handleSetOnline(api, message, reply));
        } else {
            isOnline.setMessageHandler(null);
            setOnline.setMessageHandler(null);
        }
    }
}
