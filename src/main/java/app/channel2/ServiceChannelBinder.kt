package app.channel2

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import localization.LocalizationBridge
import calratro.ListenerRegistrar
import messagechannel.MessageApi

@AutoRegistered
open class ServiceChannelBinder : ListenerRegistrar {
    /**
     * Binds MessageApi to a new LocalizationBridge each time a messenger is passed in.
     */
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        MessageApi.setUp(binaryMessenger, LocalizationBridge())
    }
}
