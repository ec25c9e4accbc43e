/*
 * Tells the Flutter side that the native home page has initialised. register keeps the messenger
 * and registers the bridge with ChannelHelper. sendHomePageInit then sends an empty map on a fixed
 * channel with the standard codec. When the reply arrives, the callback, if not null, receives
 * null.
 */
package app.flutter.home;

import app.messaging2.ChannelHelper;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;

public class HomePageInitBridge {
    /**
     * Set by register, so register must run before sendHomePageInit.
     */
    private BinaryMessenger messenger;

    public void register(BinaryMessenger messenger) {
        this.messenger = messenger;
        ChannelHelper.register(this);
    }

    public void sendHomePageInit(ResultCallback2<Void> result) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.OnNativeInitUniFlutter.onHomePageInit", new StandardMessageCodec());
        channel.send(new HashMap(), reply -> onReply(result, reply));
    }

    // 忽略 Flutter 端的回复内容，只通知调用方
    private static void onReply(ResultCallback2<Void> result, Object reply) {
        if (result != null) {
            result.onResult(null);
        }
    }

    public interface ResultCallback2<T> {
        void onResult(T param1T);
    }
}
