/*
 * Routes two Flutter channels, order detail success and failure, to an OrderDetailCallback.
 * register installs one handler per channel. Each handler reads named fields from the message map,
 * using "" for a missing string and an empty map for a missing mapParams. It then invokes the
 * callback and replies. A reply holding "result" mapped to null marks success. An empty map marks
 * a caught Error or RuntimeException, which is also logged under the tag OrderDetailUniNative.
 */
package order.detail.uni;

import app.messaging2.ChannelHelper;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailUniNative {

    private static void handleSuccess(final OrderDetailCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String fuc_succOids = (String)(args.containsKey("succOids") ? args.get("succOids") : "");
            String fuc_servingOrderModelJsonStr = (String)(args.containsKey("servingOrderModelJsonStr") ? args.get("servingOrderModelJsonStr") : "");
            String fuc_scene = (String)(args.containsKey("scene") ? args.get("scene") : "");
            // A fresh HashMap is built for each message that lacks mapParams, so no default map is
            // shared between calls. A present value that is not a map fails the cast and ends in
            // the catch.
            Map<String, Object> fuc_mapParams = (Map<String, Object>)(args.containsKey("mapParams") ? args.get("mapParams") : new HashMap<String, Object>());
            api.onSuccess(fuc_succOids, fuc_servingOrderModelJsonStr, fuc_scene, fuc_mapParams);
            // Storing null still adds the key, which lets the Dart side tell a completed void call
            // from a failed one whose reply lacks "result".
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException e) {
            // the error is logged; the reply is sent without a result
            Log.e("OrderDetailUniNative", "onGetOrderDetailSuccess failed", e);
        }
        reply.reply(wrapped);
    }

    /**
     * Uses the same unpacking and reply rules as handleSuccess, with oid in place of the success
     * fields and a log message naming the failure channel.
     */
    private static void handleFail(final OrderDetailCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String fuc_scene = (String)(args.containsKey("scene") ? args.get("scene") : "");
            String fuc_oid = (String)(args.containsKey("oid") ? args.get("oid") : "");
            Map<String, Object> fuc_mapParams = (Map<String, Object>)(args.containsKey("mapParams") ? args.get("mapParams") : new HashMap<String, Object>());
            api.onFail(fuc_scene, fuc_oid, fuc_mapParams);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException e) {
            // the error is logged; the reply is sent without a result
            Log.e("OrderDetailUniNative", "onGetOrderDetailFail failed", e);
        }
        reply.reply(wrapped);
    }

    /**
     * A null api unregisters both handlers. Otherwise ChannelHelper.register receives the api once
     * per channel, twice in all, and calling this again replaces earlier handlers.
     */
    public static void register(BinaryMessenger binaryMessenger, final OrderDetailCallback api) {
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.FetchOrderDetailUniNative.onGetOrderDetailSuccess", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleSuccess(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.FetchOrderDetailUniNative.onGetOrderDetailFail", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleFail(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
