/*
 * Serves home page queries from Flutter. registerChannels binds one BasicMessageChannel to each of
 * the five HomePageUniCallback methods and routes each message to a static handler. Each handler
 * casts the message to a Map, calls the callback, and replies with a map that holds either
 * "result" or, if an Error or RuntimeException is thrown, "error" with the exception text. The
 * reply is sent after the try block, so Flutter gets an answer on both the success path and the
 * error path.
 */
package app.flutter.homepage;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class HomePageUniNativeChannels {

    /**
     * If the message is not a map or the callback throws, the reply holds the error under
     * "error", without a "result" key.
     */
    private static void handleDidAnimationShown(HomePageUniCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map map = (Map) message;
            // A missing "unikey" becomes ""; a key present with a null value passes null; a null
            // message throws at containsKey and is reported under "error".
            String unikey=map.containsKey("unikey")?(String) map.get("unikey"):"";
            result.put("result", uniCallback.didAnimationShown(unikey));
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    private static void handleSetAnimationShown(HomePageUniCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map map = (Map) message;
            // The unikey follows the same rule as in handleDidAnimationShown: an absent key gives
            // "", and a key present with a null value passes null.
            String unikey=map.containsKey("unikey")?(String) map.get("unikey"):"";
            uniCallback.setAnimationShown(unikey);
            // Success is signalled by the key "result" mapped to null, since setAnimationShown
            // returns nothing.
            result.put("result", null);
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    private static void handleClearExpired(HomePageUniCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            // The cast runs before the callback, so a non-map message throws ClassCastException
            // and clearExpired is skipped; a null message casts fine and the call goes ahead.
            Map map = (Map) message;
            uniCallback.clearExpired();
            result.put("result", null);
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    private static void handleIsBrariNorEntryShow(HomePageUniCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map map = (Map) message;
            // The boolean from the callback is boxed into "result"; the cast above has the same
            // effect as in handleClearExpired.
            result.put("result", uniCallback.isHomeBrariNorEntryShow());
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    private static void handleIsHomeAppear(HomePageUniCallback uniCallback, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map map = (Map) message;
            result.put("result", uniCallback.isHomeAppear());
        }catch (Error | RuntimeException e){
            result.put("error", "error: " + e);
        }

        reply.reply(result);
    }

    /**
     * 注册 Flutter 调用原生的消息通道，callback 为 null 时清除处理器
     */
    public static void registerChannels(BinaryMessenger binaryMessenger, HomePageUniCallback uniCallback) {
        // setMessageHandler on a channel replaces any earlier handler for the same name on this
        // messenger, so calling registerChannels again rebinds all five handlers.
        BasicMessageChannel didAnimationShownChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.HomePageUniNative.didAnimationShown", new StandardMessageCodec());
        if (uniCallback != null) {
            // ChannelHelper.register gets the same callback before each of the five handlers, so
            // five times for each registration.
            ChannelHelper.register(uniCallback);
            // The lambda captures uniCallback, so messages reach this callback until the handler
            // is replaced or cleared.
            didAnimationShownChannel.setMessageHandler((message, reply) -> handleDidAnimationShown(uniCallback, message, reply));
        } else {
            didAnimationShownChannel.setMessageHandler(null);
        }
        BasicMessageChannel setAnimationShownChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.HomePageUniNative.setAnimationShown", new StandardMessageCodec());
        if (uniCallback != null) {
            ChannelHelper.register(uniCallback);
            setAnimationShownChannel.setMessageHandler((message, reply) -> handleSetAnimationShown(uniCallback, message, reply));
        } else {
            setAnimationShownChannel.setMessageHandler(null);
        }
        BasicMessageChannel clearExpiredChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.HomePageUniNative.clearExpired", new StandardMessageCodec());
        if (uniCallback != null) {
            ChannelHelper.register(uniCallback);
            clearExpiredChannel.setMessageHandler((message, reply) -> handleClearExpired(uniCallback, message, reply));
        } else {
            clearExpiredChannel.setMessageHandler(null);
        }
        BasicMessageChannel isBrariNorEntryShowChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.HomePageUniNative.isHomeBrariNorEntryShow", new StandardMessageCodec());
        if (uniCallback != null) {
            ChannelHelper.register(uniCallback);
            isBrariNorEntryShowChannel.setMessageHandler((message, reply) -> handleIsBrariNorEntryShow(uniCallback, message, reply));
        } else {
            isBrariNorEntryShowChannel.setMessageHandler(null);
        }
        BasicMessageChannel isHomeAppearChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.HomePageUniNative.isHomeAppear", new StandardMessageCodec());
        if (uniCallback != null) {
            ChannelHelper.register(uniCallback);
            isHomeAppearChannel.setMessageHandler((message, reply) -> handleIsHomeAppear(uniCallback, message, reply));
        } else {
            isHomeAppearChannel.setMessageHandler(null);
        }
    }
}
