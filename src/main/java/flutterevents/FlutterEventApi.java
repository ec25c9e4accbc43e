package flutterevents;

import java.util.HashMap;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Tells the Flutter side that the signed-in driver's state is torn down or reset: a message on
 * "com.didi.flutter.uni_api.FlutterEventApi.<call>". Nothing is sent before attach has given the
 * engine's messenger.
 */
public class FlutterEventApi {

    private BinaryMessenger messenger;

    public void attach(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void notifyTeardown(BasicMessageChannel.Reply<Object> reply) {
        send("notifyTeardown", reply);
    }

    public void notifyReset(BasicMessageChannel.Reply<Object> reply) {
        send("notifyReset", reply);
    }

    private void send(String call, BasicMessageChannel.Reply<Object> reply) {
        BinaryMessenger current = messenger;
        if (current == null) {
            return;
        }
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(current,
                "com.didi.flutter.uni_api.FlutterEventApi." + call, new StandardMessageCodec());
        if (reply == null) {
            channel.send(new HashMap<String, Object>());
        } else {
            channel.send(new HashMap<String, Object>(), reply);
        }
    }
}
