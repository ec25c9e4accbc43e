/*
 * Sets up the trip-end channel with a new FinishOrderHandler on the given messenger, and reports
 * feature support for engine ids.
 */
package app.prilalio

import registry.AutoRegistered
import driver.flutter.bridge.FinishOrderHandler
import calratro.ChannelRegistrar
import io.flutter.plugin.common.BinaryMessenger
import tripend.channel.TripEndUniNativeChannel

@AutoRegistered
class EngineRegistrar : ChannelRegistrar {
    private val arrayList = HashMap<String, String>()
    override fun registerChannel(binaryMessenger: BinaryMessenger) {
        TripEndUniNativeChannel.setUp(binaryMessenger, FinishOrderHandler())
    }

    init {
        arrayList["_BROAD_ORDER_ENGINE"] = "_BROAD_ORDER_ENGINE"
    }
    override fun hasFeature(engineId: String): Boolean{
        // Only keys are checked, so only the single id added in init returns true.
        return arrayList.containsKey(engineId)
    }
}
