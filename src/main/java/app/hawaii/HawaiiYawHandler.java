package app.hawaii;

import app.flutter.router.FlutterRouter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the Flutter side's route calls to a FlutterRouter, one channel a method; a null router
 * clears the handlers. Each message gets one reply map holding "result" or "error".
 */
public class HawaiiYawHandler {
    private static final String PREFIX = "com.didi.flutter.uni_api.FlutterRouter.";

    private interface Call {
        void run(Map<String, Object> args);
    }

    public static void setUp(BinaryMessenger messenger, FlutterRouter router) {
        bind(messenger, "sendRouteError", router, args -> router.sendRouteError(string(args, "routePath")));
        bind(messenger, "dispatchRoute", router, args -> router.dispatchRoute(string(args, "routePath")));
        bind(messenger, "onRouteChanged", router, args -> router.onRouteChanged((String) args.get("from"), (String) args.get("to")));
    }

    private static void bind(BinaryMessenger messenger, String method, FlutterRouter router, Call call) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, PREFIX + method, new StandardMessageCodec());
        if (router == null) {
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

    private static String string(Map<String, Object> args, String key) {
        return args.containsKey(key) ? (String) args.get(key) : "";
    }
}
