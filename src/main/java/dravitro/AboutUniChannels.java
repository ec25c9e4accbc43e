/*
 * Connects three Flutter message channels to an AppInfoProvider, one channel per provider method.
 * Each channel uses StandardMessageCodec. Its handler calls the provider and replies with a map
 * holding either a result key or an error key with the exception text. Passing a null provider
 * clears the handlers on all three channels instead.
 */
package dravitro;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class AboutUniChannels {

  /**
   * Sets up an instance of `AboutUniNative` to handle messages through the `binaryMessenger`.
   */
  public static void registerChannels(BinaryMessenger binaryMessenger, AppInfoProvider api) {
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.AboutUniNative.triggerSystemEvent", new StandardMessageCodec());
      // ChannelHelper.register receives the same provider once for each of the three channels.
      if (api != null) {
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> handleTriggerSystemEvent(api, message, reply)
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.AboutUniNative.getAppTye", new StandardMessageCodec());
      if (api != null) {
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> handleGetAppType(api, message, reply)
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.AboutUniNative.getAppVersion", new StandardMessageCodec());
      if (api != null) {
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> handleGetAppVersion(api, message, reply)
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
  /**
   * The incoming message is cast but never read; a non-map message throws ClassCastException,
   * which the catch turns into an error reply. Only Error and RuntimeException are caught.
   */
  private static void handleTriggerSystemEvent(AppInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      Map<String, Object> args = (Map<String, Object>)message;
      api.triggerSystemEvent();
      // The key is put even for a void call, so a map without it means the call threw.
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      // Example: if the provider throws IllegalStateException with message x, the reply is a map
      // whose error entry is error: java.lang.IllegalStateException: x.
      wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
    }
    reply.reply(wrapped);
  }
  /**
   * A null app type still produces a result key, mapped to null.
   */
  private static void handleGetAppType(AppInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      Map<String, Object> args = (Map<String, Object>)message;
      String output = api.getAppType();
      wrapped.put("result", output);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
    }
    reply.reply(wrapped);
  }
  /**
   * Same reply shape as handleGetAppType: a result key holding the version string, or an error
   * key.
   */
  private static void handleGetAppVersion(AppInfoProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      Map<String, Object> args = (Map<String, Object>)message;
      String output = api.getAppVersion();
      wrapped.put("result", output);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
    }
    reply.reply(wrapped);
  }
}
