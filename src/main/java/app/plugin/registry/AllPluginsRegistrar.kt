/*
 * On unregisterChannel, registers a new LocalBroadcaster with UniEventBridge for the messenger,
 * and then passes that same messenger to EventBridge.setMessenger.
 */
package app.plugin.registry

import app.broadcast.EventBridge
import app.broadcast.LocalBroadcaster
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import uni.eventbus.UniEventBridge

@AutoRegistered
class AllPluginsRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        val broadcaster = LocalBroadcaster()
        UniEventBridge.register(binaryMessenger, broadcaster)
        EventBridge.setMessenger(binaryMessenger)
    }

}
