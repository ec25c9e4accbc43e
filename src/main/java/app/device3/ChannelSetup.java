/*
 * Exposes a DeviceInfoNative host to Dart callers over six basic message channels, one for each
 * interface method. register builds each channel with the standard codec. With a non-null host it
 * installs a lambda that forwards each incoming message to the matching private handler; with a
 * null host it clears every channel's handler. Each handler calls the host and stores the return
 * value in a map under "result". That value is null for void methods and a converted map for
 * memory info. On an Error or RuntimeException the handler stores the error text under "error"
 * instead, and the map is sent as the reply.
 */
package app.device3;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class ChannelSetup {
  // Always replies with a map; a success puts the width under "result", while a thrown Error or
  // RuntimeException puts the built error text under "error".
  private static void handleDeviceWidth(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        // A message that is not a Map throws ClassCastException here, inside the try, so the
        // caller gets an error reply; a null message passes the cast.
        Map args = (Map<String, Object>) message;
  // The primitive long returned by the host is boxed to Long so the standard codec can encode it.
  Long output = hostDeviceNative.getDeviceWidth();
        wrapped.put("result", output);
      } catch (Error | RuntimeException exception) {
        // The built error text goes back under "error", so the caller can tell a failure from an
        // empty reply.
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      // Reached on both the success path and the error path, so each message gets a reply.
      reply.reply(wrapped);
  }
  // Same shape as the width handler, forwarding to getDeviceHeight.
  private static void handleDeviceHeight(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        Map args = (Map<String, Object>) message;
  Long output = hostDeviceNative.getDeviceHeight();
        wrapped.put("result", output);
      } catch (Error | RuntimeException exception) {
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      reply.reply(wrapped);
  }
  // Void host call: a success is reported as a "result" key mapped to null, which the caller can
  // tell apart from a reply with an "error" key.
  private static void handleUnlockScreen(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        Map args = (Map<String, Object>) message;
  hostDeviceNative.unlockScreen();
        wrapped.put("result", null);
      } catch (Error | RuntimeException exception) {
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      reply.reply(wrapped);
  }
  // Reads an optional numeric "type" from the message map; a null message fails on containsKey and
  // comes back as an error reply.
  private static void handleAcquireWakeLock(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        Map args = (Map<String, Object>) message;
        // A missing "type" key becomes 0; a present key whose value is null or not a Number throws
        // inside the try and the reply carries the error.
        long typeArg = args.containsKey("type") ? ((Number) args.get("type")).longValue() : 0;
  hostDeviceNative.acquireWakeLock(typeArg);
        wrapped.put("result", null);
      } catch (Error | RuntimeException exception) {
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      reply.reply(wrapped);
  }
  // Mirror of the acquire handler, forwarding the same "type" rule to releaseWakeLock.
  private static void handleReleaseWakeLock(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        Map args = (Map<String, Object>) message;
        // Same defaulting as acquire: absent "type" gives 0, a non-numeric value ends in an error
        // reply.
        long typeArg = args.containsKey("type") ? ((Number) args.get("type")).longValue() : 0;
  hostDeviceNative.releaseWakeLock(typeArg);
        wrapped.put("result", null);
      } catch (Error | RuntimeException exception) {
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      reply.reply(wrapped);
  }
  private static void handleGetMemoryInfo(DeviceInfoNative hostDeviceNative,Object message, BasicMessageChannel.Reply<Object> reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        Map args = (Map<String, Object>) message;
  MemoryInfo output = hostDeviceNative.getMemoryInfo();
        // A null MemoryInfo is sent as a null result; otherwise toMap flattens it so the standard
        // codec can encode it as a plain map.
        wrapped.put("result", output == null ? null : output.toMap());
      } catch (Error | RuntimeException exception) {
        wrapped.put("error", new StringBuilder()
            .append("error: ")
            .append(exception)
            .toString());
      }
      reply.reply(wrapped);
  }
  /** Sets up an instance of `DeviceInfoNative` to handle messages from the `messageChannel`. */
  public static void register(BinaryMessenger messenger, DeviceInfoNative hostDeviceNative) {
      {
          // The last segment of the channel name matches the interface method it serves, and the
          // other side must use the same name and codec.
          BasicMessageChannel<Object> deviceWidth = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.getDeviceWidth", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        // Called with the host before each of the six handlers is installed.
        ChannelHelper.register(hostDeviceNative);
        // The lambda captures the host, so every message on this channel reaches it through the
        // matching handler.
        deviceWidth.setMessageHandler((message, reply) -> handleDeviceWidth(hostDeviceNative, message, reply));
      } else {
        // Passing null removes any handler that an earlier registration set for this channel name
        // on the messenger.
        deviceWidth.setMessageHandler(null);
      }
      }
          {
          BasicMessageChannel<Object> deviceHeight = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.getDeviceHeight", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        ChannelHelper.register(hostDeviceNative);
        deviceHeight.setMessageHandler((message, reply) -> handleDeviceHeight(hostDeviceNative, message, reply));
      } else {
        deviceHeight.setMessageHandler(null);
      }
      }
          {
          BasicMessageChannel<Object> unlockScreen = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.unlockScreen", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        ChannelHelper.register(hostDeviceNative);
        unlockScreen.setMessageHandler((message, reply) -> handleUnlockScreen(hostDeviceNative, message, reply));
      } else {
        unlockScreen.setMessageHandler(null);
      }
      }
          {
          BasicMessageChannel<Object> aquireWakeLock = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.acquireWakeLock", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        ChannelHelper.register(hostDeviceNative);
        aquireWakeLock.setMessageHandler((message, reply) -> handleAcquireWakeLock(hostDeviceNative, message, reply));
      } else {
        aquireWakeLock.setMessageHandler(null);
      }
      }
          {
          BasicMessageChannel<Object> releaseWakeLock = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.releaseWakeLock", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        ChannelHelper.register(hostDeviceNative);
        releaseWakeLock.setMessageHandler((message, reply) -> handleReleaseWakeLock(hostDeviceNative, message, reply));
      } else {
        releaseWakeLock.setMessageHandler(null);
      }
      }
          {
          BasicMessageChannel<Object> memoryInfo = new BasicMessageChannel<>(
          messenger, "com.didi.flutter.uni_api.DeviceInfoUniNative.getMemoryInfo", new StandardMessageCodec());
      if (hostDeviceNative != null) {
        ChannelHelper.register(hostDeviceNative);
        memoryInfo.setMessageHandler((message, reply) -> handleGetMemoryInfo(hostDeviceNative, message, reply));
      } else {
        memoryInfo.setMessageHandler(null);
      }
          }
      }
}
