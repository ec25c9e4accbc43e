/*
 * Auto-registered, open ListenerRegistrar whose registerListener callback passes the messenger and
 * a new DeviceMemoryConfig to ChannelSetup.register.
 */
package app.flutter.setup

import app.perf.DeviceMemoryConfig
import app.device3.ChannelSetup
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
open class BaseChannelRegistrar : ListenerRegistrar {
    public override fun registerListener(binaryMessenger: BinaryMessenger) {
        ChannelSetup.register(binaryMessenger, DeviceMemoryConfig())
    }
}
