/*
 * Connects five fixed Flutter message channels, each using StandardMessageCodec, to an
 * IncomeCardNative implementation. register installs one handler per channel when nativeApi is
 * non-null and sets a null handler on all five when it is null. Each handler calls one native
 * method and replies with a map whose "result" entry is null, except the version switch, whose
 * reply waits for the native callback. Errors and runtime exceptions thrown while handling are
 * caught; the four immediate handlers then reply with an empty map.
 */
package flutter.incomecard;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class IncomeCardChannel {

    /**
     * Passing null detaches: every channel gets a null handler, so nothing more is dispatched to a
     * previous implementation.
     */
    public static void register(BinaryMessenger binaryMessenger, final IncomeCardNative nativeApi) {
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel(
                    binaryMessenger, "com.didi.flutter.uni_api.IncomeCardUniNative.pushIncomeCardPage", new StandardMessageCodec());
            if (nativeApi != null) {
                // ChannelHelper.register receives the same nativeApi once per channel, five times
                // per register call.
                ChannelHelper.register(nativeApi);
                channel.setMessageHandler((message, reply) -> handlePush(nativeApi, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel(
                    binaryMessenger, "com.didi.flutter.uni_api.IncomeCardUniNative.incomeCardPageDidPop", new StandardMessageCodec());
            if (nativeApi != null) {
                ChannelHelper.register(nativeApi);
                channel.setMessageHandler((message, reply) -> handlePop(nativeApi, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel(
                    binaryMessenger, "com.didi.flutter.uni_api.IncomeCardUniNative.incomeCardPageDidChangeFrame", new StandardMessageCodec());
            if (nativeApi != null) {
                ChannelHelper.register(nativeApi);
                channel.setMessageHandler((message, reply) -> handleChangeFrame(nativeApi, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel(
                    binaryMessenger, "com.didi.flutter.uni_api.IncomeCardUniNative.incomeCardDidComplete", new StandardMessageCodec());
            if (nativeApi != null) {
                ChannelHelper.register(nativeApi);
                channel.setMessageHandler((message, reply) -> handleComplete(nativeApi, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel(
                    binaryMessenger, "com.didi.flutter.uni_api.IncomeCardUniNative.switchHomeVersionEnum", new StandardMessageCodec());
            if (nativeApi != null) {
                ChannelHelper.register(nativeApi);
                channel.setMessageHandler((message, reply) -> handleSwitchVersion(nativeApi, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }


    private static void handlePush(IncomeCardNative nativeApi, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The cast throws for a message that is not a map, which is caught below; args itself
            // is not used by push.
            Map<String, Object> args = (Map<String, Object>) message;
            nativeApi.push();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // 出错时不回传错误信息
        }
        // Sent on both paths: {"result": null} after push returns, or an empty map when it threw.
        reply.reply(wrapped);
    }

    private static void handlePop(IncomeCardNative nativeApi, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            nativeApi.onPop();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // 出错时不回传错误信息
        }
        reply.reply(wrapped);
    }

    private static void handleChangeFrame(IncomeCardNative nativeApi, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // Absent keys default to 0.0; a present value that is null or not a Double throws
            // inside the try, so changeFrame is skipped and the reply is an empty map. For example
            // {"width": 320.0} calls changeFrame(320.0, 0.0).
            double width = args.containsKey("width") ? (Double) args.get("width") : 0.0;
            double height = args.containsKey("height") ? (Double) args.get("height") : 0.0;
            nativeApi.changeFrame(width, height);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // 出错时不回传错误信息
        }
        reply.reply(wrapped);
    }

    private static void handleComplete(IncomeCardNative nativeApi, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            nativeApi.complete();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // 出错时不回传错误信息
        }
        reply.reply(wrapped);
    }

    private static void handleSwitchVersion(IncomeCardNative nativeApi, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // The reply is sent from the callback, when the native side supplies a version, not
            // before this method returns.
            nativeApi.switchHomeVersion(newVerison -> {
                replyResult(wrapped, reply, newVerison);
            });
        } catch (Error | RuntimeException exception) {
            // 出错时不回传错误信息
        }
    }


    /**
     * Puts the version string under "result" in the captured map and sends that map as the
     * channel's reply.
     */
    private static void replyResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply, String newVerison) {
        wrapped.put("result", newVerison);
        reply.reply(wrapped);
    }
}
