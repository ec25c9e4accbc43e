/*
 * Connects three Flutter BasicMessageChannels to a ToastHandler, one channel per toast kind.
 * register creates each channel on the given messenger with StandardMessageCodec and installs a
 * handler that reads the "msg" argument, calls the matching handler method and replies with a map
 * holding either "result" or "error". Passing a null handler removes the message handlers from all
 * three channels instead.
 */
package toast.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ToastUniNative {

    private static void handleShowToast(ToastHandler api, Object arguments, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) arguments;
            // A missing "msg" key gives "", but a key mapped to null passes null on; a null or
            // non-map message, or a non-string msg, throws inside the try and becomes an error
            // reply.
            String msgArg = (String) (args.containsKey("msg") ? args.get("msg") : "");
            api.showToast(msgArg);
            // Success still carries the "result" key, mapped to null, so the caller can tell it
            // apart from an error reply.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // The text is "error: " plus the exception's toString, e.g. new
            // IllegalStateException("boom") gives "error: java.lang.IllegalStateException: boom".
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // Called once per message, whether the handler succeeded or failed.
        reply.reply(wrapped);
    }

    private static void handleShowSuccessToast(ToastHandler api, Object arguments, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) arguments;
            String msgArg = (String) (args.containsKey("msg") ? args.get("msg") : "");
            api.showSuccessToast(msgArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    private static void handleShowFailToast(ToastHandler api, Object arguments, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) arguments;
            String msgArg = (String) (args.containsKey("msg") ? args.get("msg") : "");
            api.showFailToast(msgArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    public static void register(BinaryMessenger binaryMessenger, ToastHandler api) {
        {
            // A new channel object is made on each register call; the name string is what ties it
            // to the matching Flutter-side channel.
            BasicMessageChannel channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "com.didi.flutter.uni_api.ToastUniNative.showToast",
                            new StandardMessageCodec());
            if (api != null) {
                // Runs once per channel, so one non-null handler is passed to
                // ChannelHelper.register three times.
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> {
                    handleShowToast(api, message, reply);
                });
            } else {
                // A null handler clears this channel's message handler, detaching any earlier
                // registration under the same name.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "com.didi.flutter.uni_api.ToastUniNative.showSuccessToast",
                            new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> {
                    handleShowSuccessToast(api, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "com.didi.flutter.uni_api.ToastUniNative.showFailToast",
                            new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> {
                    handleShowFailToast(api, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
