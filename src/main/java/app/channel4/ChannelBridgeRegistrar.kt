/*
 * Installs HawaiiYawHandler on the Flutter BinaryMessenger passed to unregisterChannel, handing it
 * the instance returned by SwitchState.getInstance(); nothing is removed from the messenger here.
 */
package app.channel4

import app.state.SwitchState
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import handlers.HawaiiYawHandler

/**
 * Message bridge channel registrar
 */

@AutoRegistered
class ChannelBridgeRegistrar : ChannelCleaner{
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        HawaiiYawHandler.setUp(binaryMessenger,SwitchState.getInstance())
    }
}
