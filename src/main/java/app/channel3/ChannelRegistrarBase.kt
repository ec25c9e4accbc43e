/*
 * Registers listeners on a Flutter BinaryMessenger by calling PigeonChannelSetup.setUp with a new
 * WsgReporterImpl on every registration.
 */
package app.channel3

import app.wsg.sdk.WsgReporterImpl
import registry.AutoRegistered
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import dalralia.uni.PigeonChannelSetup

@AutoRegistered
open class ChannelRegistrarBase : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        PigeonChannelSetup.setUp(binaryMessenger, WsgReporterImpl())
    }

}
