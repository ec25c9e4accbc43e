/*
 * Connects a Flutter message channel for payment-method-change broadcasts to a Java
 * PaymentCallback. register builds the channel with the standard codec. With a callback, it also
 * passes the callback to ChannelHelper and installs a handler; with null, it removes the handler.
 * Each message goes to dispatchBroadcast, which runs the callback and sends one reply map.
 */
package flutter.payment;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class FlutterMessageChannel {

    private static void dispatchBroadcast(PaymentCallback callback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            // the message arguments are not used
            Map map = (Map) message;
            // A message that is not a Map fails the cast above as a ClassCastException, so it gets
            // an error reply and the callback does not run; a null message passes the cast.
            callback.invoke();
            result.put("result", null);
        } catch (Error | RuntimeException ex) {
            result.put("error", "error: " + ex);
        }
        // The map carries "result" only when the callback returned normally; after a caught
        // exception it carries the error under "error" instead.
        reply.reply(result);
    }

    public static void register(BinaryMessenger messenger, PaymentCallback payCb) {
        BasicMessageChannel messageChannel = new BasicMessageChannel(
                messenger,
                "com" + ".didi" + ".flutter" + ".uni_api" + "" + ".PayUniNative.sendPaymentMethodChangedBroadcast",
                new StandardMessageCodec()
        );
        if (payCb != null) {
            ChannelHelper.register(payCb);
            messageChannel.setMessageHandler((message, reply) -> {
                FlutterMessageChannel.dispatchBroadcast(payCb, message, reply);
            });
        } else {
            messageChannel.setMessageHandler(null);
        }
    }

}
