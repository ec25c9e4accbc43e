/*
 * Connects three Flutter message channels to one SolneTecListener. The trigger and click-event
 * channels each carry a routePath string, and the Dart-error channel carries an error name and
 * message. Each handler unpacks the incoming map, calls the matching listener method, and replies
 * with a map holding a null "result" or an "error" text. A null listener removes all three
 * handlers. A non-null one is passed to ChannelHelper.register once per channel, three times per
 * setUp call.
 */
package solnetec.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class SolneTecErrorUniNative {
    private static void handleTrigger(SolneTecListener api, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<?, ?> inputMap = (Map<?, ?>) message;
            // A missing "routePath" becomes the empty string, and a key present with a null value
            // passes null through. A non-string value, a non-map message or a null message throws
            // inside the try and becomes an "error" reply.
            java.lang.String routePathArg = (inputMap.containsKey("routePath")) ? (java.lang.String) inputMap.get("routePath") : "";
            api.onTrigger(routePathArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // the message is sent back under "error"
            wrapped.put("error", "error: " + exception);
        }

        // Sent after both success and caught failure, so the Dart side is answered either way.
        reply.reply(wrapped);
    }

    private static void handleClickEvent(SolneTecListener api, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<?, ?> inputMap = (Map<?, ?>) message;
            // Same unpacking as handleTrigger, but the route path goes to onClickEvent.
            java.lang.String routePathArg = (inputMap.containsKey("routePath")) ? (java.lang.String) inputMap.get("routePath") : "";
            api.onClickEvent(routePathArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // the message is sent back under "error"
            wrapped.put("error", "error: " + exception);
        }

        reply.reply(wrapped);
    }

    private static void handleDartError(SolneTecListener api, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            Map<?, ?> inputMap = (Map<?, ?>) message;
            // Values are read as Object and cast only at the call. Missing keys still default to
            // "", and a non-string value throws ClassCastException at the cast, which is caught
            // below.
            Object errorNameArg = (inputMap.containsKey("errorName")) ? inputMap.get("errorName") : "";
            Object errorMsgArg = (inputMap.containsKey("errorMsg")) ? inputMap.get("errorMsg") : "";
            api.onDartError((java.lang.String) errorNameArg, (java.lang.String) errorMsgArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            // the message is sent back under "error"
            wrapped.put("error", "error: " + exception);
        }

        reply.reply(wrapped);
    }


    public static void setUp(BinaryMessenger binaryMessenger, final SolneTecListener api) {
        // Each channel name pairs one Dart-side method with one handler here, so the names must
        // match what the Dart side sends on.
        BasicMessageChannel<Object> solneTecErrorTriggerChannel =
                new BasicMessageChannel<>(binaryMessenger,
                        "com.didi.flutter.uni_api.SolneTecErrorUniNative.solneTecErrorTrigger", new StandardMessageCodec());
        // The listener is registered before its handler is attached, and the same check repeats
        // for each of the three channels.
        if (api != null) {
            ChannelHelper.register(api);
            solneTecErrorTriggerChannel.setMessageHandler((message, reply) -> handleTrigger(api, message, reply));
        } else {
            solneTecErrorTriggerChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> solneTecClickEventChannel =
                new BasicMessageChannel<>(binaryMessenger,
                        "com.didi.flutter.uni_api.SolneTecErrorUniNative.solneTecClickEvent", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            solneTecClickEventChannel.setMessageHandler((message, reply) -> handleClickEvent(api, message, reply));
        } else {
            solneTecClickEventChannel.setMessageHandler(null);
        }
        // The Dart-error channel is set up last but follows the same null-listener rule as the
        // other two.
        BasicMessageChannel<Object> onDartErrorChannel =
                new BasicMessageChannel<>(binaryMessenger,
                        "com.didi.flutter.uni_api.SolneTecErrorUniNative.onDartError", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            onDartErrorChannel.setMessageHandler((message, reply) -> handleDartError(api, message, reply));
        } else {
            onDartErrorChannel.setMessageHandler(null);
        }
    }
}
