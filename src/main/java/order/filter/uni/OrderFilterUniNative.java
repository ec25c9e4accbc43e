/*
 * Binds three Flutter channels to an OrderFilterCallback: adding a filter key, removing one and
 * setting a UI code. Each handler pulls one argument from the message map, calls the callback and
 * replies once. On success the reply holds "result" mapped to null. An Error or RuntimeException
 * is swallowed without logging and leaves the reply map empty, so the missing key is the only sign
 * of failure.
 */
package order.filter.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class OrderFilterUniNative {

    private static void handleAddFilter(final OrderFilterCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // An absent key becomes "", so the callback gets an empty key rather than null. A
            // non-string value fails the cast and produces an empty reply.
            String fuc_key = (String)(args.containsKey("key") ? args.get("key") : "");
            api.addFilter(fuc_key);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    private static void handleRemoveFilter(final OrderFilterCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // Removal reads key with the same defaults and failure behaviour as adding.
            String fuc_key = (String)(args.containsKey("key") ? args.get("key") : "");
            api.removeFilter(fuc_key);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    private static void handleSetUiCode(final OrderFilterCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // An absent uiCode becomes 0. Reading through Number accepts the Integer that
            // StandardMessageCodec decodes for small values such as 3, as well as a Long, giving
            // 3L either way. A uiCode sent with null throws NullPointerException and yields an
            // empty reply.
            long fuc_uiCode = (long)(args.containsKey("uiCode") ? ((Number)args.get("uiCode")).longValue() : 0L);
            api.setUiCode(fuc_uiCode);
            wrapped.put("result", null);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    /**
     * A null api unregisters all three handlers. Otherwise ChannelHelper.register receives the api
     * three times, once per channel, and a later call replaces the earlier handlers.
     */
    public static void register(BinaryMessenger binaryMessenger, final OrderFilterCallback api) {
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderFilterUniNative.addOrderFilter", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleAddFilter(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderFilterUniNative.removeOrderFilter", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleRemoveFilter(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderFilterUniNative.setUiCode", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleSetUiCode(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
