/*
 * Connects two Flutter message channels to an OrderApi: pauseOrder receives the list stored under
 * "oIds", and resumeOrder takes no input. Each handler replies once, with "result" set to null on
 * success or an "error" map after a caught Error or RuntimeException. A null api passed to
 * register clears both handlers.
 */
package app.dravitro.order;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiSetup {
  /**
   * Same error shape as the message bridge: code is the simple class name, message is toString,
   * details is null.
   */
  private static Map<String, Object> buildErrorMap(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  /**Sets up an instance of `OrderApi` to handle messages through the `binaryMessenger`.*/
  public static void register(BinaryMessenger binaryMessenger, OrderApi api) {
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "com.didi.flutter.uni_api.SolteTixConfigUniNative.pauseOrder",
              new StandardMessageCodec());
      if (api != null) {
        // Called once per channel, so ChannelHelper.register receives the api twice per register
        // call.
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> {
              ApiSetup.handlePauseOrder(api, message, reply);
            }
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "com.didi.flutter.uni_api.SolteTixConfigUniNative.resumeOrder",
              new StandardMessageCodec());
      if (api != null) {
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> {
              ApiSetup.handleResumeOrder(api, message, reply);
            }
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
  private static void handlePauseOrder(
      final OrderApi api, Object message, BasicMessageChannel.Reply reply) {
    final Map<String, Object> wrapped = new HashMap<>();
    try {
      // A null message passes the cast but fails on containsKey, and a non-map message fails on
      // the cast; both end in an error reply.
      @SuppressWarnings("ConstantConditions")
      final Map<String, Object> inputMap = (Map<String, Object>)message;
      List<String> oIds = new ArrayList<>();
      // An absent key passes an empty list, while a key mapped to null passes null.
      if (inputMap.containsKey("oIds")) {
        oIds = (List<String>)inputMap.get("oIds");
      }
      api.pauseOrder(oIds);
      // Success still stores a "result" key with a null value, so the reply map is never empty.
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", buildErrorMap(exception));
      // On failure reply is called here and the method returns, so the map is sent once.
      reply.reply(wrapped);
      new StringBuilder().append("error: ") .append(exception) ;
      return;
    }
    reply.reply(wrapped);

  }

  private static void handleResumeOrder(
      final OrderApi api, Object message, BasicMessageChannel.Reply reply) {
    final Map<String, Object> wrapped = new HashMap<>();
    try {
      @SuppressWarnings("ConstantConditions")
      final Map<String, Object> inputMap = (Map<String, Object>)message;
      // Unlike pauseOrder, the message content is never read, so only the cast to a map can fail.
      api.resumeOrder();
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", buildErrorMap(exception));
      reply.reply(wrapped);
      new StringBuilder().append("error: ") .append(exception) ;
      return;
    }
    reply.reply(wrapped);

  }
}
