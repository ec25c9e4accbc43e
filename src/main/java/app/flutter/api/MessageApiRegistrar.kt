/*
 * Auto-registered ChannelCleaner whose unregisterChannel callback passes the messenger and a new
 * DebugEnvironment to AboutUniChannels.registerChannels.
 */
package app.flutter.api

import app.debug.DebugEnvironment
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import dravitro.AboutUniChannels

@AutoRegistered
class MessageApiRegistrar : ChannelCleaner {
    public override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        AboutUniChannels.registerChannels(binaryMessenger, DebugEnvironment())
    }
}
