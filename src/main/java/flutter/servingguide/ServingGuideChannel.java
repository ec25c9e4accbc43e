/*
 * Installs native handlers for two calls Flutter makes on the ServingNativeGuideUniNative
 * channels, canShowServingNativeGuide and showServingNativeGuide. Each handler forwards to the
 * GuideCallback and answers with a map holding either "result" or "error". Calling register with a
 * null callback removes both handlers instead.
 */
package flutter.servingguide;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ServingGuideChannel {
    /**
     * Always replies, even when canShow throws; then the map holds "error" instead of "result".
     */
    private static void replyCanShow(GuideCallback cb, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            // The cast result is unused; a non-map message makes the cast throw
            // ClassCastException, which is caught and turned into an "error" reply, while a null
            // message casts without error.
            Map<String, Object> map = (Map<String, Object>) message;
            result.put("result", cb.canShow());
        } catch (Error | RuntimeException e) {
            // For example, a thrown IllegalStateException("busy") becomes "error:
            // java.lang.IllegalStateException: busy".
            result.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(result);
    }

    private static void replyShow(GuideCallback cb, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> map = (Map<String, Object>) message;
            cb.show();
            // A "result" key with a null value marks success, which sets it apart from the "error"
            // key on failure.
            result.put("result", null);
        } catch (Error | RuntimeException e) {
            result.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(result);
    }

    public static void register(BinaryMessenger messenger, GuideCallback cb) {
        BasicMessageChannel canShow = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingNativeGuideUniNative.canShowServingNativeGuide",
                new StandardMessageCodec());
        if (cb != null) {
            // ChannelHelper.register receives the same callback here and again for the show
            // channel, so twice for each non-null register call.
            ChannelHelper.register(cb);
            canShow.setMessageHandler((msg, reply) -> replyCanShow(cb, msg, reply));
        } else {
            canShow.setMessageHandler(null);
        }

        BasicMessageChannel show = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingNativeGuideUniNative.showServingNativeGuide",
                new StandardMessageCodec());
        if (cb != null) {
            ChannelHelper.register(cb);
            show.setMessageHandler((msg, reply) -> replyShow(cb, msg, reply));
        } else {
            show.setMessageHandler(null);
        }
    }
}
