/*
 * Sends night-mode changes to the Flutter side over a BasicMessageChannel and reports completion
 * through an optional callback. attach must run before updateNightMode, because the messenger it
 * stores is used to build each channel.
 */
package app.theme;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import app.messaging2.ChannelHelper;

public class ThemeChannel {
    private BinaryMessenger messenger;

    public void attach(BinaryMessenger messenger) {
        this.messenger = messenger;
        ChannelHelper.register(this);
    }

    public void updateNightMode(boolean isNightMode, final ResultCallback<Void> callback) {
        // A new channel object is created on every call, using the stored messenger.
        BasicMessageChannel channel = new BasicMessageChannel<>(this.messenger, "com.didi.flutter.uni_api.ThemeUniFlutter.updateNightMode", new StandardMessageCodec());
        Map<String, Object> params = new HashMap<>();
        params.put("isNightMode", Boolean.valueOf(isNightMode));
        // The callback receives null whatever Flutter replies, so the reply's content is never
        // read.
        channel.send(params, reply -> onNightModeUpdated(callback, reply));
    }

    private static void onNightModeUpdated(ResultCallback<Void> callback, Object resp) {
        if (callback != null) {
            callback.onResult(null);
        }
    }

    public interface ResultCallback<T> {
        void onResult(T t);
    }
}
