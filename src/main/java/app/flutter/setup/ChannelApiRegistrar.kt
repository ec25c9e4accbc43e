/*
 * Auto-registered ChannelCleaner whose unregisterChannel callback passes the messenger and a new
 * DeviceMemoryConfig to ChannelSetup.register.
 */
package app.flutter.setup

import app.perf.DeviceMemoryConfig
import app.device3.ChannelSetup
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class ChannelApiRegistrar : ChannelCleaner {
    public override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ChannelSetup.register(binaryMessenger, DeviceMemoryConfig())
    }
}
