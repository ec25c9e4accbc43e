package handlers;

import callback.SwitchCallback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the Flutter side's switch calls (on, off, and the ticks of the time left) to a
 * SwitchCallback, one channel a method, named after the interface as the other uni_api channels
 * are; a null callback clears the handlers. Each message gets one reply map holding "result" or
 * "error".
 */
public class HawaiiYawHandler {
    private static final String PREFIX = "com.didi.flutter.uni_api.SwitchCallback.";

    private interface Call {
        void run(Map<String, Object> args);
    }

    public static void setUp(BinaryMessenger messenger, SwitchCallback api) {
        bind(messenger, "onEnabled", api, args -> api.onEnabled((String) args.get("tag")));
        bind(messenger, "onDisabled", api, args -> api.onDisabled((String) args.get("tag")));
        bind(messenger, "onTick", api, args -> api.onTick(((Number) args.get("remainTime")).longValue()));
    }

    @SuppressWarnings("unchecked")
    private static void bind(BinaryMessenger messenger, String method, SwitchCallback api, Call call) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, PREFIX + method, new StandardMessageCodec());
        if (api == null) {
            channel.setMessageHandler(null);
            return;
        }
        channel.setMessageHandler((message, reply) -> {
            Map<String, Object> replyMap = new HashMap<>();
            try {
                call.run((Map<String, Object>) message);
                replyMap.put("result", null);
            } catch (Error | RuntimeException error) {
                Map<String, Object> errorMap = new HashMap<>();
                errorMap.put("message", error.toString());
                errorMap.put("code", error.getClass().getSimpleName());
                errorMap.put("details", null);
                replyMap.put("error", errorMap);
            }
            reply.reply(replyMap);
        });
    }
}
