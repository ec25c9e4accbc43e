package app.channel2

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import localization.LocalizationBridge
import calratro.ChannelCleaner
import messagechannel.MessageApi

@AutoRegistered
open class ServiceChannelPlugin : ChannelCleaner {
    /**
     * Sets up MessageApi again with a fresh LocalizationBridge instead of clearing the channel.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MessageApi.setUp(binaryMessenger, LocalizationBridge())
    }

}
