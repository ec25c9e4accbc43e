/*
 * Connects a Flutter BasicMessageChannel on a fixed channel name to a TimeProvider. setUp
 * registers the provider with ChannelHelper and installs a handler. For each message, the handler
 * calls currentTimeMillis and replies with a map that holds either "result" or an "error" map from
 * errorMap. A null provider clears the handler instead.
 */
package flutter.time;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class TimeChannel {

  private static void handleGetTime(TimeProvider api,
                                    Object replyObject, BasicMessageChannel.Reply<Object> callback) {
    Map<String, Object> wrapped = new HashMap<>();


    try {
      // A non-map message throws ClassCastException here. It is caught below and sent back as an
      // error reply; the arguments themselves are never read.
      Map<String, Object> args = (Map) replyObject;
      long output = api.currentTimeMillis();
      wrapped.put("result", output);
    } catch (Error | RuntimeException exception) {
      wrapped.put("error", errorMap(exception));
      callback.reply(wrapped);
      new StringBuilder().append("error: ").append(exception);
      return ;
    }
    callback.reply(wrapped);
  }
  /** Sets up an instance of `TimeProvider` to handle messages from the `messageChannel`. */
  public static void setUp(BinaryMessenger binaryMessenger, TimeProvider api) {
    {
      BasicMessageChannel<Object> messageChannel =
          new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.TimeUniNative.getCorrectCurrentTimeMillis", new StandardMessageCodec());
      if (api != null) {
        ChannelHelper.register(api);
        messageChannel.setMessageHandler((message, reply) -> handleGetTime(api,message,reply));
      } else {
        messageChannel.setMessageHandler(null);
      }
    }
  }
  /**
   * Builds the error payload: message from toString(), code from the simple class name, and
   * details always null.
   */
  private static Map<String, Object> errorMap(Throwable error) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", error.toString());
    errorMap.put("code", error.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }
}
