package app.message3

import analytics.omega.OmegaEventTracker
import registry.AutoRegistered
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import messagechannel.MessageNativeChannel

/**
 * Found through auto-registration; each listener registration binds the message channel with a new
 * event tracker.
 */
@AutoRegistered
open class AltMessageChannelRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        MessageNativeChannel.register(binaryMessenger, OmegaEventTracker())
    }
}
