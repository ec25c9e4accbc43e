/*
 * Connects Flutter basic message channels to a ServingOrderListener. Each channel is named after
 * one listener method and uses StandardMessageCodec. registerChannels installs the handlers, or
 * clears them all when the listener is null. Each handler casts the message to a Map, reads its
 * one string argument if it has one, calls the listener and replies with a fresh map. A missing
 * key becomes an empty string, and a thrown Error or RuntimeException becomes a structured error
 * map.
 */
package dravitro.order;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds each ServingOrderListener method to its own message channel. Every handler replies exactly
 * once with a map: "result" on success, and "error" on failure.
 */
public class MessageRouter {
    /**
     * On failure this handler replies with an "error" entry built by errorToMap, so the caller
     * can tell a failure from a success.
     */
    private static void handleStateExit(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            // A non-Map message throws ClassCastException here. A null message passes the cast but
            // throws NullPointerException at containsKey. Both are caught and replied as errors.
            Map args = (Map) message;
            // A missing "state" key gives "". A key mapped to null passes null to the listener. A
            // non-String value throws ClassCastException and yields an error reply.
            String stateArg = args.containsKey("state") ?  (String) args.get("state") : "";
            listener.onServingOrderStateExit(stateArg);
            // result is set to null because the listener methods return nothing.
            wrapped.put("result", null);
        } catch (Error | RuntimeException error) {
            wrapped.put("error", errorToMap(error));
            new StringBuilder().append("error: ").append(error.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Same contract as handleStateExit, for "jsonStr": a failure yields an "error" entry.
     */
    private static void handleDataChanged(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            // Same rules as "state": a missing key gives "" and a non-String value gives an error
            // reply.
            String jsonStrArg = args.containsKey("jsonStr") ? (String) args.get("jsonStr") : "";
            listener.servingOrderDataDidChanged(jsonStrArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException error) {
            wrapped.put("error", errorToMap(error));
            new StringBuilder().append("error: ").append(error.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Same shape as handleDataChanged, but forwards "jsonStr" to updateOrderDetailData.
     */
    private static void handleUpdateOrderDetail(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            String jsonStrArg = args.containsKey("jsonStr") ? (String) args.get("jsonStr") : "";
            listener.updateOrderDetailData(jsonStrArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException error) {
            wrapped.put("error", errorToMap(error));
            new StringBuilder().append("error: ").append(error.toString()).toString();
        }
        reply.reply(wrapped);
    }


    /**
     * Like the handlers above, these add an "error" entry built by errorToMap, so the caller can
     * tell failure apart from success.
     */
    private static void handleEnterSendState(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            // No argument is read, but the cast still applies: a null message passes, while a
            // non-Map message gets an error reply without calling the listener.
            Map args = (Map) message;
            listener.enterSendState();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", errorToMap(exception));
            new StringBuilder().append("error: ").append(exception.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Takes no argument, like handleEnterSendState, and forwards to exitSendState.
     */
    private static void handleExitSendState(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            listener.exitSendState();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", errorToMap(exception));
            new StringBuilder().append("error: ").append(exception.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Takes no argument and forwards to updateMapForArrivePoint.
     */
    private static void handleUpdateMapForArrivePoint(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            listener.updateMapForArrivePoint();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", errorToMap(exception));
            new StringBuilder().append("error: ").append(exception.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Reads "oid"; a missing key sends "" to the listener unchanged.
     */
    private static void handleDeleteOrder(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            String oidArg = args.containsKey("oid") ? (String) args.get("oid") : "";
            listener.deleteOrder(oidArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", errorToMap(exception));
            new StringBuilder().append("error: ").append(exception.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Takes no argument and forwards to exitServing.
     */
    private static void handleExitServing(final ServingOrderListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map args = (Map) message;
            listener.exitServing();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", errorToMap(exception));
            new StringBuilder().append("error: ").append(exception.toString()).toString();
        }
        reply.reply(wrapped);
    }

    /**
     * Registers eight channels, one per listener method; the Flutter side must use the same names
     * and codec. With a listener, ChannelHelper.register is called once for each channel, so eight
     * times in total. With a null listener, each channel's handler is set to null, which removes
     * any handler installed earlier.
     */
    public static void registerChannels(BinaryMessenger binaryMessenger, final ServingOrderListener listener) {
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.onServingOrderStateExit", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleStateExit(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.servingOrderDataDidChanged", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleDataChanged(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.updateOrderDetailData", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleUpdateOrderDetail(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.enterSendState", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleEnterSendState(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.exitSendState", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleExitSendState(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.updateMapForArrivePoint", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleUpdateMapForArrivePoint(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.deleteOrder", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleDeleteOrder(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ServingOrderUniNative.exitServing", new StandardMessageCodec());
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleExitServing(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * code is the exception's simple class name, for example ClassCastException for a non-Map
     * message. message is its toString() and details is always null.
     */
    private static Map<String, Object> errorToMap(Throwable t) {
        Map<String, Object> error = new HashMap<>();
        error.put("message", t.toString());
        error.put("code", t.getClass().getSimpleName());
        error.put("details", null);
        return error;
    }
}
