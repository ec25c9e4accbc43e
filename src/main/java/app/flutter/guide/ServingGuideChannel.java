/*
 * Asks the Flutter side to close the serving guide over a basic message channel and reports back
 * to a Java callback. Call register first: closeServingGuide builds its channel from the messenger
 * that register stores, and register also hands this instance to ChannelHelper. Each close call
 * builds a new channel, and the reply is reduced to a null result.
 */
package app.flutter.guide;

import app.messaging2.ChannelHelper;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;

public class ServingGuideChannel {
    private BinaryMessenger messenger;

    public interface ResultCallback2<T> {
        void onResult(T data);
    }

    public void closeServingGuide(final ResultCallback2<Void> callback) {
        BasicMessageChannel<Object> messageChannel = new BasicMessageChannel<>(messenger,
                "com.didi.flutter.uni_api.ServingNativeGuideUniFlutter.closeServingGuideContainer",
                new StandardMessageCodec());

        // The payload is an empty map. The reply is ignored: notifyCallback always passes null to
        // the callback, so callers learn only that the reply arrived. A null callback is skipped.
        messageChannel.send(new HashMap(), message -> notifyCallback(callback, message));
    }

    private static void notifyCallback(ResultCallback2 callback, Object message) {
        if (callback != null) {
            callback.onResult(null);
        }
    }

    public void register(BinaryMessenger messenger) {
        this.messenger = messenger;
        ChannelHelper.register(this);
    }
}
