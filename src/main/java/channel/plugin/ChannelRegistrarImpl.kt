package channel.plugin

import channel.handler.ChannelHandler
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import map.bridge.OrientationChannelRegistrar
import registry.AutoRegistered

@AutoRegistered
class ChannelRegistrarImpl : ListenerRegistrar {

    /**
     * Each call registers a fresh ChannelHandler on the given messenger.
     */
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        OrientationChannelRegistrar.register(binaryMessenger, ChannelHandler())
    }
}
