/*
 * Registers the language channel on a Flutter messenger when a listener is requested, giving each
 * call its own CurrentLanguageProvider.
 */
package app.flutter.channels

import app.language.LanguageChannel
import registry.AutoRegistered
import driver.flutter.language.CurrentLanguageProvider
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class FlutterCommonChannelRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        LanguageChannel.register(binaryMessenger, CurrentLanguageProvider())
    }
}
