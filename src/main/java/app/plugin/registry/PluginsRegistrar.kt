/*
 * On registerListener, registers a new LocalBroadcaster with UniEventBridge, like
 * AllPluginsRegistrar but without the EventBridge.setMessenger step.
 */
package app.plugin.registry

import app.broadcast.LocalBroadcaster
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import uni.eventbus.UniEventBridge

@AutoRegistered
open class PluginsRegistrar : ListenerRegistrar {

    override fun registerListener(binaryMessenger: BinaryMessenger) {
        UniEventBridge.register(binaryMessenger, LocalBroadcaster())
    }

}
