package flutter.scene;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import model.HawaiiYawHandler;

/**
 * Native-to-Flutter sender of Bomber's scene events: a start event (a page started or resumed, or
 * a reported event) and a stop event, each under "event". attach must run before a send.
 */
public class SceneChannel {
    private BinaryMessenger messenger;

    public void attach(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void sendStartEvent(HawaiiYawHandler event, final Callback callback) {
        send("com.didi.flutter.uni_api.BomberUniFlutter.sendStartEvent", event, callback);
    }

    public void sendStopEvent(HawaiiYawHandler event, final Callback callback) {
        send("com.didi.flutter.uni_api.BomberUniFlutter.sendStopEvent", event, callback);
    }

    private void send(String name, HawaiiYawHandler event, final Callback callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, name, new StandardMessageCodec());
        Map<String, Object> message = new HashMap<>();
        message.put("event", event.toMap());
        channel.send(message, reply -> {
            if (callback != null) {
                callback.onReply();
            }
        });
    }

    public interface Callback {
        void onReply();
    }
}
