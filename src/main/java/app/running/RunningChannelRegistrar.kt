package app.running

import app.flutter.orderrecovery.OrderRecoveryUniNativeChannels
import app.order5.RunningOrderResultHandler
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * Binds the order recovery channels on the main engine's messenger to a new
 * RunningOrderResultHandler, which restores the running order that the Flutter side recovered.
 */
@AutoRegistered
class RunningChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrderRecoveryUniNativeChannels.registerChannels(binaryMessenger, RunningOrderResultHandler())
    }
}
