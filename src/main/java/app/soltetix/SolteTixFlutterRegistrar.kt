/*
 * Registers the order view channels on a Flutter messenger with a new OrderAreaListener. It claims
 * support only for the one engine id held as a key in engineIds.
 */
package app.soltetix

import soltetix.bridge.OrderAreaListener
import calratro.ChannelRegistrar
import io.flutter.plugin.common.BinaryMessenger
import listenorder.ListenOrderViewChannels
import registry.AutoRegistered

@AutoRegistered
open class SolteTixFlutterRegistrar: ChannelRegistrar {
    private val engineIds: MutableMap<String, String> = HashMap<String, String>().apply {
        put("_BROAD_ORDER_ENGINE", "_BROAD_ORDER_ENGINE")
    }

    override fun registerChannel(binaryMessenger: BinaryMessenger) {
        ListenOrderViewChannels.register(binaryMessenger, OrderAreaListener())
    }

    override fun hasFeature(engineId: String): Boolean {
        // The map is mutable, but nothing in this class adds to it, so only the key put at
        // construction matches.
        return engineIds.containsKey(engineId)
    }
}
