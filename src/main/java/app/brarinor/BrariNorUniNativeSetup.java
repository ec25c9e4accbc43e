/*
 * Connects Flutter message channels to a BrariNorUniNative implementation. setUp opens six
 * channels on the given messenger, each using StandardMessageCodec. Each channel gets a handler
 * that reads the incoming map, fills in a default for any missing key and calls the matching
 * interface method. Every reply is a map: "result" on success, or "error" holding errorToMap's
 * output when the call throws an Error or RuntimeException. The four one-way methods reply as soon
 * as the call returns, with a null result, while the two callback methods reply only when the
 * implementation calls success.
 */
package app.brarinor;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wires each BrariNorUniNative method to a named message channel; some channel names differ from
 * the method names.
 */
public class BrariNorUniNativeSetup {
    /**
     * The error payload keeps the throwable's toString as "message" and its simple class name as
     * "code", so an IllegalStateException gives code "IllegalStateException". "details" is always
     * null.
     */
    private static Map<String, Object> errorToMap(Throwable th) {
        HashMap hashMap = new HashMap();
        hashMap.put("message", th.toString());
        hashMap.put("code", th.getClass().getSimpleName());
        hashMap.put("details", null);
        return hashMap;
    }

    private static void handleEnterServingFlow(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            // A null message casts to null and then fails at containsKey with
            // NullPointerException, and a non-map message fails with ClassCastException. Both are
            // caught, so the caller still gets an error reply.
            Map args = (Map) message;
            // A missing "oid" becomes "". A present value that is not a String throws
            // ClassCastException and is answered with an error.
            brariNorUniNative.enterServingFlow(args.containsKey("oid") ? (String) args.get("oid") : "");
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    // The reply is sent from the callback; if the call itself fails, an error reply is sent.
    private static void handleRequestOrderDetail(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // Both missing keys default to "". The map created above is handed to the callback, so
            // on success the reply holds only the string the implementation passes to success.
            brariNorUniNative.requestOrderDetail(args.containsKey("oid") ? (String) args.get("oid") : "", args.containsKey("orderJsonStr") ? (String) args.get("orderJsonStr") : "", orderDetail -> replyOrderDetail(hashMap, reply, orderDetail));
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            reply.reply(hashMap);
            // The error text is built but never logged.
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
    }

    /**
     * This is the only path that sends a success reply for requestOrderDetail. If the
     * implementation never calls success, the caller receives no answer.
     */
    private static void replyOrderDetail(Map map, BasicMessageChannel.Reply reply, String orderDetail) {
        map.put("result", orderDetail);
        reply.reply(map);
    }

    private static void handleSyncTripMatchLimit(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // The codec can deliver a whole number as Integer or Long, so the value is read
            // through Number. For example, 5 sent as a small int arrives as Integer 5 and is
            // passed as 5L. A missing key passes 0.
            brariNorUniNative.syncTripMatchLimit(args.containsKey("tripLimit") ? ((Number) args.get("tripLimit")).longValue() : 0L);
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    private static void handleSyncOidList(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // The list is passed on as received, and its elements are not checked to be Strings
            // here. A missing key passes a new empty list.
            brariNorUniNative.syncOidList(args.containsKey("oidList") ? (List) args.get("oidList") : new ArrayList<>());
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    /**
     * Failures here are reported as an error in the reply.
     */
    private static void handleSetBargainDialogShowing(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // A missing isShowing means false; a non-Boolean value throws and gets an error reply.
            brariNorUniNative.setBargainDialogShowing(args.containsKey("isShowing") ? ((Boolean) args.get("isShowing")).booleanValue() : false);
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    // The reply is sent from the callback; if the call itself fails, an error reply is sent.
    private static void handleIsVisibleBrariNorPage(BrariNorUniNative brariNorUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            // The content of the message is not used, but a non-map message still throws
            // ClassCastException here and gets an error reply.
            Map args = (Map) message;
            brariNorUniNative.isVisibleBrariNorPage(visible -> replyVisible(hashMap, reply, visible));
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            reply.reply(hashMap);
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
    }

    private static void replyVisible(Map map, BasicMessageChannel.Reply reply, Boolean visible) {
        // The Boolean is stored as given, so a null passed to success is sent as a null result.
        map.put("result", visible);
        reply.reply(map);
    }

    /**
     * For each channel, a non-null implementation is registered with ChannelHelper and then
     * installed as the handler. Passing null clears the handler on all six channels, which is how
     * the bridge is torn down.
     */
    public static void setUp(BinaryMessenger binaryMessenger, BrariNorUniNative brariNorUniNative) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.enterServingFlow", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel.setMessageHandler((message, reply) -> handleEnterServingFlow(brariNorUniNative, message, reply));
        } else {
            channel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel1 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.requestOrderDetail", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel1.setMessageHandler((message, reply) -> handleRequestOrderDetail(brariNorUniNative, message, reply));
        } else {
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel2 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.syncTripMatchLimit", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel2.setMessageHandler((message, reply) -> handleSyncTripMatchLimit(brariNorUniNative, message, reply));
        } else {
            channel2.setMessageHandler(null);
        }
        // This channel's name differs from its method: messages on syncTripMatchingOidList are
        // routed to syncOidList.
        BasicMessageChannel<Object> channel3 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.syncTripMatchingOidList", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel3.setMessageHandler((message, reply) -> handleSyncOidList(brariNorUniNative, message, reply));
        } else {
            channel3.setMessageHandler(null);
        }
        // Messages on isDisplayBargainDialog are routed to setBargainDialogShowing.
        BasicMessageChannel<Object> channel4 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.isDisplayBargainDialog", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel4.setMessageHandler((message, reply) -> handleSetBargainDialogShowing(brariNorUniNative, message, reply));
        } else {
            channel4.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel5 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BrariNorUniNative.isVisibleBrariNorPage", new StandardMessageCodec());
        if (brariNorUniNative != null) {
            ChannelHelper.register(brariNorUniNative);
            channel5.setMessageHandler((message, reply) -> handleIsVisibleBrariNorPage(brariNorUniNative, message, reply));
        } else {
            channel5.setMessageHandler(null);
        }
    }
}
