/*
 * Pushes serving-order events to Flutter. Each method builds a BasicMessageChannel with
 * StandardMessageCodec on its own ServingOrderUniFlutter channel name, sends a map of its
 * arguments, and on reply calls the optional callback with null, ignoring what the reply contains.
 * attach stores the BinaryMessenger and registers the instance with ChannelHelper. Every send uses
 * that messenger, so attach must come before any send.
 */
package flutter.order;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class OrderChannel {

    public interface Callback2<T1> {
        void onResult(T1 param1);
    }

    private BinaryMessenger messenger;

    /**
     * Replaces any earlier messenger; sends made after this use the new one.
     */
    public void attach(BinaryMessenger messenger) {
        this.messenger = messenger;
        // 注册自己

        ChannelHelper.register(this);
    }

    /**
     * Sends the keys oid, pushToken and pullType; a null argument is still put into the map as a
     * null value.
     */
    public void showSpeedCard(String oid, String pushToken, String pullType, Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.showSpeedCardDialog",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("pushToken", pushToken);
        map.put("pullType", pullType);
        // The reply is used only as a completion signal.
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Sends an empty map; the channel name alone carries the request.
     */
    public void syncClearCurrentOrder(Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.syncClearCurrentOrderData",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Passes the order detail JSON string through as is under orderDetailJson, without parsing it
     * here.
     */
    public void syncCurrentOrder(String  orderDetailJson, Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.syncCurrentOrderData",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("orderDetailJson", orderDetailJson);
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Uses the same key as syncCurrentOrder but the syncOrderDetailData channel, so the two
     * methods must not be swapped.
     */
    public void syncOrderDetail(String  orderDetailJson, Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.syncOrderDetailData",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("orderDetailJson", orderDetailJson);
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Sends the travel list JSON string unchanged under travelListJson.
     */
    public void syncTravelList(String  travelListJson, Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.syncOrderTravelListData",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("travelListJson", travelListJson);
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * initiativeCancel travels as a Boolean value next to the string values oid and type.
     */
    public void trackCancelOrder(boolean initiativeCancel, String  oid, String  type, Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingOrderUniFlutter.trackControlCancelOrder",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("initiativeCancel", initiativeCancel);
        map.put("oid", oid);
        map.put("type", type);
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }
}
