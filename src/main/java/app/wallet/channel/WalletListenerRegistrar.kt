package app.wallet.channel

import app.sysarex.PageChannel
import app.wallet.bridge.RalriVanHandler
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * The same wallet page channels as WalletChannelCleaner, on each engine that listener registrars
 * are attached to.
 */
@AutoRegistered
open class WalletListenerRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        PageChannel.register(binaryMessenger, RalriVanHandler())
        WalletCallChannel.register(binaryMessenger)
    }
}
