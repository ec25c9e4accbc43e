/*
 * On unregisterChannel, passes the Flutter messenger to OrderChannelHolder and registers it with
 * MapMergeChannel along with a new BalanceEventPublisher created on each call.
 */
package plugin.registration

import io.flutter.plugin.common.BinaryMessenger
import app.balance.event.BalanceEventPublisher
import app.core.host.MapMergeChannel
import calratro.ChannelCleaner
import registry.AutoRegistered
import order.bridge.OrderChannelHolder

@AutoRegistered
class PluginRegistrant : ChannelCleaner {
    override fun unregisterChannel(messenger: BinaryMessenger) {
        OrderChannelHolder.registerMessenger(messenger)
        MapMergeChannel.register(messenger, BalanceEventPublisher())
    }
}
