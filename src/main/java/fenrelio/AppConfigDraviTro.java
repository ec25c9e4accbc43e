/*
 * Exposes the two lookups of an H5UrlProvider to Flutter, using one BasicMessageChannel per lookup
 * with StandardMessageCodec. register installs a handler on each channel that calls the provider.
 * The handler replies with a map holding the URL under "result", or, if an Error or
 * RuntimeException is thrown, its text prefixed by "error: " under "error". A null provider clears
 * both handlers instead. With a non-null provider, ChannelHelper.register receives it before each
 * handler is installed, so twice per register call.
 */
package fenrelio;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class AppConfigDraviTro {

  private static void replyHelpCenterUrl(H5UrlProvider provider,
          Object arg,
          BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> response = new HashMap<>();
    try {
      Map<String, Object> params = (Map<String, Object>) arg;
      response.put("result", provider.helpCenterH5Url());
    } catch (Error | RuntimeException e) {
      String error = "error: " + e;
      response.put("error", error);
    }
    // The reply is sent after the try block, so each message gets exactly one map whether the
    // lookup succeeded or failed.
    reply.reply(response);
  }

  private static void replyFeeDetailUrl(H5UrlProvider provider, Object arg,
          BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> response = new HashMap<>();
    try {
      Map<String, Object> params = (Map<String, Object>) arg;
      response.put("result", provider.feeDetailH5Url());
    } catch (Error | RuntimeException e) {
      String error = "error: " + e;
      response.put("error", error);
    }
    reply.reply(response);
  }

  public static void register(BinaryMessenger binaryMessenger,
          H5UrlProvider provider) {
    BasicMessageChannel<Object> helpCenterChannel = new BasicMessageChannel<>(binaryMessenger,
            "com.didi.flutter.uni_api.AppConfigUniNative.helpCenterH5Url",
            new StandardMessageCodec());
    if (provider != null) {
      ChannelHelper.register(provider);
      helpCenterChannel.setMessageHandler((arg, reply) -> replyHelpCenterUrl(provider, arg, reply));
    } else {
      helpCenterChannel.setMessageHandler(null);
    }
    BasicMessageChannel feeDetailChannel = new BasicMessageChannel<>(binaryMessenger,
            "com.didi.flutter.uni_api.AppConfigUniNative.feeDetailH5Url",
            new StandardMessageCodec());
    if (provider != null) {
      ChannelHelper.register(provider);
      feeDetailChannel.setMessageHandler((arg, reply) -> replyFeeDetailUrl(provider, arg, reply));
    } else {
      feeDetailChannel.setMessageHandler(null);
    }
  }
}
