package flutter.registry

import registry.AutoRegistered
import calratro.ChannelCleaner
import flutterservices.FlutterServiceProvider
import io.flutter.plugin.common.BinaryMessenger
import messagerouting.MessageRouter
import order.bridge.OrderChannelHolder

@AutoRegistered
class ServiceChannelRegistrar : ChannelCleaner {

    /**
     * Despite the name, this registers the messenger with the order holder and the message router
     * rather than removing any channel.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrderChannelHolder.registerMessenger(binaryMessenger)
        MessageRouter.register(binaryMessenger, FlutterServiceProvider.getRegistry())
    }

}
