/*
 * Connects one Flutter channel to a StringCallback. The "payload" string of each incoming message
 * is passed to the callback, and a reply map is sent back. setHandler installs the handler when
 * callback is non-null and removes it otherwise.
 */
package payment.flutter;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class PaymentChangeNative {
   private static void handleMessage(StringCallback callback, Object message, BasicMessageChannel.Reply<Object> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      StringBuilder sb;
      try {
         Map<Object, Object> input = (Map<Object, Object>)message;
         // A missing payload key yields an empty string. A value that is not a String throws
         // ClassCastException, which the catch below turns into an error reply.
         String payloadArg = (String)(input.containsKey("payload") ? input.get("payload") : "");
         callback.onValue(payloadArg);
         wrapped.put("result", null);
      } catch (Error | RuntimeException e) {
         Throwable exception = e;
         sb = new StringBuilder();
         sb.append("error: ");
         sb.append(exception);
         // Here the error is a plain "error: "-prefixed string, not a map of message, code and
         // details.
         wrapped.put("error", sb.toString());
      }

      // The reply is sent on both paths: a null "result" on success, the error text under "error"
      // when the callback threw.
      reply.reply(wrapped);
   }

   public static void setHandler(BinaryMessenger messenger, StringCallback callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
         messenger,
         "com.didi.flutter.uni_api.PaymentChangeUniNative.showPaymentChangeInBackground",
         new StandardMessageCodec()
      );
      if (callback != null) {
         // The callback is registered with ChannelHelper before the handler that uses it is
         // installed.
         ChannelHelper.register(callback);
         channel.setMessageHandler((message, reply) -> handleMessage(callback, message, reply));
      } else {
         channel.setMessageHandler(null);
      }
   }
}
