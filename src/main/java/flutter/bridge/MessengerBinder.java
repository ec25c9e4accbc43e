/*
 * Stores the given Flutter BinaryMessenger and passes this binder to ChannelHelper.register each
 * time bindMessenger is called.
 */
package flutter.bridge;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BinaryMessenger;

public class MessengerBinder {

    private BinaryMessenger messenger;

    public void bindMessenger(BinaryMessenger messenger) {
        this.messenger = messenger;
        ChannelHelper.register(this);
    }
}
