/*
 * Connects Flutter to a TripEndHandler. setUp opens one BasicMessageChannel per operation, and
 * each handler casts the message to a map, fills missing keys with defaults, calls the handler and
 * replies with a map holding "result" or "error". The void operations reply as soon as the call
 * returns. The four callback operations leave the reply to the callback and reply directly only
 * when the call throws. Passing a null api clears every channel's handler.
 */
package tripend.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class TripEndUniNativeChannel {

    /**
     * Shapes the error Flutter receives: toString as message, the simple class name as code, and
     * null details; e.g. a non-String oid yields code "ClassCastException".
     */
    private static Map<String, Object> buildErrorMap(Throwable error) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", error.toString());
        errorMap.put("code", error.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }

    /**
     * The four reply helpers are identical: each puts the callback's Boolean, null included, under
     * "result" in the handler's map and sends that map.
     */
    private static void replyCompareResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply, Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }

    private static void replyEnterResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply, Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }

    private static void replyCheckResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply, Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }

    private static void replyQuitResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply, Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }

    /**
     * Reads oid and destRemainNum, using "" and 0 for absent keys, then replies once with a null
     * result or with the error map.
     */
    private static void handleFinishOrderSuccess(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a map throws ClassCastException here, and a null message
            // throws NullPointerException at containsKey; the catch answers both.
            Map<String, Object> inputMap = (Map<String, Object>) message;
            final String oid;
            // The test is for the key, not the value: a key present with a null value gives a null
            // oid, not the "" default.
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            } else {
                oid = "";
            }
            final long destRemainNum;
            if (inputMap.containsKey("destRemainNum")) {
                // StandardMessageCodec delivers small Dart ints as Integer and large ones as Long,
                // so the value is read as a Number; e.g. Integer 2 becomes 2L. A present null
                // throws and is answered with the error map.
                destRemainNum = ((Number) inputMap.get("destRemainNum")).longValue();
            } else {
                destRemainNum = 0;
            }

            api.handleFinishOrder(oid, destRemainNum);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            new StringBuilder().append("error: ").append(exception);
        }
        // Reached after either path, so this handler always sends exactly one reply.
        reply.reply(wrapped);
    }

    /**
     * The reply is sent when the handler calls back; if enterSerialOrder throws, Flutter gets the
     * error map at once.
     */
    private static void handleEnterSerialOrder(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            // Starts as "" so an absent key gives an empty id; a present null value is passed on
            // as null.
            String oid = "";
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            }
            // The lambda captures wrapped and reply, so the reply can be sent after this method
            // has returned, whenever the handler calls success.
            api.enterSerialOrder(oid, result -> replyEnterResult(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            // There is no reply after the try block in this handler, so the catch must send it
            // itself.
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
        }
    }

    /**
     * A missing isSerial means false. A present but null value throws on unboxing and is
     * answered with the error map.
     */
    private static void handleQuitFinishScene(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            String oid = "";
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            }
            boolean isSerial = false;
            if (inputMap.containsKey("isSerial")) {
                // The cast accepts only a Boolean; any other type, e.g. the integer 1, throws
                // ClassCastException and is answered with the error map.
                isSerial = (boolean) inputMap.get("isSerial");
            }

            // The reply waits for quitFinishScene to call success with its Boolean.
            api.quitFinishScene(oid, isSerial, result -> replyQuitResult(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
        }
    }

    /**
     * Like the other callback-based handlers, this one replies on failure, sending the error map
     * in place of waiting for the callback.
     */
    private static void handleCheckOnTheWayDestination(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            // An absent oid becomes ""; a present null is passed on unchanged.
            String oid = "";
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            }

            // No reply is sent from here on success; replyCheckResult sends it when the handler
            // calls back.
            api.checkOnTheWayDestination(oid, result -> replyCheckResult(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
        }
    }

    /**
     * Replies with a null result, or with the error map on failure.
     */
    private static void handleEndOff(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            // Assigned once in either branch, with "" for a missing key.
            final String oid;
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            } else {
                oid = "";
            }
            api.endOff(oid);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            new StringBuilder().append("error: ").append(exception);
        }
        // Sent on both the success and the error path.
        reply.reply(wrapped);
    }

    /**
     * Sends a null result, or the error map if startOff throws.
     */
    private static void handleStartOff(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The map is cast but never read, so a message that is not a map still gets the error
            // map, and startOff is not called.
            Map<String, Object> inputMap = (Map<String, Object>) message;
            api.startOff();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            new StringBuilder().append("error: ").append(exception);
        }
        reply.reply(wrapped);
    }

    /**
     * Sends a null result, or the error map if exitServing throws.
     */
    private static void handleExitServing(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // Same as startOff: only the cast can fail before exitServing runs.
            Map<String, Object> inputMap = (Map<String, Object>) message;
            api.exitServing();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            new StringBuilder().append("error: ").append(exception);
        }
        reply.reply(wrapped);
    }

    /**
     * Missing codes become empty strings before they are compared. The reply waits on the callback;
     * if the compare throws, the error map is sent instead.
     */
    private static void handleComparePinCode(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            final String inputCode;
            if (inputMap.containsKey("inputCode")) {
                // A present value that is not a String, e.g. the integer 1234, throws
                // ClassCastException and gets the error map.
                inputCode = (String) inputMap.get("inputCode");
            } else {
                inputCode = "";
            }
            final String passengerCode;
            if (inputMap.containsKey("passengerCode")) {
                passengerCode = (String) inputMap.get("passengerCode");
            } else {
                passengerCode = "";
            }
            // Both codes are passed as received; e.g. inputCode "1234" with no passengerCode
            // becomes ("1234", ""), and the outcome is whatever Boolean the handler returns
            // through success.
            api.comparePinCode(inputCode, passengerCode, result -> replyCompareResult(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            reply.reply(wrapped);
            new StringBuilder().append("error: ").append(exception);
        }
    }

    /**
     * On failure the reply carries the "error" entry, as endOff's does.
     */
    private static void handleRemoveSerialOrderIntercept(final TripEndHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            final String oid;
            if (inputMap.containsKey("oid")) {
                oid = (String) inputMap.get("oid");
            } else {
                oid = "";
            }
            // A null result is put only after this call returns normally.
            api.removeSerialOrderIntercept(oid);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", buildErrorMap(exception));
            new StringBuilder().append("error: ").append(exception);
        }
        reply.reply(wrapped);
    }

    /** Sets up an instance of `TripEndHandler` to handle messages through the `binaryMessenger`. */
    public static void setUp(BinaryMessenger binaryMessenger, TripEndHandler api) {
        {
            // Each block opens a channel named by the shared prefix plus an operation; the Dart
            // side must use the same names, e.g. messages on the handleFinishOrderSuccess channel
            // reach handleFinishOrder.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.handleFinishOrderSuccess", new StandardMessageCodec());
            // A null api clears this channel's handler, so later messages on it no longer reach
            // native code.
            if (api != null) {
                // register is called once per channel with the same api, nine times in all.
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleFinishOrderSuccess(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // Callback-based: the reply waits for success.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.checkOnTheWayDestination", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleCheckOnTheWayDestination(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // Void operation: the reply follows the call at once.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.endOff", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleEndOff(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.startOff", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleStartOff(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.exitServing", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleExitServing(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // Callback-based, like checkOnTheWayDestination.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.comparePinCode", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleComparePinCode(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.removeSerialOrderIntercept", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleRemoveSerialOrderIntercept(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // The channel name ends in enterSerialOrderIfNeed while the handler method is
            // enterSerialOrder; Dart must use the name given here.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.enterSerialOrderIfNeed", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleEnterSerialOrder(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            // Last of the nine channels; callback-based, like enterSerialOrder.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "com.didi.flutter.uni_api.TripEndUniNative.quitFinishScene", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleQuitFinishScene(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

}
