package app.flutter

import registry.AutoRegistered
import omega.bridge.OmegaChannelRegistrar
import calratro.ChannelCleaner
import omega.bridge.OmegaTrackerImpl
import io.flutter.plugin.common.BinaryMessenger

/**
 * Although this is the cleaner hook, unregisterChannel registers a fresh tracker on the messenger.
 */
@AutoRegistered
open class FlutterChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OmegaChannelRegistrar.register(binaryMessenger, OmegaTrackerImpl())
    }
}
