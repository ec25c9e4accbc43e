/*
 * Binds two named Flutter message channels to a NativeCallback so Dart code can call into the
 * host. register builds a BasicMessageChannel for each channel name with the standard codec, and
 * each handler forwards incoming messages to handleCloseNavi or handleTriggerState. Each handler
 * calls the callback and then replies with a map that holds either a "result" entry or an "error"
 * entry built from the thrown exception. Calling register with a null callback removes both
 * handlers instead.
 */
package app.core.host;

import ah0.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class MapMergeChannel {

  private static void handleCloseNavi(NativeCallback api, Object message, BasicMessageChannel.Reply<Object> callback) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      // A message that is not a Map throws ClassCastException here, and the catch turns that into
      // an "error" reply; a null message passes the cast.
      Map<String, Object> inputMap = (Map<String, Object>) message;
      api.runAction();
      // runAction returns nothing, so success is reported as an explicit null result.
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      // A failure leaves the reply map without a "result" key and stores the error instead.
      String errorMessage = "error: " + exception;
      wrapped.put("error", errorMessage);
    }
    callback.reply(wrapped);
  }

  private static void handleTriggerState(NativeCallback api, Object message, BasicMessageChannel.Reply<Object> callback) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      Map<String, Object> inputMap = (Map<String, Object>) message;
      Boolean output = api.queryState();
      // The boolean from queryState is boxed and sent back as the result value.
      wrapped.put("result", output);
    }
    catch (Error | RuntimeException exception) {
      String errorMessage = "error: " + exception;
      wrapped.put("error", errorMessage);
    }
    callback.reply(wrapped);
  }

  /** Sets up {@code api} to handle the MapMergeUniNative messages through the {@code binaryMessenger}; a null {@code api} clears the handlers. */
  public static void register(BinaryMessenger binaryMessenger, NativeCallback api) {
    BasicMessageChannel<Object> channelCloseNavi = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MapMergeUniNative.closeNaviFullScreen", new StandardMessageCodec());
    // Each channel is set up on its own, so the same api value decides whether both handlers are
    // installed or both are cleared.
    if (api != null) {
      ChannelHelper.register(api);
      channelCloseNavi.setMessageHandler((message, callback) -> handleCloseNavi(api, message, callback));
    } else {
      channelCloseNavi.setMessageHandler(null);
    }
    BasicMessageChannel<Object> channelTriggerState = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.MapMergeUniNative.isTriggleMapMergeApollo", new StandardMessageCodec());
    if (api != null) {
      ChannelHelper.register(api);
      channelTriggerState.setMessageHandler((message, callback) -> handleTriggerState(api, message, callback));
    } else {
      channelTriggerState.setMessageHandler(null);
    }
  }
}
