/*
 * Pushes order-board events from native code to Flutter, one method per event. Each method opens a
 * fresh BasicMessageChannel under the ListenOrderBoardUniFlutter prefix, packs its arguments into
 * a map keyed by parameter name, and sends it with StandardMessageCodec; no channel or other state
 * is kept between calls. When Flutter replies, a matching static helper calls the caller's
 * ResultCallback with null, so the callback only signals that the send finished.
 */
package flutter.orderboard;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so one instance can be shared and each call is independent.
 */
public class OrderBoardChannel {
    /**
     * The channel name and the key "orderStrivedJson" must match what the Dart side reads; a
     * message sent on a name with no Dart listener goes unhandled.
     */
    public void notifyOspreyOrderStrived(String orderStrivedJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onOspreyOrderStrived", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("orderStrivedJson", orderStrivedJson);
        // The reply payload is passed to the helper but never read; whatever Flutter sends back,
        // including null, ends as onResult(null).
        channel.send(map, rep -> onOspreyOrderStrivedReply(cb, rep));
    }

    public void notifyOspreyStriveFail(String striveFailJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onOspreyStriveFail", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("striveFailJson", striveFailJson);
        channel.send(map, rep -> onOspreyStriveFailReply(cb, rep));
    }

    public void notifyStartListenOrderTimer(String orderJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.startListenOrderTimer", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("orderJson", orderJson);
        channel.send(map, rep -> startListenOrderTimerReply(cb, rep));
    }

    /**
     * Sends four strings under the keys edaValue, edaUnit, etaValue and etaUnit rather than one
     * JSON payload; a null argument is still put in the map and arrives as null.
     */
    public void updateStartPointEdaEta(String edaValue, String edaUnit, String etaValue, String etaUnit, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.updateStartPointEdaEta", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("edaValue", edaValue);
        map.put("edaUnit", edaUnit);
        map.put("etaValue", etaValue);
        map.put("etaUnit", etaUnit);
        channel.send(map, rep -> updateStartPointEdaEtaReply(cb, rep));
    }

    /**
     * otherParams is nested as a map, so every value in it must be a type StandardMessageCodec can
     * encode (null, booleans, numbers, strings, lists, maps, byte arrays); any other object makes
     * encoding throw IllegalArgumentException before anything is sent.
     */
    public void notifyHandleStriveOrderSuccess(String oid, String scene, Map<String, Object> otherParams, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.handleStriveOrderSuccess", new StandardMessageCodec());
        Map map = new HashMap<>();
        map.put("oid", oid);
        map.put("scene", scene);
        map.put("otherParams", otherParams);
        channel.send(map, rep -> handleStriveOrderSuccessReply(cb, rep));
    }

    public void notifyBarginOrderFail(String barginInfoJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onBarginOrderFail", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("barginInfoJson", barginInfoJson);
        channel.send(map, rep -> onBarginOrderFailReply(cb, rep));
    }

    /**
     * The multi-window flag is typed as a String, not a boolean, so it arrives on the Dart side as
     * a string.
     */
    public void notifyMultiWindowModeChanged(String isInMultiWindow, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onMultiWindowModeChanged", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("isInMultiWindow", isInMultiWindow);
        channel.send(map, rep -> onMultiWindowModeChangedReply(cb, rep));
    }

    public void notifyNewOrderIncome(String newOrderJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onNewOrderIncome", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("newOrderJson", newOrderJson);
        channel.send(map, rep -> onNewOrderIncomeReply(cb, rep));
    }

    public void notifyOrderCanceled(String cancelInfoJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onOrderCanceled", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("cancelInfoJson", cancelInfoJson);
        channel.send(map, rep -> onOrderCanceledReply(cb, rep));
    }

    /**
     * Same payload key as notifyOspreyOrderStrived but a different channel name, so the two
     * messages reach different Dart handlers.
     */
    public void notifyOrderStrived(String orderStrivedJson, ResultCallback<Void> cb, BinaryMessenger messenger) {
        BasicMessageChannel channel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.ListenOrderBoardUniFlutter.onOrderStrived", new StandardMessageCodec());
        Map<Object, Object> map = new HashMap<>();
        map.put("orderStrivedJson", orderStrivedJson);
        channel.send(map, rep -> onOrderStrivedReply(cb, rep));
    }

    /**
     * Every reply helper is identical: it discards the reply and, if a callback was given, reports
     * completion with null; with a null callback the reply is a no-op.
     */
    private static void handleStriveOrderSuccessReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onBarginOrderFailReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onMultiWindowModeChangedReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onNewOrderIncomeReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onOrderCanceledReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onOrderStrivedReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onOspreyOrderStrivedReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void onOspreyStriveFailReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void startListenOrderTimerReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }
    private static void updateStartPointEdaEtaReply(ResultCallback cb, Object reply) { if (cb != null) cb.onResult(null); }

    /**
     * T is Void for every sender here, so onResult always receives null.
     */
    public interface ResultCallback<T> { void onResult(T t); }
}
