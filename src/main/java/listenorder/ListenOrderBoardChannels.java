/*
 * Connects Flutter to a ListenOrderBoardApi implementation. registerHandlers creates one
 * BasicMessageChannel with a StandardMessageCodec for each api method and routes incoming messages
 * to a private reply method. That method unpacks the argument map, calls the api and answers with
 * a map holding either "result" or "error". Seventeen handlers reply as soon as the call returns;
 * the two Pre handlers give the api a callback and reply only when it fires. No state is kept
 * between calls, since every handler builds its own reply map.
 */
package listenorder;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds every ListenOrderBoardApi method to its own Flutter BasicMessageChannel. Every handler
 * follows the same pattern. The message is read as a Map, and missing keys fall back to "" or
 * false. A present key with a null String value is passed through as null. A present key with a
 * null Boolean value throws on unboxing, and that exception is replied under "error".
 */
public class ListenOrderBoardChannels {
    // The reply is sent from the callback once the result is available.
    private static void replyStriveOrderSuccessPre(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        // Created before the try so that the callback lambda and the catch block write into the
        // same map, and that map is the one sent to Flutter.
        Map wrapped = new HashMap();
        try {
            // A null message passes this cast and then fails at args.containsKey with a
            // NullPointerException, which the catch turns into an error reply.
            Map args = (Map) message;
            api.handleStriveOrderSuccessPre(args.containsKey("succOids") ? (String) args.get("succOids") : "", args.containsKey("bocStvOrdModelJsonStr") ? (String) args.get("bocStvOrdModelJsonStr") : "", args.containsKey("drvPullOrderModelJsonStr") ? (String) args.get("drvPullOrderModelJsonStr") : "", result -> replyWithResultMap(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            // Throwable.toString gives the class name, plus the message when there is one, so a
            // null message yields text starting with "error: java.lang.NullPointerException".
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
            // The reply has to be sent here on failure, because the normal reply path lives only
            // inside the callback.
            reply.reply(wrapped);
        }
    }

    /**
     * Takes no arguments, but the message is still cast to Map. A non-Map message therefore fails
     * with a ClassCastException before the api is called, while a null message passes the cast and
     * the call goes ahead.
     */
    private static void replyStriveOrderFailedOrCancel(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onStriveOrderFailedOrCancel();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // The reply is sent whether or not the call threw. On success the map holds "result"
        // mapped to null. On failure it holds the error text under "error".
        reply.reply(wrapped);
    }

    /**
     * Forwards oid and isTimeoutRefuse to sendBocRefusePush. For example, {"oid": "42"} with no
     * flag calls sendBocRefusePush("42", false), while {"oid": "42", "isTimeoutRefuse": "yes"}
     * fails the Boolean cast and replies with an error without calling the api.
     */
    private static void replySendBocRefusePush(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.sendBocRefusePush(args.containsKey("oid") ? (String) args.get("oid") : "", args.containsKey("isTimeoutRefuse") ? ((Boolean) args.get("isTimeoutRefuse")).booleanValue() : false);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Same no-argument pattern as replyStriveOrderFailedOrCancel: the message must be a Map or
     * null, and any Error or RuntimeException from onStriveBtnClick is reported under "error".
     */
    private static void replyStriveBtnClick(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onStriveBtnClick();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * No-argument handler; the reply {"result": null} is built only after
     * onBocRouteToOrderRefusePage returns, so Flutter hears back only once the api method has
     * finished.
     */
    private static void replyBocRouteToOrderRefusePage(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onBocRouteToOrderRefusePage();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Forwards "text" to sendBargainFailMsgToMsgCenter. An absent key sends "" and a key mapped to
     * null sends null, so the implementation can receive either.
     */
    private static void replySendBargainFailMsg(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.sendBargainFailMsgToMsgCenter(args.containsKey("text") ? (String) args.get("text") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Forwards "exitReason". The reply is sent only after exitListenOrderPage returns, so any work
     * the api does synchronously there is finished before Flutter receives it.
     */
    private static void replyExitListenOrderPage(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.exitListenOrderPage(args.containsKey("exitReason") ? (String) args.get("exitReason") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Forwards drvPullOrderModelJsonStr exactly as received; nothing here parses or checks the
     * JSON, so any parsing is left to the api.
     */
    private static void replySendAutoBidNoWaitPassengerOrder(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.sendAutoBidNoWaitPassengerOrder(args.containsKey("drvPullOrderModelJsonStr") ? (String) args.get("drvPullOrderModelJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Reads the Boolean isNeedCdCloseOrderFilter. A missing key gives false and
     * {"isNeedCdCloseOrderFilter": true} gives true. A non-Boolean value, such as the number 1,
     * throws a ClassCastException and is reported as an error.
     */
    private static void replyBeginPullOrderFilter(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.beginPullOrderFilter(args.containsKey("isNeedCdCloseOrderFilter") ? ((Boolean) args.get("isNeedCdCloseOrderFilter")).booleanValue() : false);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * No-argument counterpart of replyBeginPullOrderFilter. The handlers keep no filter state of
     * their own, so every begin and end call goes straight to the api.
     */
    private static void replyEndPullOrderFilter(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.endPullOrderFilter();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Forwards "oid" to clearPullOrderApolloCache; a missing oid reaches the api as "" rather than
     * null.
     */
    private static void replyClearPullOrderApolloCache(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.clearPullOrderApolloCache(args.containsKey("oid") ? (String) args.get("oid") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves the channel ending in onPullorderForceOffline, whose name differs from the api method
     * onForceOfflinePullOrder, and forwards "orderJsonStr".
     */
    private static void replyPullOrderForceOffline(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onForceOfflinePullOrder(args.containsKey("orderJsonStr") ? (String) args.get("orderJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves the channel ending in syncDPullOrderAccepterDriverData and forwards its single
     * "jsonStr" key to syncAccepterDriverData.
     */
    private static void replySyncAccepterDriverData(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.syncAccepterDriverData(args.containsKey("jsonStr") ? (String) args.get("jsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Synchronous counterpart of replyHandleAutoAcceptOrdersPre. It reads the same three keys, but
     * the api returns nothing and Flutter gets {"result": null} right after the call.
     */
    private static void replyHandleAutoAcceptOrders(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            // Arguments are read left to right. If pushJsonStr holds a non-String, the
            // ClassCastException comes after oid and queryStatusJsonStr were read but before the
            // api is called.
            api.handleAutoAcceptOrders(args.containsKey("oid") ? (String) args.get("oid") : "", args.containsKey("queryStatusJsonStr") ? (String) args.get("queryStatusJsonStr") : "", args.containsKey("pushJsonStr") ? (String) args.get("pushJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Binds or unbinds all 19 channels in one pass. With a non-null api, each block calls
     * ChannelHelper.register(api) and then installs a handler, so register runs once per channel
     * for the same api. With a null api, each channel's handler is set to null, which detaches any
     * handler earlier installed under that name on the messenger. Calling this again with another
     * api replaces the handlers, since a channel name holds one handler at a time.
     */
    public static void registerHandlers(BinaryMessenger messenger, ListenOrderBoardApi api) {
        // Channel names must match the names the Flutter side sends on exactly. Several of them
        // differ from the Java method they route to, so renaming only one side breaks delivery.
        BasicMessageChannel openListenOrderPageChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.openListenOrderPage", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            openListenOrderPageChannel.setMessageHandler((message, reply) -> replyOpenListenOrderPage(api, message, reply));
        } else {
            openListenOrderPageChannel.setMessageHandler(null);
        }
        BasicMessageChannel openServingPageChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.openServingPage", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            openServingPageChannel.setMessageHandler((message, reply) -> replyOpenServingPage(api, message, reply));
        } else {
            openServingPageChannel.setMessageHandler(null);
        }
        BasicMessageChannel exitListenOrderPageChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.exitListenOrderPage", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            exitListenOrderPageChannel.setMessageHandler((message, reply) -> replyExitListenOrderPage(api, message, reply));
        } else {
            exitListenOrderPageChannel.setMessageHandler(null);
        }
        BasicMessageChannel beginPullOrderFilterChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.beginPullOrderFilter", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            beginPullOrderFilterChannel.setMessageHandler((message, reply) -> replyBeginPullOrderFilter(api, message, reply));
        } else {
            beginPullOrderFilterChannel.setMessageHandler(null);
        }
        BasicMessageChannel endPullOrderFilterChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.endPullOrderFilter", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            endPullOrderFilterChannel.setMessageHandler((message, reply) -> replyEndPullOrderFilter(api, message, reply));
        } else {
            endPullOrderFilterChannel.setMessageHandler(null);
        }
        BasicMessageChannel clearPullOrderApolloCacheChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.clearPullOrderApolloCache", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            clearPullOrderApolloCacheChannel.setMessageHandler((message, reply) -> replyClearPullOrderApolloCache(api, message, reply));
        } else {
            clearPullOrderApolloCacheChannel.setMessageHandler(null);
        }
        BasicMessageChannel pullOrderForceOfflineChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.onPullorderForceOffline", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            pullOrderForceOfflineChannel.setMessageHandler((message, reply) -> replyPullOrderForceOffline(api, message, reply));
        } else {
            pullOrderForceOfflineChannel.setMessageHandler(null);
        }
        BasicMessageChannel syncAccepterDriverDataChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.syncDPullOrderAccepterDriverData", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            syncAccepterDriverDataChannel.setMessageHandler((message, reply) -> replySyncAccepterDriverData(api, message, reply));
        } else {
            syncAccepterDriverDataChannel.setMessageHandler(null);
        }
        BasicMessageChannel handleAutoAcceptOrdersChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.handleAutoAcceptOrders", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            handleAutoAcceptOrdersChannel.setMessageHandler((message, reply) -> replyHandleAutoAcceptOrders(api, message, reply));
        } else {
            handleAutoAcceptOrdersChannel.setMessageHandler(null);
        }
        // Pre channel: the handler set here replies from the api's callback rather than after the
        // call returns.
        BasicMessageChannel handleAutoAcceptOrdersPreChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.handleAutoAcceptOrdersPre", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            handleAutoAcceptOrdersPreChannel.setMessageHandler((message, reply) -> replyHandleAutoAcceptOrdersPre(api, message, reply));
        } else {
            handleAutoAcceptOrdersPreChannel.setMessageHandler(null);
        }
        // The channel string spells the view name as showSerialBargainWatingView, unlike the api
        // method. The string is what Flutter addresses, so it is kept exactly as written.
        BasicMessageChannel showSerialBargainWaitingViewChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.showSerialBargainWatingView", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            showSerialBargainWaitingViewChannel.setMessageHandler((message, reply) -> replyShowSerialBargainWaitingView(api, message, reply));
        } else {
            showSerialBargainWaitingViewChannel.setMessageHandler(null);
        }
        BasicMessageChannel handleStriveOrderSuccessChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.handleStriveOrderSuccess", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            handleStriveOrderSuccessChannel.setMessageHandler((message, reply) -> replyHandleStriveOrderSuccess(api, message, reply));
        } else {
            handleStriveOrderSuccessChannel.setMessageHandler(null);
        }
        // Registered separately from handleStriveOrderSuccess above, so Flutter picks the
        // immediate variant or the callback variant by channel name.
        BasicMessageChannel handleStriveOrderSuccessPreChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.handleStriveOrderSuccessPre", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            handleStriveOrderSuccessPreChannel.setMessageHandler((message, reply) -> replyStriveOrderSuccessPre(api, message, reply));
        } else {
            handleStriveOrderSuccessPreChannel.setMessageHandler(null);
        }
        BasicMessageChannel onStriveOrderFailedOrCancelChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.onStriveOrderFailedOrCancel", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            onStriveOrderFailedOrCancelChannel.setMessageHandler((message, reply) -> replyStriveOrderFailedOrCancel(api, message, reply));
        } else {
            onStriveOrderFailedOrCancelChannel.setMessageHandler(null);
        }
        BasicMessageChannel sendBocRefusePushChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.sendBocRefusePush", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            sendBocRefusePushChannel.setMessageHandler((message, reply) -> replySendBocRefusePush(api, message, reply));
        } else {
            sendBocRefusePushChannel.setMessageHandler(null);
        }
        BasicMessageChannel onStriveBtnClickChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.onStriveBtnClick", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            onStriveBtnClickChannel.setMessageHandler((message, reply) -> replyStriveBtnClick(api, message, reply));
        } else {
            onStriveBtnClickChannel.setMessageHandler(null);
        }
        BasicMessageChannel onBocRouteToOrderRefusePageChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.onBocRouteToOrderRefusePage", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            onBocRouteToOrderRefusePageChannel.setMessageHandler((message, reply) -> replyBocRouteToOrderRefusePage(api, message, reply));
        } else {
            onBocRouteToOrderRefusePageChannel.setMessageHandler(null);
        }
        BasicMessageChannel sendBargainFailMsgToMsgCenterChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.sendBargainFailMsgToMsgCenter", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            sendBargainFailMsgToMsgCenterChannel.setMessageHandler((message, reply) -> replySendBargainFailMsg(api, message, reply));
        } else {
            sendBargainFailMsgToMsgCenterChannel.setMessageHandler(null);
        }
        BasicMessageChannel sendAutoBidNoWaitPassengerOrderChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniNative.sendAutoBidNoWaitPassengerOrder", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            sendAutoBidNoWaitPassengerOrderChannel.setMessageHandler((message, reply) -> replySendAutoBidNoWaitPassengerOrder(api, message, reply));
        } else {
            sendAutoBidNoWaitPassengerOrderChannel.setMessageHandler(null);
        }
    }

    /**
     * Reads isXMLVersion and orderJsonStr. For example, {"orderJsonStr": "{}"} calls
     * openListenOrderPage(false, "{}") and {"isXMLVersion": true} calls openListenOrderPage(true,
     * ""). The Boolean is evaluated first, so a null isXMLVersion throws before orderJsonStr is
     * read.
     */
    private static void replyOpenListenOrderPage(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.openListenOrderPage(args.containsKey("isXMLVersion") ? ((Boolean) args.get("isXMLVersion")).booleanValue() : false, args.containsKey("orderJsonStr") ? (String) args.get("orderJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Forwards "orderJsonStr" to openServingPage and replies {"result": null} once it returns.
     */
    private static void replyOpenServingPage(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.openServingPage(args.containsKey("orderJsonStr") ? (String) args.get("orderJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    // The reply is sent from the callback once the result is available.
    private static void replyHandleAutoAcceptOrdersPre(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            // As with the strive-success pre call, the reply is sent only when the api invokes the
            // callback. If this line throws, the catch replies with the error.
            api.handleAutoAcceptOrdersPre(args.containsKey("oid") ? (String) args.get("oid") : "", args.containsKey("queryStatusJsonStr") ? (String) args.get("queryStatusJsonStr") : "", args.containsKey("pushJsonStr") ? (String) args.get("pushJsonStr") : "", result -> replyWithResultMapPre(wrapped, reply, result));
        } catch (Error | RuntimeException exception) {
            // An error reply is sent from here because on success the reply is sent only inside
            // the callback.
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
            reply.reply(wrapped);
        }
    }

    /**
     * Reads "orderJson", not "orderJsonStr" like the page handlers, so a sender using the other
     * key gets "" passed to showSerialBargainWaitingView.
     */
    private static void replyShowSerialBargainWaitingView(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.showSerialBargainWaitingView(args.containsKey("orderJson") ? (String) args.get("orderJson") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Synchronous strive-success handler. It reads the same three keys as
     * replyStriveOrderSuccessPre but replies {"result": null} as soon as handleStriveOrderSuccess
     * returns.
     */
    private static void replyHandleStriveOrderSuccess(ListenOrderBoardApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.handleStriveOrderSuccess(args.containsKey("succOids") ? (String) args.get("succOids") : "", args.containsKey("bocStvOrdModelJsonStr") ? (String) args.get("bocStvOrdModelJsonStr") : "", args.containsKey("drvPullOrderModelJsonStr") ? (String) args.get("drvPullOrderModelJsonStr") : "");
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Completes a strive-success Pre reply by storing the api's map under "result" and sending
     * wrapped. Every value inside that map must be a type StandardMessageCodec can encode, such as
     * String, Boolean, numbers, lists or maps. A null map is sent as {"result": null}.
     */
    private static void replyWithResultMap(Map wrapped, BasicMessageChannel.Reply reply, Map sendResult) {
        wrapped.put("result", sendResult);
        reply.reply(wrapped);
    }

    /**
     * Same steps as replyWithResultMap, used by the auto-accept Pre handler; each time the
     * callback is invoked, one reply is sent.
     */
    private static void replyWithResultMapPre(Map wrapped, BasicMessageChannel.Reply reply, Map sendResult) {
        wrapped.put("result", sendResult);
        reply.reply(wrapped);
    }
}
