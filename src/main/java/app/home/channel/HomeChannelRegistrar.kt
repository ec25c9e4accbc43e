package app.home.channel

import app.deeplink.bridge.DeeplinkBridge
import app.flutter.homepage.HomePageUniNativeChannels
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * Binds the home page channels on the main engine's messenger to a DeeplinkBridge, which answers
 * the home page's state and keeps the reward card animation records.
 */
@AutoRegistered
class HomeChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        HomePageUniNativeChannels.registerChannels(binaryMessenger, DeeplinkBridge())
    }
}
