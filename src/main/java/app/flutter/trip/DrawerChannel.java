/*
 * Sends an expand-bottom-drawer request to Flutter over a named BasicMessageChannel and reports
 * completion through Callback2. setMessenger must run before any send, because each send builds
 * its channel from the stored messenger.
 */
package app.flutter.trip;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;

public class DrawerChannel {
    private BinaryMessenger messenger;

    public interface Callback2<T> {
        void onResult(T result);
    }

    public void setMessenger(BinaryMessenger messenger) {
        this.messenger = messenger;
        ChannelHelper.register(this);
    }

    public void sendExpandBottomDrawer(final Callback2<Void> callback) {
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.PanelUniFlutter.expandBottomDrawer", new StandardMessageCodec());
        HashMap<String, Object> request = new HashMap<>();
        // The request is an empty map. onReply ignores the reply's content and only signals
        // completion with null, and does nothing when no callback was given.
        channel.send(request, message -> {
            onReply(callback, message);
        });
    }

    private static void onReply(final Callback2<Void> callback, final Object reply) {
        if (callback == null) {{
            return;
        }}

        callback.onResult(null);
    }


}
