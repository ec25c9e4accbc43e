/*
 * Registers the Jarvis native channel, backed by a new VelveBexDataProvider, on the given
 * messenger, then the Flutter channels from FlutterChannelRegistrar, even though it is called
 * through unregisterChannel.
 */
package app.plugin.misc

import registry.AutoRegistered
import app.flutter.channel2.FlutterChannelRegistrar
import app.jarvis.channel.JarvisUniNativeChannel
import app.velvebex.VelveBexDataProvider
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class PluginChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(messenger: BinaryMessenger) {
        JarvisUniNativeChannel.register(messenger, VelveBexDataProvider())
        FlutterChannelRegistrar.register(messenger)
    }
}
