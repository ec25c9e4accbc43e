package channel.plugin

import meter.MeterStateBridge
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import map.bridge.OrientationChannelRegistrar
import registry.AutoRegistered

@AutoRegistered
open class ChannelRegistrar : ChannelCleaner {

    /**
     * Despite the name, this registers the orientation channel with a new MeterStateBridge rather
     * than removing it.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrientationChannelRegistrar.register(binaryMessenger, MeterStateBridge())
    }

}
