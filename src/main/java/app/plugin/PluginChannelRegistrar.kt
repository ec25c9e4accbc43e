/*
 * Registers ProductUniNativeChannel on the given BinaryMessenger with a new FeatureFlagChecker
 * each time unregisterChannel is invoked.
 */
package app.plugin

import app.product.channel.ProductUniNativeChannel
import registry.AutoRegistered
import feature.flags.FeatureFlagChecker
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class PluginChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ProductUniNativeChannel.register(binaryMessenger, FeatureFlagChecker())
    }
}
