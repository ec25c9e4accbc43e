/*
 * Sets up the order message channel with a new OrderMessageHandler when registered, and answers
 * feature checks against a fixed set of engine ids.
 */
package app.engine

import driver.flutter.order.OrderMessageHandler
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import orderchannel.MessageChannelSetup
import calratro.ChannelRegistrar

@AutoRegistered
class EnginePlugin : ChannelRegistrar {
    private val engineIds = HashMap<String, String>()

    /**
     * The map holds one entry, so hasFeature returns true only for an exact "_BROAD_ORDER_ENGINE"
     * key.
     */
    init {
        engineIds["_BROAD_ORDER_ENGINE"] = "_BROAD_ORDER_ENGINE"
    }

    override fun registerChannel(binaryMessenger: BinaryMessenger) {
        MessageChannelSetup.setUp(binaryMessenger, OrderMessageHandler())
    }

    override fun hasFeature(engineId: String): Boolean {
        return engineIds.containsKey(engineId)
    }
}
