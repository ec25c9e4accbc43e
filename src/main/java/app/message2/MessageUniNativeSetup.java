package app.message2;

import app.messaging2.ChannelHelper;

import app.message5.MessageEntity;
import app.message5.MessageList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Wires each MessageUniNative method to its own named message channel and turns outcomes into
 * reply maps.
 */
public class MessageUniNativeSetup {
    /**
     * Builds the error entry with keys message, code and details; details is always null.
     */
    private static Map<String, Object> errorToMap(Throwable th) {
        HashMap hashMap = new HashMap();
        hashMap.put("message", th.toString());
        hashMap.put("code", th.getClass().getSimpleName());
        hashMap.put("details", null);
        return hashMap;
    }

    // The reply is sent from the callback; if the call itself fails, the error is replied at once.
    private static void handleGetAllMessageInfo(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        // Kept so the callback can fill and send it later.
        HashMap hashMap = new HashMap();
        try {
            // A non-Map message makes this cast throw, which is answered with an error reply.
            Map args = (Map) message;
            messageUniNative.getAllMessageInfo(messageList -> replyMessageList(hashMap, reply, messageList));
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            reply.reply(hashMap);
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
    }

    /**
     * Called once per callback invocation; calling the callback twice would reply twice with the
     * same map.
     */
    private static void replyMessageList(Map map, BasicMessageChannel.Reply reply, MessageList messageList) {
        // A null message list throws here, inside the callback, outside the handler's try.
        map.put("result", messageList.toMap());
        reply.reply(map);
    }

    /**
     * Passing null clears every handler on these channels instead of installing new ones.
     */
    public static void setUp(BinaryMessenger binaryMessenger, MessageUniNative messageUniNative) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.getAllMessageInfo", new StandardMessageCodec());
        if (messageUniNative != null) {
            // The same instance is registered once per channel, eight times in all.
            ChannelHelper.register(messageUniNative);
            channel.setMessageHandler((message, reply) -> handleGetAllMessageInfo(messageUniNative, message, reply));
        } else {
            channel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel1 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.getUnreadMsgCount", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel1.setMessageHandler((message, reply) -> handleGetUnreadMsgCount(messageUniNative, message, reply));
        } else {
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel2 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.itemClick", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel2.setMessageHandler((message, reply) -> handleItemClick(messageUniNative, message, reply));
        } else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel3 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.recordTextMsgRead", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel3.setMessageHandler((message, reply) -> handleRecordTextMsgRead(messageUniNative, message, reply));
        } else {
            channel3.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel4 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.onInit", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel4.setMessageHandler((message, reply) -> handleOnInit(messageUniNative, message, reply));
        } else {
            channel4.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel5 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.onDestroy", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel5.setMessageHandler((message, reply) -> handleOnDestroy(messageUniNative, message, reply));
        } else {
            channel5.setMessageHandler(null);
        }
        // The channel name ends in startVoic, so the sending side must use that exact spelling.
        BasicMessageChannel<Object> channel6 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.startVoic", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel6.setMessageHandler((message, reply) -> handleStartVoice(messageUniNative, message, reply));
        } else {
            channel6.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel7 = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MessageUniNative.stopVoice", new StandardMessageCodec());
        if (messageUniNative != null) {
            ChannelHelper.register(messageUniNative);
            channel7.setMessageHandler((message, reply) -> handleStopVoice(messageUniNative, message, reply));
        } else {
            channel7.setMessageHandler(null);
        }
    }

    /**
     * Replies with result holding the unread count; on failure the reply holds the error and no
     * result.
     */
    private static void handleGetUnreadMsgCount(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            // The cast still runs, so a non-Map message ends in an error reply.
            Map args = (Map) message;
            hashMap.put("result", Long.valueOf(messageUniNative.getUnreadMsgCount()));
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    /**
     * Replies with a null result on success; on failure the reply carries the error and no
     * result.
     */
    private static void handleItemClick(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // A message without the entity key passes null to itemClick.
            messageUniNative.itemClick(args.containsKey("entity") ? MessageEntity.fromMap((Map) args.get("entity")) : null);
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
     * Like its siblings, a failure here puts an error entry into the reply.
     */
    private static void handleRecordTextMsgRead(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // A missing entity key passes null to recordTextMsgRead.
            messageUniNative.recordTextMsgRead(args.containsKey("entity") ? MessageEntity.fromMap((Map) args.get("entity")) : null);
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
     * The message content is not used; only the cast to Map is checked.
     */
    private static void handleOnInit(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            messageUniNative.onInit();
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
     * Failures are answered with the error entry.
     */
    private static void handleOnDestroy(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            messageUniNative.onDestroy();
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    private static void handleStartVoice(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // A missing entity key passes null to startVoice.
            messageUniNative.startVoice(args.containsKey("entity") ? MessageEntity.fromMap((Map) args.get("entity")) : null);
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }

    private static void handleStopVoice(MessageUniNative messageUniNative, Object message, BasicMessageChannel.Reply reply) {
        HashMap hashMap = new HashMap();
        try {
            Map args = (Map) message;
            // A missing entity key passes null to stopVoice.
            messageUniNative.stopVoice(args.containsKey("entity") ? MessageEntity.fromMap((Map) args.get("entity")) : null);
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            hashMap.put("error", errorToMap(e));
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
        }
        reply.reply(hashMap);
    }
}
