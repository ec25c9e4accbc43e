package app.flutter.channels

import registry.AutoRegistered
import driver.flutter.language.CurrentLanguageProvider
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import languagechannel.LanguageChannels

@AutoRegistered
open class FlutterChannelRegistrar : ChannelCleaner {
    /**
     * Sets the language channel up on this messenger with a new CurrentLanguageProvider.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        LanguageChannels.setUp(binaryMessenger, CurrentLanguageProvider())
    }
}
