package tripchannel;

import java.util.HashMap;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Tells the trip picker's Flutter engine about the current trip: each call is a message on the
 * channel "com.didi.flutter.uni_api.TripChannelHostApi.<call>", its values in a map. Nothing is
 * sent before setUp has given the engine's messenger.
 */
public class TripChannelHostApi {

    private BinaryMessenger messenger;

    public void setUp(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void sendOrderId(long orderId, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("orderId", orderId);
        send("sendOrderId", request, reply);
    }

    public void sendOid(String oid, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("oid", oid);
        send("sendOid", request, reply);
    }

    public void sendTripId(long tripId, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("tripId", tripId);
        send("sendTripId", request, reply);
    }

    public void clearState(BasicMessageChannel.Reply<Object> reply) {
        send("clearState", new HashMap<String, Object>(), reply);
    }

    private void send(String call, HashMap<String, Object> request, BasicMessageChannel.Reply<Object> reply) {
        BinaryMessenger current = messenger;
        if (current == null) {
            return;
        }
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(current,
                "com.didi.flutter.uni_api.TripChannelHostApi." + call, new StandardMessageCodec());
        if (reply == null) {
            channel.send(request);
        } else {
            channel.send(request, reply);
        }
    }
}
