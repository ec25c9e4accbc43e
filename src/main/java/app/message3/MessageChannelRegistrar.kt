package app.message3

import analytics.omega.OmegaEventTracker
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import messagechannel.MessageNativeChannel

/**
 * Found through auto-registration; each call binds the message channel on the given messenger with
 * a new event tracker instance.
 */
@AutoRegistered
open class MessageChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MessageNativeChannel.register(
            binaryMessenger,
            OmegaEventTracker()
        )
    }
}
