package channelapi;

import app.messaging2.ChannelHelper;
import downgradeapi.DowngradeCallback;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import upgrade.downgrade.DowngradeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The downgrade channel: the Dart side sends a notice ("downgradeInfo", a map of the notice's
 * fields) and the callback gets it. The reply is always sent, empty when the callback fails.
 */
public class DownGradeApi {

    @SuppressWarnings("unchecked")
    private static void handleDowngrade(DowngradeCallback api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            Map<String, Object> info = args == null ? null : (Map<String, Object>) args.get("downgradeInfo");
            api.onDowngrade(info == null ? null : DowngradeInfo.fromMap(info));
            wrapped.put("result", null);
        } catch (Error | RuntimeException e) {
            // the reply goes without a result
        }
        reply.reply(wrapped);
    }

    /** A null api clears the handler. */
    public static void setUp(BinaryMessenger binaryMessenger, DowngradeCallback api) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger,
                "com.didi.flutter.uni_api.DownGradeUniNative.onDowngrade", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel.setMessageHandler((message, reply) -> handleDowngrade(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }
    }
}
