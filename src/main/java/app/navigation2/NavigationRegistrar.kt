/*
 * When a channel cleanup is requested for a messenger, installs the shared ErrorLogBridge instance
 * as the PaymentChangeNative handler on that messenger.
 */
package app.navigation2

import app.logging4.ErrorLogBridge
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import payment.flutter.PaymentChangeNative

@AutoRegistered
class NavigationRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        PaymentChangeNative.setHandler(binaryMessenger, ErrorLogBridge.getInstance())
    }
}
