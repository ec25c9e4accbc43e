/*
 * Notifies Flutter of login and logout over a BasicMessageChannel with StandardMessageCodec,
 * sending an empty map on a separate channel name per event. attach must run first, because each
 * send builds its channel from the stored messenger. The reply content is ignored, and the
 * optional callback receives null once the reply arrives.
 */
package flutter.login;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class LoginCalraTro {

    public interface Callback2<T1> {
        void onResult(T1 param1);
    }

    private BinaryMessenger messenger;

    /**
     * A new channel object is built on every call, and callback may be null.
     */
    public void sendDidLogIn(Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.LoginUniFlutter.didLogIn",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    public void attach(BinaryMessenger messenger) {
        this.messenger = messenger;
        // 注册自己
        ChannelHelper.register(this);
    }

    public void sendWillLogOut(Callback2<Void> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.LoginUniFlutter.willLogOut",
                new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        channel.send(map, reply -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }
}
