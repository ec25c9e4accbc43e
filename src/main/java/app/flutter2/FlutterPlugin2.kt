/*
 * On unregisterChannel, registers LoginUniNative with a fresh LoginStateProvider on the given
 * messenger, then attaches the shared FlutterChannels handler to that messenger.
 */
package app.flutter2

import registry.AutoRegistered
import calratro.ChannelCleaner
import dravitro.login.LoginUniNative
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class FlutterPlugin2 : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        LoginUniNative.register(binaryMessenger, LoginStateProvider())
        FlutterChannels.register(binaryMessenger)
    }
}
