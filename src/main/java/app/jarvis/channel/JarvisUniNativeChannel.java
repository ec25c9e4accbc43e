/*
 * Binds two Flutter message channels to a NetParamsProvider. One channel returns the provider's
 * network parameters; the other passes settings data from Dart to the provider. Each handler
 * replies with a map holding either "result" or an "error" map built by wrapError, so the Dart
 * side still gets an answer when an Error or RuntimeException is thrown. Passing a null provider
 * clears both handlers instead.
 */
package app.jarvis.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import jarvis.JarvisSettingData;

/**
 * Uni-API BasicMessageChannel: JarvisUniNative
 */
public class JarvisUniNativeChannel {
    // BasicMessageChannel
    private final static String GET_NET_PARAMS = "com.didi.flutter.uni_api.JarvisUniNative.getJarvisNetParams";

    private final static String SYNC_SETTINGS = "com.didi.flutter.uni_api.JarvisUniNative.syncJarvisSettingData";

    public static void register(BinaryMessenger messenger, NetParamsProvider provider) {
        BasicMessageChannel<Object> channel0 = new BasicMessageChannel<>(messenger, GET_NET_PARAMS, StandardMessageCodec.INSTANCE);
        // ChannelHelper.register runs once for each channel set up here, so it is called twice for
        // a non-null provider.
        if (provider != null) {
            ChannelHelper.register(provider);
            channel0.setMessageHandler((message, reply) -> {handleGetNetParams(provider, message, reply);});
        } else {
            // A null handler leaves the channel with no native handler for incoming Dart messages.
            channel0.setMessageHandler(null);
        }

        BasicMessageChannel<Object> channel1 = new BasicMessageChannel<>(messenger, SYNC_SETTINGS, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            channel1.setMessageHandler((message, reply) -> {handleSyncSettings(provider, message, reply);});
        } else {
            channel1.setMessageHandler(null);
        }
    }

    /**
     * Any Error or RuntimeException still produces a reply, as a map with an error entry and no result key.
     */
    private static void handleGetNetParams(NetParamsProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // The incoming message is not read. Only the provider's map is returned, and a null
            // map is stored as a null result.
            Map<String, Object> result = provider.getNetParams();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    /**
     * Caught failures still reply, with an error entry and no result key.
     */
    private static void handleSyncSettings(NetParamsProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // A missing "entity" key passes null to the provider; a present key is converted with
            // JarvisSettingData.fromMap. A null message makes containsKey throw, and that
            // exception ends in the error reply.
            provider.syncSettings(msg.containsKey("entity") ? JarvisSettingData.fromMap((Map<String, Object>) msg.get("entity")) : null);
            // Success is marked by an explicit null result, unlike the error entry sent on failure.
            resp.put("result", null);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        // The thrown object's toString becomes "message" and its simple class name becomes "code",
        // for example "IllegalStateException"; "details" is always null.
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
