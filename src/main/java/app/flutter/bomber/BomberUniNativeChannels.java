/*
 * Connects seven named Flutter BasicMessageChannels to one BomberUniNativeApi implementation.
 * registerChannels creates one channel per operation and, when an api is given, registers it with
 * ServiceRegistry and installs a handler; with a null api it clears each handler instead. Every
 * handler casts the message to a map, decodes an optional entity by key, calls the matching api
 * method and replies with a map. That map holds either "result" or "error", because any Error or
 * RuntimeException from decoding or from the api call is caught before the reply is sent.
 */
package app.flutter.bomber;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import com.didiglobal.bomber.ServiceRegistry;
import app.flutter.bomber.entity.ActionEntity;
import app.flutter.bomber.entity.ClickActionEntity;
import app.flutter.bomber.entity.DidShowEntity;
import app.flutter.bomber.entity.FailedEntity;
import app.flutter.bomber.entity.PopupRequestParams;

public class BomberUniNativeChannels {
    /**
     * initCompleted takes no arguments, so the message is only cast. Success replies with
     * {"result": null}. A thrown Error or RuntimeException replies with {"error": "error: " +
     * exception}, where the exception's toString supplies its class name and message. The put on
     * "result" never runs after a throw, so the map holds exactly one of the two keys.
     */
    private static void onInitCompleted(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            api.initCompleted();

            // The key is stored even though its value is null, so the reply still carries a
            // success entry with no payload.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The parameters are converted with toMap so that StandardMessageCodec can encode them. A null
     * from the api is sent as a null result rather than as an error.
     */
    private static void onGetPopupRequestParams(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            PopupRequestParams output = api.getPopupParams();

            wrapped.put("result", (output == null ? null : output.toMap()));
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The cache key string is sent unchanged under "result", and a null key passes through as
     * null.
     */
    private static void onGetCacheKey(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            String output = api.getCacheKey();

            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Decodes the optional "didShowEntity" map with DidShowEntity.fromMap and reports the shown
     * popup to the api.
     */
    private static void onPopupDidShow(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            // A missing "didShowEntity" key passes null to the API rather than failing; a null
            // message fails here and is answered with the error under "error".
            DidShowEntity didShowEntity = input.containsKey("didShowEntity") ? DidShowEntity.fromMap((Map<String, Object>) input.get("didShowEntity")) : null;
            api.popupDidShow(didShowEntity);

            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Follows the popupDidShow pattern. A "clickActionEntity" value is decoded with
     * ClickActionEntity.fromMap and handed to onResultEvent, and a missing key passes null. A
     * value that is not a map fails the cast with ClassCastException, which is answered under
     * "error".
     */
    private static void onPopupClickAction(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            ClickActionEntity clickActionEntity = input.containsKey("clickActionEntity") ? ClickActionEntity.fromMap((Map<String, Object>) input.get("clickActionEntity")) : null;
            api.onResultEvent(clickActionEntity);

            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The showPopupFailed channel maps to onStateEvent. The "failedEntity" key is decoded with
     * FailedEntity.fromMap, and an absent key gives null.
     */
    private static void onShowPopupFailed(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            FailedEntity failedEntity = input.containsKey("failedEntity") ? FailedEntity.fromMap((Map<String, Object>) input.get("failedEntity")) : null;
            api.onStateEvent(failedEntity);

            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The handleSceneAction channel maps to onPageEvent with the decoded "actionEntity", or with
     * null when the key is absent.
     */
    private static void onHandleSceneAction(BomberUniNativeApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<String, Object> input = (Map<String, Object>) message;
            ActionEntity actionEntity = input.containsKey("actionEntity") ? ActionEntity.fromMap((Map<String, Object>) input.get("actionEntity")) : null;
            api.onPageEvent(actionEntity);

            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Each channel name is the prefix "com.didi.flutter.uni_api.BomberUniNative." followed by the
     * operation name, and it must match the name the Dart side sends on for messages to arrive. A
     * non-null api is passed to ServiceRegistry.register before each of the seven handlers is
     * installed. Passing null clears all seven handlers on this messenger but calls nothing on
     * ServiceRegistry.
     */
    public static void registerChannels(BinaryMessenger binaryMessenger, BomberUniNativeApi api) {
        {
            // Each channel gets its own StandardMessageCodec, which encodes the maps, strings and
            // nulls that the reply maps contain.
            BasicMessageChannel<Object> initCompletedChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.initCompleted", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                initCompletedChannel.setMessageHandler((message, reply) -> onInitCompleted(api, message, reply));
            } else {
                initCompletedChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> getPopupRequestParamsChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.getPopupRequestParams", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                getPopupRequestParamsChannel.setMessageHandler((message, reply) -> onGetPopupRequestParams(api, message, reply));
            } else {
                getPopupRequestParamsChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> getCacheKeyChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.getCacheKey", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                getCacheKeyChannel.setMessageHandler((message, reply) -> onGetCacheKey(api, message, reply));
            } else {
                getCacheKeyChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> popupDidShowChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.popupDidShow", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                popupDidShowChannel.setMessageHandler((message, reply) -> onPopupDidShow(api, message, reply));
            } else {
                popupDidShowChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> popupClickActionChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.popupClickAction", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                popupClickActionChannel.setMessageHandler((message, reply) -> onPopupClickAction(api, message, reply));
            } else {
                popupClickActionChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> showPopupFailedChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.showPopupFailed", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                showPopupFailedChannel.setMessageHandler((message, reply) -> onShowPopupFailed(api, message, reply));
            } else {
                showPopupFailedChannel.setMessageHandler(null);
            }

            BasicMessageChannel<Object> handleSceneActionChannel =
                    new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.BomberUniNative.handleSceneAction", new StandardMessageCodec());
            if (api != null) {
                ServiceRegistry.register(api);
                handleSceneActionChannel.setMessageHandler((message, reply) -> onHandleSceneAction(api, message, reply));
            } else {
                handleSceneActionChannel.setMessageHandler(null);
            }
        }
    }
}
