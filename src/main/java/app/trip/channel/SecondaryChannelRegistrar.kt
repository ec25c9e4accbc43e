/*
 * Holds no state of its own and passes the messenger to FlutterChannelRegistrar.register whenever
 * unregisterChannel is called.
 */
package app.trip.channel

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import calratro.ChannelCleaner
import app.flutter.plugin3.FlutterChannelRegistrar

/**
 *
 * @Desc: 司机通用通道
 *
 */
@AutoRegistered
open class SecondaryChannelRegistrar() : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        FlutterChannelRegistrar.register(binaryMessenger)
    }

}
