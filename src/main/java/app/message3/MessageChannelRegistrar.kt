/*
 * Calls OmegaChannelRegistrar.register on the given BinaryMessenger with a new OmegaTrackerImpl
 * each time unregisterChannel is invoked.
 */
package app.message3

import omega.bridge.OmegaTrackerImpl
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import omega.bridge.OmegaChannelRegistrar

@AutoRegistered
open class MessageChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OmegaChannelRegistrar.register(
            binaryMessenger,
            OmegaTrackerImpl()
        )
    }
}
