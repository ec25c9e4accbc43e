/*
 * Registers the Omega channel on the given Flutter BinaryMessenger, passing a new OmegaTrackerImpl
 * each time registerListener is called.
 */
package app.message3

import omega.bridge.OmegaTrackerImpl
import registry.AutoRegistered
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import omega.bridge.OmegaChannelRegistrar

@AutoRegistered
open class AltMessageChannelRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        OmegaChannelRegistrar.register(binaryMessenger, OmegaTrackerImpl())
    }
}
