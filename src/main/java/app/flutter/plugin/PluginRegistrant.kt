/*
 * When its channel callback runs, hands the given Flutter binary messenger and a new
 * NumericFormatProvider to ChannelSetup.register; it does nothing else.
 */
package app.flutter.plugin

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import elvish.uni.ChannelSetup
import app.numeric.NumericFormatProvider
import calratro.ChannelCleaner

@AutoRegistered
class PluginRegistrant : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ChannelSetup.register(binaryMessenger, NumericFormatProvider())
    }
}
