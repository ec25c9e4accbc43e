/*
 * Exposes a CybeNoHandler to Dart over four basic message channels that use the standard message
 * codec. registerCybeNoChannels attaches one static dispatcher to each channel, and each
 * dispatcher casts the incoming message to a Map, reads its arguments and calls the matching
 * handler method. Three dispatchers pass a callback and reply only when the handler invokes it, so
 * the Dart call stays pending until then. The sync dispatcher replies right after its call. An
 * Error or RuntimeException thrown while decoding or calling gets an immediate reply with an
 * "error" string and no result.
 */
package app.cybeno;

import app.messaging2.ChannelHelper;
import listenmodeldata.CybeNo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a CybeNoHandler to four message channels. Each reply is a map whose "result" key
 * holds the handler's value.
 */
public class CybeNoChannelHandler {
    /**
     * Reads menuId and asks the handler for the flag. The reply map is created here, but
     * replyWithBoolean fills it and sends it when the handler calls back.
     */
    private static void handleGetItemNewFlag(CybeNoHandler handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            // A missing menuId key becomes an empty string, while a key mapped to null passes
            // null. A non-string value throws ClassCastException and takes the error path.
            String menuIdValue = (inputMap.containsKey("menuId") ? (String) inputMap.get("menuId") : "");
            handler.getItemNewFlag(menuIdValue, data -> replyWithBoolean(wrapped, callback, data));
        } catch(Error | RuntimeException e) {
            // The message is "error: " followed by the exception's toString, which holds its class
            // name and message.
            wrapped.put("error", new StringBuilder().append("error: ").append(e).toString());
            callback.reply(wrapped);
        }
    }

    /**
     * Reads nothing from the message, so a null message still reaches the handler. The reply waits
     * for the handler's string callback.
     */
    private static void handleRequestListenData(CybeNoHandler handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            handler.requestListenModeData(data -> replyWithString(wrapped, callback, data));
        } catch(Error | RuntimeException e) {
            wrapped.put("error", new StringBuilder().append("error: ").append(e).toString());
            callback.reply(wrapped);
        }
    }

    /**
     * Each of menuId, menuStatus and menuValue defaults to an empty string when its key is absent.
     * The reply carries whatever string the handler passes back.
     */
    private static void handleSubmitListenInfo(CybeNoHandler handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            String menuIdValue = (inputMap.containsKey("menuId") ? (String) inputMap.get("menuId") : "");
            String menuStatusValue = (inputMap.containsKey("menuStatus") ? (String) inputMap.get("menuStatus") : "");
            String menuValueValue = (inputMap.containsKey("menuValue") ? (String) inputMap.get("menuValue") : "");
            handler.submitListenModeInfo(menuIdValue, menuStatusValue, menuValueValue, data -> replyWithMenuResult(wrapped, callback, data));
        } catch(Error | RuntimeException e) {
            wrapped.put("error", new StringBuilder().append("error: ").append(e).toString());
            callback.reply(wrapped);
        }
    }

    /**
     * Unlike the other dispatchers, this one is synchronous. It replies exactly once, after the
     * try block, with either a null result or the error string.
     */
    private static void handleSysListenData(CybeNoHandler handler, Object message, BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map inputMap = (Map) message;
            // A value that is not a Map throws ClassCastException here and comes back as an error.
            Map modelWrapperMap = (Map) inputMap.get("modelWrapper");
            // A missing "modelWrapper" key passes null to the handler. A present key is converted
            // with CybeNo.fromMap, even when its value is null.
            CybeNo modelWrapperValue = (inputMap.containsKey("modelWrapper") ? CybeNo.fromMap(modelWrapperMap) : null);
            handler.syncCybeNo(modelWrapperValue);
            wrapped.put("result", null);
        } catch(Error | RuntimeException e) {
            wrapped.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        callback.reply(wrapped);
    }

    /**
     * Passing a null handler clears the message handler on each of the four channels instead,
     * which detaches them all.
     */
    public static void registerCybeNoChannels(BinaryMessenger binaryMessenger, final CybeNoHandler cybeNoHandler) {
        BasicMessageChannel<Object> messageChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.CybeNoUniNative.requestListenModeData", new StandardMessageCodec());
        if(cybeNoHandler != null) {
            // Called once per channel with the same handler, so it runs four times for each
            // non-null registration.
            ChannelHelper.register(cybeNoHandler);
            messageChannel.setMessageHandler(
                (message, reply) -> handleRequestListenData(cybeNoHandler, message, reply));
        } else {
            messageChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel2 = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.CybeNoUniNative.submitListenModeInfo", new StandardMessageCodec());
        if(cybeNoHandler != null) {
            ChannelHelper.register(cybeNoHandler);
            messageChannel2.setMessageHandler(
                (message, reply) -> handleSubmitListenInfo(cybeNoHandler, message, reply));
        } else {
            messageChannel2.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel3 = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.CybeNoUniNative.getItemNewFlag", new StandardMessageCodec());
        if(cybeNoHandler != null) {
            ChannelHelper.register(cybeNoHandler);
            messageChannel3.setMessageHandler(
                (message, reply) -> handleGetItemNewFlag(cybeNoHandler, message, reply));
        } else {
            messageChannel3.setMessageHandler(null);
        }
        BasicMessageChannel<Object> messageChannel4 = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.CybeNoUniNative.sysListenModeData", new StandardMessageCodec());
        if(cybeNoHandler != null) {
            ChannelHelper.register(cybeNoHandler);
            messageChannel4.setMessageHandler(
                (message, reply) -> handleSysListenData(cybeNoHandler, message, reply));
        } else {
            messageChannel4.setMessageHandler(null);
        }
    }

    /**
     * Shared by the callback lambdas. It stores the handler's value under "result" and sends the
     * map, so each call from the handler sends a reply.
     */
    private static void replyWithBoolean(Map wrapped, BasicMessageChannel.Reply callback, Boolean data) {
        wrapped.put("result", data);
        callback.reply(wrapped);
    }

    /**
     * Same body as replyWithBoolean; it carries the string from submitListenModeInfo.
     */
    private static void replyWithMenuResult(Map wrapped, BasicMessageChannel.Reply callback, String data) {
        wrapped.put("result", data);
        callback.reply(wrapped);
    }

    private static void replyWithString(Map wrapped, BasicMessageChannel.Reply callback, String data) {
        wrapped.put("result", data);
        callback.reply(wrapped);
    }
}
