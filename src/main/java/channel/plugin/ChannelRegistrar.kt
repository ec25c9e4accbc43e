package channel.plugin

import channel.handler.ChannelHandler
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import map.bridge.OrientationChannelRegistrar
import registry.AutoRegistered

@AutoRegistered
open class ChannelRegistrar : ChannelCleaner {

    /**
     * Despite the name, this registers the orientation channel with a new ChannelHandler rather
     * than removing it.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrientationChannelRegistrar.register(binaryMessenger, ChannelHandler())
    }

}
