/*
 * Forwards order recovery results from Flutter to an OrderRecoveryCallback. registerChannels binds
 * two channels, one for success and one for failure. Each handler unpacks its map message, calls
 * the callback, and replies with "result" set to null or, on an Error or RuntimeException, with
 * "error". A null callback clears both handlers instead.
 */
package app.flutter.orderrecovery;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class OrderRecoveryUniNativeChannels {

    /**
     * A missing "jsonStr" or "scene" becomes an empty string; any other failure produces a reply
     * that holds the error under "error".
     */
    private static void handleRecoverySuccess(OrderRecoveryCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            // A null message passes the cast but throws at containsKey, so the callback is skipped
            // and the reply holds the error.
            Map map = (Map) message;
            String jsonStr=map.containsKey("jsonStr")?(String) map.get("jsonStr"):"";
            // A key present with a null value passes null, not "", to the callback.
            String scene=map.containsKey("scene")?(String) map.get("scene"):"";
            uniCallback.onRecoverySuccess(jsonStr, scene);

            result.put("result", null);
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    private static void handleRecoveryFail(OrderRecoveryCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map map = (Map) message;
            // A missing flag counts as false; a value that is not a Boolean throws, and the reply
            // then carries the error.
            boolean netWorkError=map.containsKey("netWorkError")?(boolean) map.get("netWorkError"):false;
            // A "scene" key present with a null value is passed on as null.
            String scene=map.containsKey("scene")?(String) map.get("scene"):"";
            uniCallback.onRecoveryFail(netWorkError, scene);

            // The reply is built only after onRecoveryFail returns, so an exception from the
            // callback is reported instead of this success entry.
            result.put("result", null);
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    /**
     * 注册 Flutter 调用原生的消息通道，callback 为 null 时清除处理器
     */
    public static void registerChannels(BinaryMessenger binaryMessenger, OrderRecoveryCallback uniCallback) {
        // The Flutter side must use these exact channel names for its calls to reach the handlers.
        BasicMessageChannel recoverySuccessChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderRecoveryUniNative.handleOrderRecoverySuccess", new StandardMessageCodec());
        if (uniCallback != null) {
            // ChannelHelper.register is called once per channel, so a non-null callback is passed
            // to it twice.
            ChannelHelper.register(uniCallback);
            recoverySuccessChannel.setMessageHandler((message, reply) -> handleRecoverySuccess(uniCallback, message, reply));
        } else {
            // With a null callback both names lose their native handler, and later Flutter calls
            // on them find no handler.
            recoverySuccessChannel.setMessageHandler(null);
        }
        BasicMessageChannel recoveryFailChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.OrderRecoveryUniNative.handleOrderRecoveryFail", new StandardMessageCodec());
        if (uniCallback != null) {
            ChannelHelper.register(uniCallback);
            recoveryFailChannel.setMessageHandler((message, reply) -> handleRecoveryFail(uniCallback, message, reply));
        } else {
            recoveryFailChannel.setMessageHandler(null);
        }
    }
}
