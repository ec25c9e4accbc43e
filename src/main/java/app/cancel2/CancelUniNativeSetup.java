/*
 * Bridges Flutter basic message channels to a CancelUniNative implementation. setUp creates one
 * channel per interface method under a fixed name and attaches a lambda that routes each incoming
 * message to the matching private handler, or detaches the handlers when given null. Each handler
 * casts the message to a Map, reads named arguments with defaults for absent keys, calls the api,
 * and replies with a map holding either "result" or "error". wrapError turns a caught Error or
 * RuntimeException into the message/code/details map sent back. No state is kept between messages
 * beyond the handlers registered on the messenger.
 */
package app.cancel2;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class CancelUniNativeSetup {
    /**
     * Replies with a "result" holding the api's boolean. Absent keys fall back to "" for oid and
     * false for both flags. A flag key that is present but null throws NullPointerException on
     * unboxing and takes the error path, while a null oid is passed through as null.
     */
    private static void handleCancelOrderByDriver(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A null message makes containsKey throw NullPointerException, and a non-Map message
            // throws ClassCastException here; both are RuntimeExceptions, so the sender gets an
            // error reply rather than no reply.
            Map input = (Map) message;
            wrapped.put("result", api.cancelOrderByDriver(input.containsKey("oid") ? (String) input.get("oid") : "", input.containsKey("isForbidden") ? ((Boolean) input.get("isForbidden")).booleanValue() : false, input.containsKey("isSuccess") ? ((Boolean) input.get("isSuccess")).booleanValue() : false));
        } catch (Error | RuntimeException exception) {
            // The api call throws before "result" is stored, so the error reply carries only the
            // "error" key.
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            // Returning here keeps the final reply below from running, so each message is answered
            // once.
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleCancelOrderByPassenger(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map input = (Map) message;
            // Same defaulting as the driver handler: a missing oid becomes the empty string, so
            // the api can receive "" or, when the key maps to null, null.
            wrapped.put("result", api.cancelOrderByPassenger(input.containsKey("oid") ? (String) input.get("oid") : ""));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleExitBroadCard(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The input is unused, yet the cast still rejects a non-Map message with
            // ClassCastException; a null message passes because casting null succeeds.
            Map input = (Map) message;
            api.exitBroadCard();
            // Void operations still reply with an explicit null result, so the caller can tell
            // completion apart from an error.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleEndOff(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map input = (Map) message;
            // The codec may deliver an integer as Integer or Long depending on its size, so it is
            // read through Number; for example, an Integer 3 becomes 3L, and an absent key becomes
            // 0L.
            api.endOff(input.containsKey("type") ? ((Number) input.get("type")).longValue() : 0L);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleEndOffWithIntervene(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map input = (Map) message;
            // type follows the endOff rule; isOffRunningIntervene defaults to false when absent
            // and fails with NullPointerException when present but null.
            api.endOffWithIntervene(input.containsKey("type") ? ((Number) input.get("type")).longValue() : 0L, input.containsKey("isOffRunningIntervene") ? ((Boolean) input.get("isOffRunningIntervene")).booleanValue() : false);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetRunningOrder(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map input = (Map) message;
            // getRunningOrder returns nothing, so success is reported only as a null result and no
            // order data travels back in this reply.
            api.getRunningOrder();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleStopRecordByCancel(final CancelUniNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map input = (Map) message;
            // No arguments are read from the message, so any keys sent are ignored.
            api.stopRecordByCancel();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", wrapError(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
            return;
        }
        reply.reply(wrapped);
    }

    // Registers one handler per channel, or clears the handlers when api is null.
    public static void setUp(BinaryMessenger binaryMessenger, final CancelUniNative api) {
        // Each channel name ends in the interface method name and gets its own
        // StandardMessageCodec; the sender must use the same name and codec for its messages to
        // reach this handler.
        BasicMessageChannel<Object> cancelOrderByDriverChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.cancelOrderByDriver", new StandardMessageCodec());
        if (api != null) {
            // ChannelHelper.register is called with the same api before each of the seven handlers
            // is attached, so one setUp with a non-null api makes seven such calls.
            ChannelHelper.register(api);
            // setMessageHandler replaces any handler already on this channel name, so calling
            // setUp again with another api switches all seven channels to it.
            cancelOrderByDriverChannel.setMessageHandler((message, reply) -> {
                handleCancelOrderByDriver(api, message, reply);
            });
        } else {
            cancelOrderByDriverChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> cancelOrderByPassengerChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.cancelOrderByPassenger", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            cancelOrderByPassengerChannel.setMessageHandler((message, reply) -> {
                handleCancelOrderByPassenger(api, message, reply);
            });
        } else {
            cancelOrderByPassengerChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> exitBroadCardChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.exitBroadCard", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            exitBroadCardChannel.setMessageHandler((message, reply) -> {
                handleExitBroadCard(api, message, reply);
            });
        } else {
            exitBroadCardChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> endOffChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.endOff", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            endOffChannel.setMessageHandler((message, reply) -> {
                handleEndOff(api, message, reply);
            });
        } else {
            endOffChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> endOffWithInterveneChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.endOffWithIntervene", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            endOffWithInterveneChannel.setMessageHandler((message, reply) -> {
                handleEndOffWithIntervene(api, message, reply);
            });
        } else {
            endOffWithInterveneChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> getRunningOrderChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.getRunningOrder", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            getRunningOrderChannel.setMessageHandler((message, reply) -> {
                handleGetRunningOrder(api, message, reply);
            });
        } else {
            getRunningOrderChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> stopRecordByCancelChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.CancelUniNative.stopRecordByCancel", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            stopRecordByCancelChannel.setMessageHandler((message, reply) -> {
                handleStopRecordByCancel(api, message, reply);
            });
            // The last channel returns early on the non-null path, so the clearing call below runs
            // only when api is null.
            return;
        }
        stopRecordByCancelChannel.setMessageHandler(null);
    }

    /**
     * Converts a caught throwable into the error map; for example, new
     * IllegalStateException("busy") gives message "java.lang.IllegalStateException: busy" and code
     * "IllegalStateException".
     */
    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        // details is always null, so the message and code entries carry everything the caller
        // learns about the failure.
        errorMap.put("details", null);
        return errorMap;
    }
}
