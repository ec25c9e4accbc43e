/*
 * Registers the broadcast-order board channel handlers on a Flutter messenger, backed by a new
 * SolteTixBridge2. It claims support only for the one engine id held as a key in engineIds.
 */
package app.soltetix

import soltetix.bridge.SolteTixBridge2
import calratro.ChannelRegistrar
import io.flutter.plugin.common.BinaryMessenger
import listenorder.ListenOrderBoardChannels
import registry.AutoRegistered

@AutoRegistered
class SolteTixFlutterPlugin : ChannelRegistrar {
    private val engineIds: Map<String, String> = HashMap<String, String>().apply {
        put("_BROAD_ORDER_ENGINE", "_BROAD_ORDER_ENGINE")
    }

    override fun registerChannel(binaryMessenger: BinaryMessenger) {
        ListenOrderBoardChannels.registerHandlers(binaryMessenger, SolteTixBridge2())
    }

    override fun hasFeature(engineId: String): Boolean {
        // Only the key is checked; the map's values are never read.
        return engineIds.containsKey(engineId)
    }
}
