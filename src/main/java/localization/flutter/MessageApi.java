/*
 * Binds two Flutter channels to a NumberParser: one formats a double into text, the other parses
 * text into a double. Each handler reads its argument from the incoming map and calls the parser.
 * It then replies with a map holding either "result" or an "error" map of message, code and
 * details. register installs both handlers when api is non-null and clears them otherwise.
 */
package localization.flutter;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class MessageApi {
   private static void handleParseNumber(NumberParser callback, Object message, BasicMessageChannel.Reply<Object> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      StringBuilder sb;
      try {
         Map<Object, Object> input = (Map<Object, Object>)message;
         // A missing "value" key becomes 0.0. A value that is not a Double makes the cast throw
         // ClassCastException, which is caught below and sent back as an error.
         Double valueArg = (Double)(input.containsKey("value") ? input.get("value") : 0.0);
         String output = callback.format(valueArg.doubleValue());
         wrapped.put("result", output);
      } catch (Error | RuntimeException e) {
         Throwable exception = e;
         wrapped.put("error", errorMap(exception));
         // On failure reply is called here and the method returns, so the map is sent once.
         reply.reply(wrapped);
         sb = new StringBuilder();
         sb.append("error: ");
         sb.append(exception);
         return;
      }

      reply.reply(wrapped);
   }

   private static void handleParseString(NumberParser callback, Object message, BasicMessageChannel.Reply<Object> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      StringBuilder sb;
      try {
         Map<Object, Object> input = (Map<Object, Object>)message;
         // A missing key passes an empty string to the parser. A value that is not a String fails
         // the cast and is sent back as an error.
         String valueStringArg = (String)(input.containsKey("valueString") ? input.get("valueString") : "");
         double output = callback.parse(valueStringArg);
         wrapped.put("result", output);
      } catch (Error | RuntimeException e) {
         Throwable exception = e;
         wrapped.put("error", errorMap(exception));
         reply.reply(wrapped);
         sb = new StringBuilder();
         sb.append("error: ");
         sb.append(exception);
         return;
      }

      reply.reply(wrapped);
   }

   public static void register(BinaryMessenger messenger, NumberParser api) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
         messenger, "com.didi.flutter.uni_api.LocalizationUniNative.parseNumber", new StandardMessageCodec()
      );
      if (api != null) {
         // ChannelHelper.register is called with api once for each channel, so twice per register
         // call.
         ChannelHelper.register(api);
         channel.setMessageHandler((message, reply) -> handleParseNumber(api, message, reply));
      } else {
         channel.setMessageHandler(null);
      }

      BasicMessageChannel<Object> channel2 = new BasicMessageChannel<>(
         messenger, "com.didi.flutter.uni_api.LocalizationUniNative.parseString2Double", new StandardMessageCodec()
      );
      if (api != null) {
         ChannelHelper.register(api);
         channel2.setMessageHandler((message, reply) -> handleParseString(api, message, reply));
      } else {
         channel2.setMessageHandler(null);
      }
   }

   private static Map<String, Object> errorMap(Throwable error) {
      Map<String, Object> errorMap = new HashMap<>();
      errorMap.put("message", error.toString());
      // code is the exception's simple class name, for example "ClassCastException" for a wrong
      // argument type, and details is always null.
      errorMap.put("code", error.getClass().getSimpleName());
      errorMap.put("details", null);
      return errorMap;
   }
}
