/*
 * During channel cleanup, sets up the trip-end channel with a new FinishOrderHandler and then
 * registers the FlutterChannelRegistrar channels on the same messenger.
 */
package app.prilalio

import registry.AutoRegistered
import driver.flutter.bridge.FinishOrderHandler
import driver.flutter.bridge.FlutterChannelRegistrar
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import tripend.channel.TripEndUniNativeChannel

@AutoRegistered
class SolteTixChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        TripEndUniNativeChannel.setUp(binaryMessenger, FinishOrderHandler())
        FlutterChannelRegistrar.register(binaryMessenger)
    }
}
