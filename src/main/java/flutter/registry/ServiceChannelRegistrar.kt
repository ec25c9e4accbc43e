/*
 * When unregisterChannel is invoked, it passes the messenger to OrderChannelHolder and then to
 * MessageRouter.registerChannels together with the shared ServiceLocator instance.
 */
package flutter.registry

import registry.AutoRegistered
import calratro.ChannelCleaner
import app.order.change.ServiceLocator
import io.flutter.plugin.common.BinaryMessenger
import dravitro.order.MessageRouter
import order.bridge.OrderChannelHolder

@AutoRegistered
class ServiceChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrderChannelHolder.registerMessenger(binaryMessenger)
        MessageRouter.registerChannels(binaryMessenger, ServiceLocator.instance)
    }

}
