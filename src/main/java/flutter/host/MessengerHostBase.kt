/*
 * Open registrar that registers a new ToastBridge with ToastUniNative on the given Flutter
 * BinaryMessenger.
 */
package flutter.host

import calratro.ListenerRegistrar
import app.toast3.ToastBridge
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import toast.uni.ToastUniNative

@AutoRegistered
open class MessengerHostBase : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        ToastUniNative.register(binaryMessenger,ToastBridge())
    }
}
