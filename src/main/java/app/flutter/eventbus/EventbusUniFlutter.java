/*
 * Sends events from native code to Flutter over BasicMessageChannels that use
 * StandardMessageCodec. Each post method creates a channel for its own fixed name, packs its
 * arguments into a map and sends it. When Flutter answers, the matching static handler completes
 * the caller's ReplyCallback with null and never reads the reply. setMessenger must run before any
 * method that uses the stored messenger; the ...ToBinaryMessenger variant sends on the messenger
 * passed to it instead.
 */
package app.flutter.eventbus;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class EventbusUniFlutter {

    /**
     * Set by setMessenger and read by every sender except
     * postEventWithModelStringToBinaryMessenger.
     */
    private BinaryMessenger messenger;

    /**
     * For every sender in this class the completion value is a null Void.
     */
    public interface ReplyCallback<T> {
        void onComplete(T result);
    }

    public void postEvent(String key, ReplyCallback<Void> callback) {
        BasicMessageChannel channel = new BasicMessageChannel<>(
                messenger,
                "com.didi.flutter.uni_api.EventbusUniFlutter.postEvent",
                new StandardMessageCodec()
        );

        Map<String, Object> args = new HashMap<>();
        args.put("key", key);

        // The lambda runs when Flutter answers and forwards only the fact of completion.
        channel.send(args, reply -> onPostEventReply(callback, reply));
    }

    public void postEventWithModelString(String key, String modelString, ReplyCallback<Void> callback) {
        BasicMessageChannel channel = new BasicMessageChannel<>(
                messenger,
                "com.didi.flutter.uni_api.EventbusUniFlutter.postEventWithModelString",
                new StandardMessageCodec()
        );

        Map<String, Object> args = new HashMap<>();
        args.put("key", key);
        args.put("modelString", modelString);

        channel.send(args, reply -> onPostEventWithModelStringReply(callback, reply));
    }

    /**
     * Uses the given messenger rather than the field, so it does not depend on setMessenger having
     * been called.
     */
    public void postEventWithModelStringToBinaryMessenger(String key, String modelString, ReplyCallback<Void> callback, BinaryMessenger binaryMessenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(
                binaryMessenger,
                "com.didi.flutter.uni_api.EventbusUniFlutter.postEventWithModelStringToBinaryMessager",
                new StandardMessageCodec()
        );

        Map<String, Object> args = new HashMap<>();
        args.put("key", key);
        args.put("modelString", modelString);

        channel.send(args, reply -> onBinaryMessengerReply(callback, reply));
    }

    public void sendCommonPushWithModelString(long commonKey, String modelString, ReplyCallback<Void> callback) {
        BasicMessageChannel channel = new BasicMessageChannel<>(
                messenger,
                "com.didi.flutter.uni_api.EventbusUniFlutter.sendCommonPushWithModelString",
                new StandardMessageCodec()
        );

        Map<String, Object> args = new HashMap<>();
        // commonKey is boxed to a Long in the map; a null modelString is sent as a null value.
        args.put("commonKey", commonKey);
        args.put("modelString", modelString);

        channel.send(args, reply -> onCommonPushReply(callback, reply));
    }

    /**
     * Stores the messenger used by the other senders and passes this instance to
     * ChannelHelper.register.
     */
    public void setMessenger(BinaryMessenger binaryMessenger) {
        messenger = binaryMessenger;
        ChannelHelper.register(this);
    }

    /**
     * A null callback makes the reply a no-op; otherwise the callback completes with null whatever
     * Flutter replied.
     */
    private static void onPostEventReply(ReplyCallback<Void> callback, Object reply) {
        if (callback != null) {
            Void result = null;
            callback.onComplete(result);
        }
    }

    private static void onPostEventWithModelStringReply(ReplyCallback<Void> callback, Object reply) {
        if (callback != null) {
            Void result = null;
            callback.onComplete(result);
        }
    }

    private static void onBinaryMessengerReply(ReplyCallback<Void> callback, Object reply) {
        if (callback != null) {
            Void result = null;
            callback.onComplete(result);
        }
    }

    private static void onCommonPushReply(ReplyCallback<Void> callback, Object reply) {
        if (callback != null) {
            Void result = null;
            callback.onComplete(result);
        }
    }
}
