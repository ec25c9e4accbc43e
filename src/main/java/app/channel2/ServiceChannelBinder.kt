/*
 * When registerListener is called, registers a new LocalizationBridge as the MessageApi handler on
 * the BinaryMessenger it is given.
 */
package app.channel2

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import localization.LocalizationBridge
import calratro.ListenerRegistrar
import localization.flutter.MessageApi

@AutoRegistered
open class ServiceChannelBinder : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        MessageApi.register(binaryMessenger, LocalizationBridge())
    }
}
