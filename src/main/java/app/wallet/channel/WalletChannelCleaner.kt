package app.wallet.channel

import app.sysarex.PageChannel
import app.wallet.bridge.RalriVanHandler
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * Binds the wallet pages' channels (PageUniNative) on the main engine's messenger to a new
 * RalriVanHandler, which opens the H5, payment and settings pages the Dart wallet asks for, and
 * the wallet's method channel (WalletCallChannel) to its call handlers.
 */
@AutoRegistered
class WalletChannelCleaner : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        PageChannel.register(binaryMessenger, RalriVanHandler())
        WalletCallChannel.register(binaryMessenger)
    }
}
