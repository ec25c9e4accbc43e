/*
 * On unregisterChannel, binds a fresh LocalizationBridge to MessageApi on the given messenger, the
 * same call ServiceChannelBinder makes in registerListener.
 */
package app.channel2

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import localization.LocalizationBridge
import calratro.ChannelCleaner
import localization.flutter.MessageApi

@AutoRegistered
open class ServiceChannelPlugin : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MessageApi.register(binaryMessenger, LocalizationBridge())
    }

}
