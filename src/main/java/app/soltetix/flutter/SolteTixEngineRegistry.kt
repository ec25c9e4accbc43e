/*
 * Registers the order detail channel on a Flutter messenger with a new callback, and reports which
 * engine ids it serves.
 */
package app.soltetix.flutter

import registry.AutoRegistered
import driver.flutter.order.FlutterOrderDetailCallback
import calratro.ChannelRegistrar
import io.flutter.plugin.common.BinaryMessenger
import order.detail.uni.OrderDetailUniNative

@AutoRegistered
class SolteTixEngineRegistry : ChannelRegistrar {
    private val engineIds = HashMap<String, String>()

    init {
        engineIds["_BROAD_ORDER_ENGINE"] = "_BROAD_ORDER_ENGINE"
    }

    override fun registerChannel(binaryMessenger: BinaryMessenger) {
        OrderDetailUniNative.register(binaryMessenger, FlutterOrderDetailCallback())
    }


    /**
     * Only map keys are checked, so the id must match "_BROAD_ORDER_ENGINE" exactly. The stored
     * values are never read.
     */
    override fun hasFeature(engineId: String): Boolean = engineIds.containsKey(engineId)
}
