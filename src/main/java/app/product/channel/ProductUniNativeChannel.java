/*
 * Binds one Flutter message channel to a PriceModeProvider so Dart can ask whether price mode is
 * on. For a non-null provider, register attaches a handler and registers the provider with
 * ChannelHelper; for a null provider it clears the handler. Replies are maps holding either the
 * boolean "result" or an error map.
 */
package app.product.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Uni-API BasicMessageChannel: ProductUniNative
 */
public class ProductUniNativeChannel {
    // BasicMessageChannel
    private final static String PRICE_MODE = "com.didi.flutter.uni_api.ProductUniNative.isPriceMode";

    // PriceMode
    public static void register(BinaryMessenger messenger, PriceModeProvider provider) {
        BasicMessageChannel<Object> channel0 = new BasicMessageChannel<>(messenger, PRICE_MODE, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            channel0.setMessageHandler((message, reply) -> {handlePriceMode(provider, message, reply);});
        } else {
            channel0.setMessageHandler(null);
        }
    }

    /**
     * Replies with the boolean under "result"; a thrown Error or RuntimeException yields a map with
     * an error entry instead.
     */
    private static void handlePriceMode(PriceModeProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            // The message content is not used. A non-map message throws ClassCastException here
            // and produces the error reply.
            Map<String, Object> msg = (Map<String, Object>) message;
            boolean result = provider.isPriceMode();

            resp.put("result", result);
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
        // The error map carries the thrown object's toString as "message", its simple class name
        // as "code", and a null "details".
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
