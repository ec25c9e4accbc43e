package channel.plugin

import meter.MeterStateBridge
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import map.bridge.OrientationChannelRegistrar
import registry.AutoRegistered

@AutoRegistered
class ChannelRegistrarImpl : ListenerRegistrar {

    /**
     * Each call registers a fresh MeterStateBridge on the given messenger.
     */
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        OrientationChannelRegistrar.register(binaryMessenger, MeterStateBridge())
    }
}
