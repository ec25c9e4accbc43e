package orderchannel;

import check.ReadyCheck;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the Flutter side's question whether the order side is ready, on a channel named after
 * the interface as the other uni_api channels are; a null check clears the handler. The reply map
 * holds "result" (the answer) or "error".
 */
public class MessageChannelSetup {
    private static final String CHANNEL = "com.didi.flutter.uni_api.ReadyCheck.isReady";

    public static void setUp(BinaryMessenger messenger, ReadyCheck api) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, CHANNEL, new StandardMessageCodec());
        if (api == null) {
            channel.setMessageHandler(null);
            return;
        }
        channel.setMessageHandler((message, reply) -> {
            Map<String, Object> replyMap = new HashMap<>();
            try {
                replyMap.put("result", api.isReady());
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
