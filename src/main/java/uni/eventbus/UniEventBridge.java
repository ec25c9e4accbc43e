/*
 * Connects two Flutter message channels to a native UniEventListener. register creates each
 * channel on the messenger with the standard codec and installs a handler, or removes it when the
 * listener is null. Each handler reads its string arguments from the incoming map, calls the
 * listener and always replies with a map. That map holds either a null "result" or an "error"
 * string built from the caught exception.
 */
package uni.eventbus;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class UniEventBridge {
  private static void handlePostEvent(
      UniEventListener api, Object message, BasicMessageChannel.Reply<Object> reply) {
    // Holds "error" instead of "result" when the call throws; Flutter gets a reply either way.
    Map<String, Object> wrapped = new HashMap<>();
    try {
      Map<String, String> dataMap = (Map<String, String>) message;
      // A missing "key" becomes an empty string, but a key that is present with a null value
      // passes null on to the listener.
      String keyArg = dataMap.containsKey("key") ? dataMap.get("key") : "";
      api.postEvent(keyArg);
      wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
      wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
    }
    // Replies even after an error, so the Flutter caller's pending call always completes.
    reply.reply(wrapped);
  }

  private static void handlePostEventWithModelString(
      UniEventListener api, Object message, BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      // A message that is not a map throws ClassCastException here, which is caught below and
      // answered with the error text.
      Map<String, String> dataMap = (Map<String, String>) message;
      String keyArg = dataMap.containsKey("key") ? dataMap.get("key") : "";
      String modelStringArg =
          dataMap.containsKey("modelString") ? dataMap.get("modelString") : "";
      api.postEventWithModelString(keyArg, modelStringArg);
      wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
      wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
    }
    reply.reply(wrapped);
  }

  /**
   * The channel names must match the Dart side exactly; calling with a null listener removes both
   * handlers.
   */
  public static void register(BinaryMessenger binaryMessenger, final UniEventListener api) {
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "com.didi.flutter.uni_api.EventbusUniNative.postEvent",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> handlePostEvent(api, message, reply));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "com.didi.flutter.uni_api.EventbusUniNative.postEventWithModelString",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> handlePostEventWithModelString(api, message, reply));
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
}
