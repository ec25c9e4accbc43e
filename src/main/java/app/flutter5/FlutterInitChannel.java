package app.flutter5;

import android.util.Log;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class FlutterInitChannel {
    /**
     * Always replies exactly once, even when the callback throws, so the Dart side never waits
     * forever. A normal run replies {"result": null}. Any Error or RuntimeException yields the
     * error text under "error" instead.
     */
    private static void handleInitState(FlutterInitCallback callback, Object params, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            // a message that is not a map skips the callback
            Map map = (Map) params;
            callback.onFlutterInit();
            result.put("result", null);
        } catch (Error | RuntimeException e) {
            result.put("error", new StringBuilder().append("error: ").append(e).toString());
            Log.e("FlutterInitChannel", new StringBuilder().append("error: ").append(e).toString(), e);
        }
        reply.reply(result);
    }

    /**
     * The channel name and StandardMessageCodec must match the Dart side exactly, or messages are
     * never delivered. A null callback removes any handler that an earlier registration installed.
     */
    public static void registerInitChannel(BinaryMessenger messenger, FlutterInitCallback callback) {
        BasicMessageChannel<Object> originalChannel = new BasicMessageChannel<>(
            messenger,
            "com.didi.flutter.uni_api.OnFlutterInitUniNative.onInitState",
            new StandardMessageCodec()
        );
        if (callback != null) {
            // The callback is handed to ChannelHelper as well as captured by the handler, so it
            // stays referenced while registered.
            ChannelHelper.register(callback);
            originalChannel.setMessageHandler((msg, reply) -> handleInitState(callback, msg, reply));
        } else {
            originalChannel.setMessageHandler(null);
        }
    }
}
