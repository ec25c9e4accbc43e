package app.share.setting;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter-to-native bridge; every handler answers with a map holding a null "result" on success.
 */
public class ShareSettingChannel {

    private static void handleRefreshShareChannel(final ShareSettingNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // An argument that is not a map throws here and ends up as the same error reply.
            Map<String, Object> args = (Map<String, Object>) message;
            // A missing "shareChannel" key defaults to 0, but a key present with a null value
            // throws and is answered with an error below.
            long shareChannel = args.containsKey("shareChannel") ? ((Number) args.get("shareChannel")).longValue() : 0;
            // A missing flag means false; a non-boolean value throws ClassCastException and is
            // answered with an error below.
            boolean hasNotSetBefore = args.containsKey("hasNotSetBefore") ? (boolean) args.get("hasNotSetBefore") : false;
            api.refreshShareChannel(shareChannel, hasNotSetBefore);
            wrapped.put("result", null);
        } catch (Error | RuntimeException e) {
            // the error text is passed back to Flutter under "error"
            wrapped.put("error", "error: " + e);
        }
        // The reply is always sent, so Flutter never waits forever; on failure the map holds only
        // "error", with no "result" key.
        reply.reply(wrapped);
    }

    private static void handleStartGetContactsPage(final ShareSettingNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The arguments are cast but unused; a non-map message still fails here and skips the
            // call.
            Map<String, Object> args = (Map<String, Object>) message;
            api.startGetContactsPage();
            wrapped.put("result", null);
        } catch (Error | RuntimeException e) {
            // the error text is passed back to Flutter under "error"
            wrapped.put("error", "error: " + e);
        }
        reply.reply(wrapped);
    }

    private static void handleShare(final ShareSettingNative api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // Same defaulting as the refresh handler: absent means 0, present but null fails
            // with an error reply.
            long shareChannel = args.containsKey("shareChannel") ? ((Number) args.get("shareChannel")).longValue() : 0;
            api.share(shareChannel);
            wrapped.put("result", null);
        } catch (Error | RuntimeException e) {
            // the error text is passed back to Flutter under "error"
            wrapped.put("error", "error: " + e);
        }
        reply.reply(wrapped);
    }

    /**
     * Wires one channel per method; a null api clears all three handlers, detaching Flutter from
     * native.
     */
    public static void register(BinaryMessenger messenger, final ShareSettingNative api) {
        String channelName;
        {
            channelName = "com.didi.flutter.uni_api.ShareSettingUniNative.refreshShareChannel";
        }
        BasicMessageChannel channel = new BasicMessageChannel(messenger, channelName, new StandardMessageCodec());
        if (api != null) {
            {
                // The api is registered once per channel, so three times per call with a non-null
                // api.
                ChannelHelper.register(api);
            }
            channel.setMessageHandler((message, reply) -> handleRefreshShareChannel(api, message, reply));
        } else {
            {
                {
                    channel.setMessageHandler(null);
                }
            }
        }
        {
            channelName = "com.didi.flutter.uni_api.ShareSettingUniNative.startGetContactsPage";
        }
        // Reusing the variable is fine because each channel keeps its own handler after the
        // messenger binds it.
        channel = new BasicMessageChannel(messenger, channelName, new StandardMessageCodec());
        if (api != null) {
            {
                ChannelHelper.register(api);
            }
            channel.setMessageHandler((message, reply) -> handleStartGetContactsPage(api, message, reply));
        } else {
            {
                {
                    channel.setMessageHandler(null);
                }
            }
        }
        {
            channelName = "com.didi.flutter.uni_api.ShareSettingUniNative.share";
        }
        channel = new BasicMessageChannel(messenger, channelName, new StandardMessageCodec());
        if (api != null) {
            {
                ChannelHelper.register(api);
            }
            channel.setMessageHandler((message, reply) -> handleShare(api, message, reply));
        } else {
            {
                {
                    channel.setMessageHandler(null);
                }
            }
        }
    }
}
