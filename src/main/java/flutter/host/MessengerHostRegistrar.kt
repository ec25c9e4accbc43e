/*
 * Channel cleaner whose unregister step calls ToastUniNative.register with the given messenger and
 * a fresh ToastBridge.
 */
package flutter.host

import calratro.ChannelCleaner
import app.toast3.ToastBridge
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import toast.uni.ToastUniNative

@AutoRegistered
class MessengerHostRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ToastUniNative.register(binaryMessenger, ToastBridge())
    }
}
