/*
 * Registers DraviTroChannels on the Flutter BinaryMessenger passed to unregisterChannel, handing
 * them a UniNetworkImpl created anew on each call.
 */
package app.gate

import app.network.UniNetworkImpl
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import app.quaterio.DraviTroChannels

/**
 * Network wrapper bridge channel registrar
 */
@AutoRegistered
open class ChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        DraviTroChannels.register(binaryMessenger, UniNetworkImpl())
    }
}
