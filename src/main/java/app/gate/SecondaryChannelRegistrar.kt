/*
 * Does the same registration as ChannelRegistrar through the ListenerRegistrar hook:
 * DraviTroChannels.register gets the messenger and a fresh UniNetworkImpl per call.
 */
package app.gate

import app.network.UniNetworkImpl
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import app.quaterio.DraviTroChannels

@AutoRegistered
open class SecondaryChannelRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        DraviTroChannels.register(binaryMessenger, UniNetworkImpl())
    }
}
