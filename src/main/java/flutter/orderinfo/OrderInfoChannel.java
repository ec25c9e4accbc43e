/*
 * Connects four Flutter BasicMessageChannels, one per OrderInfoProvider query, to a provider
 * supplied at registration. registerHandlers builds each channel with a StandardMessageCodec and
 * installs a lambda that routes incoming messages to the matching handle method. Each handler
 * calls one provider method and replies with a map holding either a result key or an error key
 * built by buildErrorMap. Passing a null provider clears the handlers on all four channels
 * instead. The handlers share no state beyond the captured provider.
 */
package flutter.orderinfo;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the OrderInfoUniNative message handlers that answer Flutter with data from an {@link OrderInfoProvider}.
 */
public class OrderInfoChannel {

    /** Replies to an isSerial message with the provider's result or an error map. */
    private static void handleIsSerial(OrderInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // A fresh map is built for each message, and exactly one of result or error is put into it
        // before replying.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A non-Map message makes this cast throw ClassCastException, which the catch turns
            // into an error reply before the provider is ever called.
            Map args = (Map) message;
            wrapped.put("result", api.isSerial());
        } catch (Error | RuntimeException exception) {
            // Because Error is caught as well as RuntimeException, even an Error thrown by the
            // provider still reaches reply.reply below.
            wrapped.put("error", buildErrorMap(exception));
            String ignore = "error: " + exception;
        }
        // This runs on both paths, so every message gets exactly one reply.
        reply.reply(wrapped);
    }

    /** Replies to a getOrderStatus message with the provider's result or an error map. */
    private static void handleGetOrderStatus(OrderInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // getOrderStatus returns a primitive long, which is boxed to Long in the map.
            wrapped.put("result", api.getOrderStatus());
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            String ignore = "error: " + exception;
        }
        reply.reply(wrapped);
    }

    /** Replies to an isServing message with the provider's result or an error map. */
    private static void handleIsServing(OrderInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            wrapped.put("result", api.isServing());
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            String ignore = "error: " + exception;
        }
        reply.reply(wrapped);
    }

    /** Replies to a getServingOrderId message with the provider's result or an error map. */
    private static void handleGetServingOrderId(OrderInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // A null order id is stored as a null result rather than as an error.
            wrapped.put("result", api.getServingOrderId());
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            String ignore = "error: " + exception;
        }
        reply.reply(wrapped);
    }

    /** Sets up an instance of `OrderInfoProvider` to handle messages through the `binaryMessenger`. */
    public static void registerHandlers(BinaryMessenger binaryMessenger, OrderInfoProvider api) {
        {
            // Messages reach this handler only on this exact channel name, so renaming it
            // disconnects the matching Flutter caller.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.OrderInfoUniNative.isSerial", new StandardMessageCodec());
            if (api != null) {
                // ChannelHelper.register receives the same provider once per channel block, so
                // four times per registerHandlers call.
                ChannelHelper.register(api);
                channel.setMessageHandler(
                        (message, reply) -> handleIsSerial(api, message, reply));
            } else {
                // Setting a null handler detaches any earlier provider from this channel.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderInfoUniNative.getOrderStatus", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler(
                        (message, reply) -> handleGetOrderStatus(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderInfoUniNative.isServing", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler(
                        (message, reply) -> handleIsServing(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderInfoUniNative.getServingOrderId", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler(
                        (message, reply) -> handleGetServingOrderId(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * Builds the error payload: message comes from toString, code from the simple class name, and
     * details is present with a null value. For example, an IllegalStateException("x") gives
     * message "java.lang.IllegalStateException: x" and code "IllegalStateException".
     */
    private static Map<String, Object> buildErrorMap(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }

}
