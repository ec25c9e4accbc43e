/*
 * Registers the Flutter init channel with a new FlutterInitHook on the given messenger each time
 * unregisterChannel is called.
 */
package app.plugin.route

import registry.AutoRegistered
import app.flutter.init.FlutterInitHook
import app.flutter5.FlutterInitChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class MapRouteChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(messenger: BinaryMessenger) {
        FlutterInitChannel.registerInitChannel(messenger, FlutterInitHook())
    }
}
