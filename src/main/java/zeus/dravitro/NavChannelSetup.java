/*
 * Connects two Flutter BasicMessageChannels to a ZeusApi so Dart code can ask whether a zeus list
 * is legal and ask for it to be executed. registerZeusChannels creates both channels with the
 * standard codec and installs their handlers. Each handler casts the message to a map, reads its
 * arguments with defaults, calls the api, and replies with a map holding either result or error.
 * The channel names must match the Dart side exactly.
 */
package zeus.dravitro;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * flutter zeus的bridge声明，谨慎修改
 */
public class NavChannelSetup {
    /**
     * android端bridge具体实现
     *
     * @param api zeus的具体api实现版本
     */
    private static void handleIsLegalZeus(ZeusApi api,
                                          Object message,
                                          BasicMessageChannel.Reply<Object> reply) {
        // Exactly one of result or error ends up in this map, and the reply is sent after the try
        // in both cases, so a thrown error still yields an answer.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // A missing zeus key becomes an empty list; a non-list value throws
            // ClassCastException, and a null message fails at containsKey, both turned into an
            // error reply by the catch.
            List<Object> zeus = args.containsKey("zeus") ? (List<Object>) args.get("zeus") : new ArrayList<Object>();
            boolean result = api.isLegalZeus(zeus);
            wrapped.put("result", result);
        } catch (Error | RuntimeException exception) {
            // 错误回传给flutter，回复中没有result
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * android端bridge具体实现
     *
     * @param api zeus的具体api实现版本
     */
    private static void handleExecuteZeus(ZeusApi api,
                                          Object message,
                                          BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            List<Object> zeus = args.containsKey("zeus") ? (List<Object>) args.get("zeus") : new ArrayList<Object>();
            // Missing source or traceId default to empty strings, but a key present with a null
            // value passes null on to the api.
            String source = args.containsKey("source") ? (String) args.get("source") : "";
            String traceId = args.containsKey("traceId") ? (String) args.get("traceId") : "";

            boolean result = api.executeZeus(zeus, source, traceId);
            wrapped.put("result", result);
        } catch (Error | RuntimeException exception) {
            // 错误回传给flutter，回复中没有result
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }


    /**
     * 注册zeus桥的channel
     *
     * @param binaryMessenger flutter消息通道
     * @param api             zeus的具体api实现版本
     */
    public static void registerZeusChannels(BinaryMessenger binaryMessenger, ZeusApi api) {

        // With a null api the handler is cleared instead, leaving this channel with no native
        // handler.
        final BasicMessageChannel<Object> isLegalZeusChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ZeusUniNative.isLegalZeus", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            isLegalZeusChannel.setMessageHandler((message, reply) -> handleIsLegalZeus(api, message, reply));
        } else {
            isLegalZeusChannel.setMessageHandler(null);
        }

        // Same pattern as the first channel, with its own codec instance.
        final BasicMessageChannel<Object> executeZeusChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ZeusUniNative.executeZeus", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            executeZeusChannel.setMessageHandler((message, reply) -> handleExecuteZeus(api, message, reply));
        } else {
            executeZeusChannel.setMessageHandler(null);
        }

    }
}
