/*
 * Connects three Flutter message channels to a PickupDestinationListener. registerChannels binds
 * each channel name to a handler that decodes the map message with StandardMessageCodec, reads its
 * arguments with defaults, calls the listener and replies. Every reply is a map holding either a
 * null "result" or an "error" string. With a null listener, each channel's handler is cleared
 * instead.
 */
package flutter.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ChangePickupDestinationChannel {

    /**
     * A missing changeType becomes 0 and a missing oid becomes "". A reply is always sent. On
     * success it holds a null "result" entry; after an exception, the error text under "error".
     */
    private static void handleUpdateMapSctx(final PickupDestinationListener api, Object message, final BasicMessageChannel.Reply<Object> callback) {
        // Reply map, filled with exactly one of "result" or "error" before it is sent.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a Map throws ClassCastException, and a null message throws
            // NullPointerException at containsKey; both end in an error reply.
            Map<String, Object> map = (Map) message;
            // A non-numeric value throws ClassCastException, which the catch turns into an error
            // reply.
            Long changeType = map.containsKey("changeType") ? ((Number) map.get("changeType")).longValue() : 0l;
            // Only a missing key yields ""; a key mapped to null passes null on to the listener.
            String oid = map.containsKey("oid") ? (String) map.get("oid") : "";
            api.updateMapSctx(changeType, oid);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // Sent outside the try, so it runs on both the success path and the error path.
        callback.reply(wrapped);
    }

    /**
     * A missing jsonString becomes "". A non-string value fails the cast and produces an error
     * reply.
     */
    private static void handleShowPickupFloatWindow(final PickupDestinationListener api, Object message, final BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> map = (Map) message;
            String jsonString = map.containsKey("jsonString") ? (String) map.get("jsonString") : "";
            api.showPickupFloatWindow(jsonString);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        callback.reply(wrapped);
    }

    /**
     * Reads jsonString, defaulting to "", and isWaypoints before calling the listener.
     */
    private static void handleShowDestinationFloatWindow(final PickupDestinationListener api, Object message, final BasicMessageChannel.Reply<Object> callback) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> map = (Map) message;
            String jsonString = map.containsKey("jsonString") ? (String) map.get("jsonString") : "";
            // A missing isWaypoints becomes false. An explicit null would throw during unboxing
            // and produce an error reply.
            Boolean isWaypoints = map.containsKey("isWaypoints") ? (Boolean) map.get("isWaypoints") : false;
            api.showDestinationFloatWindow(jsonString, isWaypoints);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        callback.reply(wrapped);
    }

    /**
     * A non-null api is captured by all three handlers, which stay active until registerChannels
     * is called again with null.
     */
    public static void registerChannels(BinaryMessenger binaryMessenger, PickupDestinationListener api) {
        // The channel name must equal the one used on the Flutter side, or messages never reach
        // this handler.
        BasicMessageChannel<Object> updateMapSctx = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ChangePickupDestinationUniNative.updateMapSctx", new StandardMessageCodec());
        if (api != null) {
            // Called before each of the three handlers is set, so a non-null api is passed to it
            // three times per registerChannels call.
            ChannelHelper.register(api);
            updateMapSctx.setMessageHandler((message, reply) -> handleUpdateMapSctx(api, message, reply));
        } else {
            // A null handler unregisters the channel, so messages on this name are no longer
            // dispatched here.
            updateMapSctx.setMessageHandler(null);
        }
        BasicMessageChannel<Object> showChangePickupFloatWindow = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ChangePickupDestinationUniNative.showChangePickupFloatWindow", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            showChangePickupFloatWindow.setMessageHandler((message, reply) -> handleShowPickupFloatWindow(api, message, reply));
        } else {
            showChangePickupFloatWindow.setMessageHandler(null);
        }
        BasicMessageChannel<Object> showChangeDestinationFloatWindow = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ChangePickupDestinationUniNative.showChangeDestinationFloatWindow", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            showChangeDestinationFloatWindow.setMessageHandler((message, reply) -> handleShowDestinationFloatWindow(api, message, reply));
        } else {
            showChangeDestinationFloatWindow.setMessageHandler(null);
        }
    }
}
