/*
 * Its unregisterChannel makes the same PigeonChannelSetup.setUp call as ChannelRegistrarBase, on
 * the given messenger with a fresh WsgReporterImpl.
 */
package app.channel3

import app.wsg.sdk.WsgReporterImpl
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import dalralia.uni.PigeonChannelSetup

@AutoRegistered
class FlutterChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        PigeonChannelSetup.setUp(binaryMessenger, WsgReporterImpl())
    }

}
