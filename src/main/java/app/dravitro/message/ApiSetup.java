/*
 * Connects two Flutter message channels to a MessageV2Api. Each handler casts the incoming message
 * to a map, calls the api and replies with a map holding "result" or, after a caught Error or
 * RuntimeException, "error". getSysData replies later, from the api's callback, while isAllowV2
 * replies before its handler returns. A null api passed to register clears both handlers.
 */
package app.dravitro.message;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import push.message.MessageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiSetup {
  /**
   * Flattens a throwable into the error shape sent back, so an IllegalStateException("x") yields
   * code "IllegalStateException", message "java.lang.IllegalStateException: x" and details null.
   */
  private static Map<String, Object> buildErrorMap(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  /**Sets up an instance of `MessageV2Api` to handle messages through the `binaryMessenger`.*/
  public static void register(BinaryMessenger binaryMessenger, MessageV2Api api) {
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger, "com.didi.flutter.uni_api.MessageV2UniNative.getSysData", new StandardMessageCodec());
      if (api != null) {
        // The api is handed to ChannelHelper.register once per bound channel, so twice per
        // register call.
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> {
              ApiSetup.handleGetSysData(api, message, reply);
            }
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger, "com.didi.flutter.uni_api.MessageV2UniNative.isAllowV2", new StandardMessageCodec());
      if (api != null) {
        ChannelHelper.register(api);
        channel.setMessageHandler(
            (message, reply) -> {
              ApiSetup.handleIsAllowV2(api, message, reply);
            }
        );
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
  /**
   * A null sysData throws here, and that becomes an error reply only when the callback runs inside
   * getSysData's own call; otherwise the failure is outside the handler's try.
   */
  private static void sendSysData(final Map<String, Object> wrapped, BasicMessageChannel.Reply reply, MessageList  sysData) {
    wrapped.put("result", sysData.toMap());
    reply.reply(wrapped);

  }

  private static void handleGetSysData(
        final MessageV2Api api, Object message, BasicMessageChannel.Reply reply) {
      final Map<String, Object> wrapped = new HashMap<>();
      try {
        // A null message passes the cast but fails on containsKey, and a non-map message fails on
        // the cast; both are answered with an error map.
        @SuppressWarnings("ConstantConditions")
        final Map<String, Object> inputMap = (Map<String, Object>)message;
        List<String> curMessageIdList = new ArrayList<>();
        // A missing key leaves an empty list, while a key mapped to null passes null to the api.
        if (inputMap.containsKey("curMessageIdList")) {
          curMessageIdList = (List<String>)inputMap.get("curMessageIdList");
        }
              // No reply is sent here unless the call throws; the result goes out only when the
              // api invokes the callback.
              api.getSysData(curMessageIdList,sysData-> {
          sendSysData(wrapped, reply, sysData);
        });

      }
      catch (Error | RuntimeException exception) {
        wrapped.put("error", buildErrorMap(exception));
        reply.reply(wrapped);
        new StringBuilder().append("error: ") .append(exception) ;
      }
    }

  /**
   * On a caught exception the map carries an "error" entry instead of "result".
   */
  private static void handleIsAllowV2(
      final MessageV2Api api, Object message, BasicMessageChannel.Reply reply) {

    final Map<String, Object> wrapped = new HashMap<>();
    try {
      @SuppressWarnings("ConstantConditions")
      final Map<String, Object> inputMap = (Map<String, Object>)message;
      wrapped.put("result", api.isAllowV2());
    }catch(Error | RuntimeException exception){
      wrapped.put("error", buildErrorMap(exception));
      new StringBuilder().append("error: ") .append(exception) ;
    }
    reply.reply(wrapped);

  }
}
