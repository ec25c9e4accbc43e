/*
 * Bridges Flutter messages to an OmegaTracker. register opens two BasicMessageChannels with the
 * standard codec, one for events and one for errors. Each incoming message is a map whose keys are
 * read with defaults and passed to the tracker. The reply is a map holding either a null "result"
 * or an "error" built by buildErrorMap. A null tracker clears both handlers instead.
 */
package omega.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class OmegaChannelRegistrar {
    //处理埋点事件
    private static void handleTrackEvent(OmegaTracker plugin, Object arguments, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> replyMap = new HashMap<>();
        try {
            // A message that is not a map, or a value of the wrong type, raises
            // ClassCastException. A null message fails on containsKey. Both are caught below and
            // sent back as an error reply, so they do not escape the handler.
            Map<String, Object> argumentsMap = (Map<String, Object>) arguments;
            //事件id
            String eventId = argumentsMap.containsKey("eventName") ? (String) argumentsMap.get("eventName") : "";
            //埋点参数
            Map<String, Object> eventParams = argumentsMap.containsKey("trackParams")
                    ? (Map<String, Object>) argumentsMap.get("trackParams") : new HashMap<>();

            plugin.trackEvent(eventId, eventParams);
            // Both paths reach reply.reply exactly once, with either "result" or "error" set, so
            // the pending send on the Flutter side gets its answer.
            replyMap.put("result", null);
        } catch (Error | RuntimeException error) {
            replyMap.put("error", buildErrorMap(error));
            new StringBuilder().append("error: ").append(error);
        }
        reply.reply(replyMap);
    }

    //处理错误上报
    private static void handleTrackError(OmegaTracker plugin, Object arguments, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> replyMap = new HashMap<>();
        try {
            Map<String, Object> argumentsMap = (Map<String, Object>) arguments;
            // Keys map to parameters in order: "errorName" is the first, "moduleName" the second,
            // "errorType" the third and "errorMessage" the fourth. An absent key becomes an empty
            // string.
            String errorCode = argumentsMap.containsKey("errorName") ? (String) argumentsMap.get("errorName") : "";
            String errorCodeKey = argumentsMap.containsKey("moduleName") ? (String) argumentsMap.get("moduleName") : "";
            String moduleTag = argumentsMap.containsKey("errorType") ? (String) argumentsMap.get("errorType") : "";
            String processTag = argumentsMap.containsKey("errorMessage") ? (String) argumentsMap.get("errorMessage") : "";
            //携带的参数
            Map<String, Object> dataMap = argumentsMap.containsKey("errorParams") ? (Map<String, Object>) argumentsMap.get("errorParams") : new HashMap<>();

            plugin.reportError(errorCode, errorCodeKey, moduleTag, processTag, dataMap);
            replyMap.put("result", null);
        } catch (Error | RuntimeException error) {
            replyMap.put("error", buildErrorMap(error));
            new StringBuilder().append("error: ").append(error);
        }
        reply.reply(replyMap);
    }

    /**
     * @param binaryMessenger flutter异步通信的消息通道
     * @param api             Flutter 回调Android端由客户端实现的功能
     */
    public static void register(BinaryMessenger binaryMessenger, OmegaTracker api) {
        BasicMessageChannel<Object> trackEventChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "com.didi.flutter.uni_api.OmegaService.trackEvent",
                        new StandardMessageCodec());
        if (api != null) {
            // Stores the tracker under its first interface's name, which is OmegaTracker for
            // OmegaTrackerImpl. The second channel repeats this and overwrites the same entry with
            // the same object.
            InstanceRegistry.register(api);
            trackEventChannel.setMessageHandler((message, reply) -> handleTrackEvent(api, message, reply));
        } else {
            trackEventChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> trackErrorChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "com.didi.flutter.uni_api.OmegaService.trackError",
                        new StandardMessageCodec());
        if (api != null) {
            InstanceRegistry.register(api);
            trackErrorChannel.setMessageHandler((message, reply) -> handleTrackError(api, message, reply));
        } else {
            trackErrorChannel.setMessageHandler(null);
        }
    }

    /**
     * Creates an{@code Map} from a {@code Throwable}to report as the message data
     * in a {@code reply} to Flutter.
     */
    private static Map<String, Object> buildErrorMap(Throwable throwable) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", throwable.toString());
        // For example, a ClassCastException gives code "ClassCastException", with a message taken
        // from toString, which joins the class name and its message.
        errorMap.put("code", throwable.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
