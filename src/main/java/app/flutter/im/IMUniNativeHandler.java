package app.flutter.im;

import app.messaging2.ChannelHelper;

import im.passenger.PassengerInfo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds each IM channel name to a handler that calls the given api. Passing null clears every
 * handler instead.
 */
public class IMUniNativeHandler {

    public static void registerChannels(BinaryMessenger messenger, final IMNativeApi api) {
        BasicMessageChannel<Object> getUnreadMessageCount = new BasicMessageChannel<Object>(messenger, "com.didi.flutter.uni_api.IMUniNative.getUnreadMessageCount", new StandardMessageCodec());
        if (api != null) {
            // The api is registered again for each channel, six times per call in total.
            ChannelHelper.register(api);
            getUnreadMessageCount.setMessageHandler((message, reply) -> {
                IMUniNativeHandler.handleGetUnreadCount(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)getUnreadMessageCount).setMessageHandler(null);
        }

        BasicMessageChannel<Object> startPassengerChat = new BasicMessageChannel<Object>(messenger, "com.didi.flutter.uni_api.IMUniNative.startPassengerChat", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            startPassengerChat.setMessageHandler((message, reply) -> {
                handleStartPassengerChat(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)startPassengerChat).setMessageHandler(null);
        }

        BasicMessageChannel<Object> closeIm = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.IMUniNative.closeIm", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            closeIm.setMessageHandler((message, reply) -> {
                handleCloseIm(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)closeIm).setMessageHandler(null);
        }

        BasicMessageChannel<Object> closeServingOrderIM = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.IMUniNative.closeServingOrderIM", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            closeServingOrderIM.setMessageHandler((message, reply) -> {
                handleCloseServingOrderIm(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)closeServingOrderIM).setMessageHandler(null);
        }

        BasicMessageChannel<Object> callPhone = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.IMUniNative.callPhone", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            callPhone.setMessageHandler((message, reply) -> {
                handleCallPhone(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)callPhone).setMessageHandler(null);
        }

        BasicMessageChannel<Object> callWithVirtualPhone = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.IMUniNative.callWithVirtualPhone", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            callWithVirtualPhone.setMessageHandler((message, reply) -> {
                handleCallWithVirtualPhone(api, message, reply);
            });
        } else {
            ((BasicMessageChannel)callWithVirtualPhone).setMessageHandler(null);
        }
    }

    /**
     * The reply is sent when the api invokes the callback. On an exception the error is replied
     * at once under "error", so the Flutter side gets an answer.
     */
    private static void handleGetUnreadCount(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // A missing "oid" key becomes an empty string. A present non-string value throws
            // ClassCastException and is caught below.
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            Map imEntityMap = (Map)(args.containsKey("imEntity") ? args.get("imEntity") : null);
            IMNativeApi.LongCallback<Long> result = (unreadNum) -> IMUniNativeHandler.replyWithCount(error, reply, unreadNum);
            // PassengerInfo.fromMap is called whenever the key exists, even when its value is null.
            api.getUnreadMessageCount2(oidArg, args.containsKey("imEntity") ? PassengerInfo.fromMap(imEntityMap) : null, result);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);
            String errorMsg = "error: " + exception;
            return;
        }
    }

    /**
     * Replies once with a map holding "result" on success or "error" on failure.
     */
    private static void handleStartPassengerChat(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            Map imEntityMap = (Map)(args.containsKey("imEntity") ? args.get("imEntity") : null);
            api.startPassengerChat(oidArg, args.containsKey("imEntity") ? PassengerInfo.fromMap(imEntityMap) : null);
                error.put("result", null);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);

            String errorMsg = "error: " + exception;
            return;
        }

        reply.reply(error);
    }

    /**
     * The closeIm channel name routes to api.queryIm, not to api.closeIm.
     */
    private static void handleCloseIm(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            Map imEntityMap = (Map)(args.containsKey("imEntity") ? args.get("imEntity") : null);
            api.queryIm(oidArg, args.containsKey("imEntity") ? PassengerInfo.fromMap(imEntityMap) : null);
                error.put("result", null);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);

            String errorMsg = "error: " + exception;
            return;
        }

        reply.reply(error);
    }

    /**
     * The closeServingOrderIM channel routes to api.closeIm, which takes only the order id.
     */
    private static void handleCloseServingOrderIm(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            api.closeIm(oidArg);
                error.put("result", null);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);

            String errorMsg = "error: " + exception;
            return;
        }

        reply.reply(error);
    }

    /**
     * The callPhone channel routes to api.sendText with phone, oid and sid, in that order.
     */
    private static void handleCallPhone(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String phoneArg = (String)(args.containsKey("phone") ? args.get("phone") : "");
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            String sidArg = (String)(args.containsKey("sid") ? args.get("sid") : "");
            api.sendText(phoneArg, oidArg, sidArg);
                error.put("result", null);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);

            String errorMsg = "error: " + exception;
            return;
        }

        reply.reply(error);
    }

    /**
     * The arguments are passed as virPhone, phone, oid and sid, into the interface parameters
     * snumber, virNumber, oid and traceId.
     */
    private static void handleCallWithVirtualPhone(final IMNativeApi api, final Object message, final BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> error = new HashMap<String, Object>();

        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String virPhoneArg = (String)(args.containsKey("virPhone") ? args.get("virPhone") : "");
            String phoneArg = (String)(args.containsKey("phone") ? args.get("phone") : "");
            String oidArg = (String)(args.containsKey("oid") ? args.get("oid") : "");
            String sidArg = (String)(args.containsKey("sid") ? args.get("sid") : "");
            api.callWithVirtualPhone(virPhoneArg, phoneArg, oidArg, sidArg);
                error.put("result", null);
        } catch (Error | RuntimeException exception) {
            error.put("error", buildErrorMap(exception));
            reply.reply(error);

            String errorMsg = "error: " + exception;
            return;
        }

        reply.reply(error);
    }

    /**
     * Builds the error payload: the full toString goes under "message", the simple class name
     * under "code", and "details" is always null.
     */
    private static Map<String, Object> buildErrorMap(Throwable throwable) {
        Map<String, Object> errorMap = new HashMap<String, Object>();

        errorMap.put("message", throwable.toString());
        errorMap.put("code", throwable.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }

    /**
     * Puts the count under "result" in the shared map and replies once.
     */
    private static void replyWithCount(final Map<String, Object> error, final BasicMessageChannel.Reply<Object> reply, Long unreadNum) {
        error.put("result", unreadNum);
        reply.reply(error);
    }
}
