/*
 * Connects a Flutter client to a NativeMapBridge through sixteen BasicMessageChannels, one per
 * operation, each named by a shared prefix plus the operation name and each using
 * StandardMessageCodec. register is the only entry point. With a non-null api it calls
 * ChannelHelper.register(api) and installs a handler on each channel, and with a null api it
 * clears every handler. Each handler casts the incoming message to a Map, reads named keys with
 * defaults, and calls one api method. It then replies with a fresh map that holds either a
 * "result" or an "error" entry. The class has no fields, so all state lives in the api, the
 * messenger and ChannelHelper.
 */
package map.bridge;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and only static methods; once register runs, the handlers are held by the
 * messenger under their channel names, not by this class.
 */
public class OrientationChannelRegistrar {
    /**
     * Registers all sixteen channels in one pass, so with a non-null api
     * ChannelHelper.register(api) runs sixteen times per call with the same api. Handlers are
     * keyed by channel name, so a later call replaces the earlier handlers, and a later call with
     * null detaches all of them.
     */
    public static void register(BinaryMessenger messenger, final NativeMapBridge api) {
        // The channel name and codec must match the Dart side exactly; Flutter routes each message
        // by this name, so renaming it here leaves Dart calls on the old name without a handler.
        BasicMessageChannel<Object> channel_getTabletLandscapeEnable = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.getTabletLandscapeEnable", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            // The lambda captures api, so every later message on this channel goes to that
            // instance until the handler is replaced or cleared.
            channel_getTabletLandscapeEnable.setMessageHandler((message, reply) -> handleGetTabletLandscapeEnable(api, message, reply));
        } else {
            // Passing null removes any handler set earlier for this name on this messenger.
            channel_getTabletLandscapeEnable.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_getWindowRightScale = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.getWindowRightScale", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_getWindowRightScale.setMessageHandler((message, reply) -> handleGetWindowRightScale(api, message, reply));
        } else {
            channel_getWindowRightScale.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_getMultiWindowMode = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.getMultiWindowMode", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_getMultiWindowMode.setMessageHandler((message, reply) -> handleGetMultiWindowMode(api, message, reply));
        } else {
            channel_getMultiWindowMode.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_getMeterConnectState = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.getMeterConnectState", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_getMeterConnectState.setMessageHandler((message, reply) -> handleGetMeterConnectState(api, message, reply));
        } else {
            channel_getMeterConnectState.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_getMeterFee = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.getMeterFee", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_getMeterFee.setMessageHandler((message, reply) -> handleGetMeterFee(api, message, reply));
        } else {
            channel_getMeterFee.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_writePaymentInfo = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.writePaymentInfo", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_writePaymentInfo.setMessageHandler((message, reply) -> handleWritePaymentInfo(api, message, reply));
        } else {
            channel_writePaymentInfo.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_syncOrderIsInControlling = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.syncOrderIsInControlling", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_syncOrderIsInControlling.setMessageHandler((message, reply) -> handleSyncOrderIsInControlling(api, message, reply));
        } else {
            channel_syncOrderIsInControlling.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_setAppTripState = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.setAppTripState", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_setAppTripState.setMessageHandler((message, reply) -> handleSetAppTripState(api, message, reply));
        } else {
            channel_setAppTripState.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_syncOrderByMeter = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.syncOrderByMeter", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_syncOrderByMeter.setMessageHandler((message, reply) -> handleSyncOrderByMeter(api, message, reply));
        } else {
            channel_syncOrderByMeter.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_checkMeterStateExact = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.checkMeterStateExact", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_checkMeterStateExact.setMessageHandler((message, reply) -> handleCheckMeterStateExact(api, message, reply));
        } else {
            channel_checkMeterStateExact.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_meterLamboTrack = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.meterLamboTrack", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_meterLamboTrack.setMessageHandler((message, reply) -> handleMeterLamboTrack(api, message, reply));
        } else {
            channel_meterLamboTrack.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_meterServingLamboTrack = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.meterServingLamboTrack", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_meterServingLamboTrack.setMessageHandler((message, reply) -> handleMeterServingLamboTrack(api, message, reply));
        } else {
            channel_meterServingLamboTrack.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_checkMeterFlow = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.checkMeterFlow", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_checkMeterFlow.setMessageHandler((message, reply) -> handleCheckMeterFlow(api, message, reply));
        } else {
            channel_checkMeterFlow.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_checkMeterEnable = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.checkMeterEnable", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_checkMeterEnable.setMessageHandler((message, reply) -> handleCheckMeterEnable(api, message, reply));
        } else {
            channel_checkMeterEnable.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel_checkOrderRecovery = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.checkOrderRecovery", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_checkOrderRecovery.setMessageHandler((message, reply) -> handleCheckOrderRecovery(api, message, reply));
        } else {
            channel_checkOrderRecovery.setMessageHandler(null);
        }
        // The last block follows the same pattern as the fifteen above it; a new operation needs a
        // block like this, a matching handle method, and the same name string on the Dart side.
        BasicMessageChannel<Object> channel_checkMeterConnect = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.OrientationUniNative.checkMeterConnect", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel_checkMeterConnect.setMessageHandler((message, reply) -> handleCheckMeterConnect(api, message, reply));
        } else {
            channel_checkMeterConnect.setMessageHandler(null);
        }
    }

    /**
     * The incoming message is not read beyond the cast. The reply carries whatever api.getMeterFee()
     * returns, and a null return leaves the "result" slot as null.
     */
    private static void handleGetMeterFee(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // Each message gets its own reply map, so concurrent or repeated calls never share reply
        // state.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a Map throws ClassCastException and becomes an "error" reply;
            // a null message casts to null, which does no harm here since args is never read.
            Map args = (Map) message;
            String output = api.getMeterFee();
            // Put only after the call returns, so a throwing api leaves the map with just "error";
            // the Dart side tells success from failure by which key is present.
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            // The text is "error: " plus the exception's toString, i.e. its class name and, if it
            // has one, its message, e.g. "error: java.lang.IllegalStateException: busy".
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // Sent outside the try, so each message gets exactly one reply whether the api call
        // succeeded or threw.
        reply.reply(wrapped);
    }

    /**
     * Reads "inputFee" and "isOnline" from the argument map and passes them to api.writePaymentInfo. A key
     * that is missing falls back to "" or false.
     */
    private static void handleWritePaymentInfo(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A null message makes args null, so the containsKey below throws NullPointerException
            // and the reply carries "error" without the api being called.
            Map args = (Map) message;
            // The default is chosen by containsKey, not by a null check: {"inputFee": null} passes
            // null to the api, while {} passes "". A non-String value fails the cast and yields an
            // "error" reply.
            String currentRequestOrderId = args.containsKey("inputFee") ? (String) args.get("inputFee") : "";
            // If "isOnline" is present but null, unboxing it into a primitive boolean throws
            // NullPointerException. The catch then puts its text under "error" in the reply.
            boolean requestMeterCancelOrRefundMeerkat = args.containsKey("isOnline") ? (boolean) args.get("isOnline") : false;
            // The fee string goes first and the flag second, e.g.
            // {"inputFee":"12.50","isOnline":true} calls writePaymentInfo("12.50", true).
            api.writePaymentInfo(currentRequestOrderId, requestMeterCancelOrRefundMeerkat);
            // HashMap accepts a null value, so the reply still contains the "result" key, which is
            // how a call with no return value reports success.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Reads "oid" and "isControlling" and passes them to api.syncOrderIsInControlling. The same defaults apply:
     * "" for a missing string and false for a missing flag.
     */
    private static void handleSyncOrderIsInControlling(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // As with the fee, a present but null "oid" reaches the api as null rather than "",
            // and a non-String value fails the cast.
            String saveOrderID = args.containsKey("oid") ? (String) args.get("oid") : "";
            // A null value under "isControlling" throws on unboxing, and the reply carries
            // "error".
            boolean isControlling = args.containsKey("isControlling") ? (boolean) args.get("isControlling") : false;
            // For example {"oid":"A1"} calls syncOrderIsInControlling("A1", false), since the
            // missing flag defaults to false.
            api.syncOrderIsInControlling(saveOrderID, isControlling);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The message arguments are ignored. The call only triggers api.setAppTripState(), then replies with a
     * null result.
     */
    private static void handleSetAppTripState(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The cast still runs, so a non-Map message fails with ClassCastException and
            // setAppTripState is not called.
            Map args = (Map) message;
            api.setAppTripState();
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Reads "oid" and "isSync" and forwards them to api.syncOrderByMeter, with "" and false when a
     * key is missing; {"oid":"A1","isSync":true} calls syncOrderByMeter("A1", true). A present
     * null under "isSync" throws on unboxing, and the reply carries "error".
     */
    private static void handleSyncOrderByMeter(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            String saveOrderID = args.containsKey("oid") ? (String) args.get("oid") : "";
            boolean isOpen = args.containsKey("isSync") ? (boolean) args.get("isSync") : false;
            api.syncOrderByMeter(saveOrderID, isOpen);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Replies with api.getTabletLandscapeEnable(). The Boolean may be null, and a null is sent as-is under
     * "result".
     */
    private static void handleGetTabletLandscapeEnable(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // Any Map is accepted, including one with unexpected keys; its contents are never
            // checked.
            Map args = (Map) message;
            Boolean output = api.getTabletLandscapeEnable();
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Replies with the Double from api.getWindowRightScale(). StandardMessageCodec encodes it as a double, or
     * null if the value is absent.
     */
    private static void handleGetWindowRightScale(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // The value is passed straight into the reply map with no rounding or range check.
            Double output = api.getWindowRightScale();
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Both Lambo track handlers read the same keys, "spanName" and "map". This one routes to
     * meterLamboTrack, while the serving variant routes to meterServingLamboTrack.
     */
    private static void handleMeterLamboTrack(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            String focusRoute = args.containsKey("spanName") ? (String) args.get("spanName") : "";
            // The generic cast is not checked at runtime: a non-Map value throws
            // ClassCastException, but a Map with non-String keys passes to the api unchanged. A
            // missing key gives a new empty HashMap, so the api receives null only when "map" is
            // present with a null value.
            Map<String, Object> distance = args.containsKey("map") ? (Map<String, Object>) args.get("map") : new HashMap<String, Object>();
            api.meterLamboTrack(focusRoute, distance);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    private static void handleMeterServingLamboTrack(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // The value under "spanName" becomes the first argument; {"spanName":"s1"} calls
            // meterServingLamboTrack("s1", {}) with a fresh empty map.
            String layerId = args.containsKey("spanName") ? (String) args.get("spanName") : "";
            Map<String, Object> distance = args.containsKey("map") ? (Map<String, Object>) args.get("map") : new HashMap<String, Object>();
            api.meterServingLamboTrack(layerId, distance);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Uses "oid" as the key passed to api.checkMeterFlow. A missing oid calls checkMeterFlow with "".
     */
    private static void handleCheckMeterFlow(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // A present null "oid" is forwarded as null rather than "", and a non-String value
            // fails the cast and yields "error".
            String saveOrderId = args.containsKey("oid") ? (String) args.get("oid") : "";
            api.checkMeterFlow(saveOrderId);
            // The reply holds no outcome of the flow check, only that checkMeterFlow returned
            // without throwing.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The arguments are ignored. The reply is api.checkMeterEnable(), which may be null.
     */
    private static void handleCheckMeterEnable(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The cast still runs, so a non-Map message yields "error" and checkMeterEnable is not
            // called.
            Map args = (Map) message;
            Boolean output = api.checkMeterEnable();
            // A null Boolean is sent as a present "result" key with a null value, which the Dart
            // side can still tell apart from the "error" case.
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Passes "oid" to api.checkOrderRecovery. A missing oid calls checkOrderRecovery with "".
     */
    private static void handleCheckOrderRecovery(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            String startedFrom = args.containsKey("oid") ? (String) args.get("oid") : "";
            // For example {"oid":"A1"} calls checkOrderRecovery("A1"), while a present null "oid"
            // is passed as null.
            api.checkOrderRecovery(startedFrom);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The arguments are ignored. The call only runs api.checkMeterConnect() and replies with a null
     * result.
     */
    private static void handleCheckMeterConnect(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            api.checkMeterConnect();
            // The null result carries no outcome of the check; it only shows that
            // checkMeterConnect returned without throwing.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The arguments are ignored. The reply is api.getMultiWindowMode(), which may be null.
     */
    private static void handleGetMultiWindowMode(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            Boolean output = api.getMultiWindowMode();
            // As with the other Boolean getters, a null from the api is sent under "result", not
            // treated as an error.
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * This is the only getter that takes an argument. It forwards "oid" to api.getMeterConnectState and
     * returns the String, which may be null.
     */
    private static void handleGetMeterConnectState(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // The default is "" only when "oid" is absent; a present null is passed through as
            // null. For example {"oid":"A1"} calls getMeterConnectState("A1") and replies with the
            // returned String under "result".
            String currentZoneCode = args.containsKey("oid") ? (String) args.get("oid") : "";

            String output = api.getMeterConnectState(currentZoneCode);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * The key read is "status", not "oid", even though the value is passed to api.checkMeterStateExact. A
     * missing "status" calls checkMeterStateExact with "".
     */
    private static void handleCheckMeterStateExact(NativeMapBridge api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map args = (Map) message;
            // Only "status" is read, so {"status":"x","oid":"A1"} calls checkMeterStateExact("x")
            // and the "oid" entry is ignored.
            String saveOrderID = args.containsKey("status") ? (String) args.get("status") : "";
            api.checkMeterStateExact(saveOrderID);
            // As with the other calls that return nothing, the reply holds a null "result" once
            // checkMeterStateExact returns without throwing.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

}
