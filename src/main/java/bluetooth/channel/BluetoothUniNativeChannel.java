package bluetooth.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class BluetoothUniNativeChannel {

    /**
     * Replies with a "result" entry holding the accessibility flag; on a thrown error the map
     * holds the error text under "error" instead, and a reply is still sent, so the Dart caller
     * never waits forever.
     */
    private static void handleAccessible(final BluetoothAccessHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            wrapped.put("result", api.isAccessible());
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Always replies; "result" is null on success and "error" holds the text if guideToEnable
     * throws.
     */
    private static void handleGuideToEnable(final BluetoothAccessHandler api, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            api.guideToEnable();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Sets up an instance of `BluetoothAccessHandler` to handle messages through the `binaryMessenger`.
     */
    public static void setUp(BinaryMessenger binaryMessenger, BluetoothAccessHandler api) {
        {
            // Channel names must match the Dart side exactly or messages go unanswered.
            BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                    binaryMessenger, "com.didi.flutter.uni_api.BluetoothUniNative.accessible", new StandardMessageCodec());
            // A null api clears the handler, so later calls on this channel get no native answer.
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> BluetoothUniNativeChannel.handleAccessible(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                    binaryMessenger, "com.didi.flutter.uni_api.BluetoothUniNative.guideToEnable", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> BluetoothUniNativeChannel.handleGuideToEnable(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
