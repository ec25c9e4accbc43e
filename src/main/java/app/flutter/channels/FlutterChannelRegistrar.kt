/*
 * Handles channel cleanup for a Flutter messenger by registering the language channel again, with
 * a new CurrentLanguageProvider on each call.
 */
package app.flutter.channels

import app.language.LanguageChannel
import registry.AutoRegistered
import driver.flutter.language.CurrentLanguageProvider
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class FlutterChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        LanguageChannel.register(binaryMessenger, CurrentLanguageProvider())
    }
}
