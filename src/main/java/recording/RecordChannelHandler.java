/*
 * Exposes a RecordApi to Dart over twelve basic message channels that use the standard message
 * codec. registerRecordChannels attaches one static dispatcher to each channel. Each dispatcher
 * casts the message to a Map, reads any arguments and calls one RecordApi method. It replies
 * synchronously, exactly once, with a map holding "result", or holding "error" with
 * buildErrorMap's output when an Error or RuntimeException is thrown. Methods whose outcome comes
 * separately get a sender built from the messenger and the request's "callback" string; their
 * reply carries a null result, and the real value goes through the sender over the shared callback
 * channel.
 */
package recording;

import app.messaging2.ChannelHelper;
import recorddata.PermissionState;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a RecordApi to twelve message channels. Replies are maps holding "result", or "error"
 * built by buildErrorMap.
 */
public class RecordChannelHandler {
    /**
     * Reads nothing from the message, so a null message casts without error and still reaches
     * backToHome. A successful call replies with a null result.
     */
    private static void handleBackToHome(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            handler.backToHome();
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            // The catch replies and then returns early, so the reply after the try block is not
            // sent a second time.
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * Replies at once with a null result; the order list reaches Dart separately, through the
     * ListCallbackSender's onEvent under the given callback name.
     */
    private static void handleGetAllRecordOrder(BinaryMessenger binaryMessenger, RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a Map fails this cast with ClassCastException and gets an
            // error map instead of reaching the api.
            Map inputMap = (Map) message;
            // No default here: a missing "callback" key gives a null callback name, which the
            // sender then puts into every event map.
            String callbackValue = (String) inputMap.get("callback");
            handler.getAllRecordOrder(new RecordApi.ListCallbackSender(binaryMessenger, callbackValue));
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * The handler's list is returned directly as the result, and the standard codec can write its
     * Long elements.
     */
    private static void handleGetOrderStateForRecordEnabled(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            wrapped.put("result", handler.getOrderStateForRecordEnabled());
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * Serves the grantedRecordPermission channel. It calls grantRecordPermission and reports
     * success as a null result.
     */
    private static void handleGrantedRecordPermission(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            handler.grantRecordPermission();
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * The boolean is boxed so that it can be stored in the reply map.
     */
    private static void handleIsAllowManualRecord(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            wrapped.put("result", Boolean.valueOf(handler.isAllowManualRecord()));
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * Same query pattern as handleIsAllowManualRecord, but the catch falls through to the single
     * reply after the try block instead of returning early.
     */
    private static void handleIsRecording(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            wrapped.put("result", Boolean.valueOf(handler.isRecording()));
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            StringBuilder append = new StringBuilder().append("error: ").append(e);
        }
        callback.reply(wrapped);
    }

    /**
     * A null PermissionState becomes a null result; otherwise the result is the map that toMap
     * builds.
     */
    private static void handlePermissionState(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            PermissionState permissionStateValue = handler.getPermissionState();
            wrapped.put("result", permissionStateValue != null ? permissionStateValue.toMap() : null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            StringBuilder append = new StringBuilder().append("error: ").append(e);
        }
        callback.reply(wrapped);
    }

    /**
     * Registers a listener under the request's tag; its events go through a StringCallbackSender
     * built from the messenger and the "callback" name.
     */
    private static void handleRegisterRecordListener(BinaryMessenger binaryMessenger, RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            // A missing tag becomes an empty string, the same default
            // handleUnregisterRecordListener uses. So a register and an unregister that both omit
            // the tag refer to the same key.
            String tagValue = (inputMap.containsKey("tag") ? (String) inputMap.get("tag") : "");
            // Unlike the tag, the callback name has no default and is null when absent.
            String callbackValue = (String) inputMap.get("callback");
            handler.registerRecordListener(tagValue, new RecordApi.StringCallbackSender(binaryMessenger, callbackValue));
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * Same query pattern as handleIsRecording, replying once after the try block.
     */
    private static void handleShouldShowRationale(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            wrapped.put("result", Boolean.valueOf(handler.shouldShowRecordPermissionRationale()));
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            StringBuilder append = new StringBuilder().append("error: ").append(e);
        }
        callback.reply(wrapped);
    }

    /**
     * The immediate reply only confirms that startRecord returned; the flag arrives through the
     * callback channel.
     */
    private static void handleStartRecord(BinaryMessenger binaryMessenger, RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            String callbackValue = (String) inputMap.get("callback");
            // A new sender is created for each call, so each startRecord request keeps its own
            // callback name.
            handler.startRecord(new RecordApi.FlagCallbackSender(binaryMessenger, callbackValue));
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * Mirrors handleStartRecord for stopping, with a BooleanCallbackSender carrying the outcome.
     */
    private static void handleStopRecord(BinaryMessenger binaryMessenger, RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            String callbackValue = (String) inputMap.get("callback");
            handler.stopRecord(new RecordApi.BooleanCallbackSender(binaryMessenger, callbackValue));
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * A non-string tag throws ClassCastException and comes back as an error map.
     */
    private static void handleUnregisterRecordListener(RecordApi handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            handler.unregisterRecordListener(inputMap.containsKey("tag") ? (String) inputMap.get("tag") : "");
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", buildErrorMap(e));
            callback.reply(wrapped);
            StringBuilder append = new StringBuilder().append("error: ").append(e);
            return;
        }
        callback.reply(wrapped);
    }

    /**
     * A null recordApi clears the handler on every one of the twelve channels, which detaches the
     * whole API.
     */
    public static void registerRecordChannels(BinaryMessenger binaryMessenger, final RecordApi recordApi) {
        BasicMessageChannel<Object> messageChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.isAllowManualRecord", new StandardMessageCodec());
        if(recordApi != null) {
            // Called again for every channel, so a non-null api is passed to
            // ChannelHelper.register twelve times.
            ChannelHelper.register(recordApi);
            messageChannel.setMessageHandler(
                (message, reply) -> handleIsAllowManualRecord(recordApi, message, reply));
        } else {
            messageChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel2 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.isRecording", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel2.setMessageHandler(
                (message, reply) -> handleIsRecording(recordApi, message, reply));
        } else {
            messageChannel2.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel3 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.getPermissionState", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel3.setMessageHandler(
                (message, reply) -> handlePermissionState(recordApi, message, reply));
        } else {
            messageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel4 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.shouldShowRecordPermissionRationale", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel4.setMessageHandler(
                (message, reply) -> handleShouldShowRationale(recordApi, message, reply));
        } else {
            messageChannel4.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel5 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.grantedRecordPermission", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel5.setMessageHandler(
                (message, reply) -> handleGrantedRecordPermission(recordApi, message, reply));
        } else {
            messageChannel5.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel6 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.startRecord", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            // The lambda also captures the messenger, so the dispatcher can build a callback
            // sender for this request.
            messageChannel6.setMessageHandler(
                (message, reply) -> handleStartRecord(binaryMessenger, recordApi, message, reply));
        } else {
            messageChannel6.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel7 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.stopRecord", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel7.setMessageHandler(
                (message, reply) -> handleStopRecord(binaryMessenger, recordApi, message, reply));
        } else {
            messageChannel7.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel8 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.registerRecordListener", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel8.setMessageHandler(
                (message, reply) -> handleRegisterRecordListener(binaryMessenger, recordApi, message, reply));
        } else {
            messageChannel8.setMessageHandler(null);
        }
        // This channel name spells unRegisterRecordListener with a capital R, and Dart must use
        // exactly that name.
        BasicMessageChannel<Object> messageChannel9 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.unRegisterRecordListener", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel9.setMessageHandler(
                (message, reply) -> handleUnregisterRecordListener(recordApi, message, reply));
        } else {
            messageChannel9.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel10 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.getAllRecordOrder", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel10.setMessageHandler(
                (message, reply) -> handleGetAllRecordOrder(binaryMessenger, recordApi, message, reply));
        } else {
            messageChannel10.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel11 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.backToHome", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel11.setMessageHandler(
                (message, reply) -> handleBackToHome(recordApi, message, reply));
        } else {
            messageChannel11.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel12 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.RecordUniNative.getOrderStateForRecordEnabled", new StandardMessageCodec());
        if(recordApi != null) {
            ChannelHelper.register(recordApi);
            messageChannel12.setMessageHandler(
                (message, reply) -> handleGetOrderStateForRecordEnabled(recordApi, message, reply));
        } else {
            messageChannel12.setMessageHandler(null);
        }
    }

    // Error payload returned to the Dart side under the "error" key.
    private static Map<String, Object> buildErrorMap(Throwable throwable) {
        // Example: an IllegalStateException with message "busy" gives message
        // "java.lang.IllegalStateException: busy" and code "IllegalStateException". The details
        // entry is always null.
        Map<String, Object> result = new HashMap<>();
        result.put("message", throwable.toString());
        result.put("code", throwable.getClass().getSimpleName());
        result.put("details", null);
        return result;
    }
}
