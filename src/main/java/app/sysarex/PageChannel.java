/*
 * Exposes four Flutter message channels under the PageUniNative prefix and routes each to a
 * PageNavigator method: the H5 page, the payment page, the settings page and the storage settings
 * page. Each handler casts the message to a map, extracts its arguments, calls the navigator and
 * replies with a map holding a null "result", or an "error" string for any caught Error or
 * RuntimeException. The payment handler also builds an EventCallback on the same messenger, so the
 * navigator can later push events back to Flutter under the callback name the caller supplied. A
 * null navigator unregisters all four handlers.
 */
package app.sysarex;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class PageChannel {
    private static void handleOpenH5Page(PageNavigator api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            // An absent "map" key passes a fresh empty map. A key present with a null value still
            // passes null through to openH5Page.
            api.openH5Page(wrapped.containsKey("map") ? (Map<String, Object>) wrapped.get("map") : new HashMap<>());
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(result);
    }

    private static void handleOpenPaymentPage(BinaryMessenger messenger, PageNavigator api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            // "callback" is read without a containsKey check, so a missing key gives an
            // EventCallback whose callbackName is null. A non-string value throws
            // ClassCastException, which is reported as an error.
            api.openPaymentPage(wrapped.containsKey("map") ? (Map<String, Object>) wrapped.get("map") : new HashMap<>(),new PageNavigator.EventCallback(messenger,(String)wrapped.get("callback")));
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(result);
    }

    private static void handleOpenSettingPage(PageNavigator api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            // This call takes no arguments. The message is only cast, so a non-map payload still
            // produces an error reply.
            api.openSettingPage();
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(result);
    }


    private static void handleOpenStorageSettingPage(PageNavigator api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> result = new HashMap<>();
        try {
            Map<String, Object> wrapped = (Map<String, Object>) message;
            api.openStorageSettingPage();
            result.put("result", null);
        } catch (Error | RuntimeException exception) {
            result.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(result);
    }


    /**
     * Each block builds a channel by name and sets or clears its handler. Calling register again
     * for the same messenger replaces the handler on each of the four names.
     */
    public static void register(BinaryMessenger messenger, PageNavigator api) {
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.PageUniNative.openH5Page"
                            , new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleOpenH5Page(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.PageUniNative.openPaymentPage"
                            , new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                // The messenger is captured as well as the api, because the payment handler needs
                // it to build the EventCallback that talks back to Flutter.
                channel.setMessageHandler((message, reply) -> handleOpenPaymentPage(messenger, api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.PageUniNative.openSettingPage"
                            , new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleOpenSettingPage(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.PageUniNative.openStorageSettingPage"
                            , new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleOpenStorageSettingPage(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

}
