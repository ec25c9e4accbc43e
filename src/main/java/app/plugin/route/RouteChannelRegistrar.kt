/*
 * Registers the Flutter init channel with a fresh FlutterInitHook on each messenger passed to
 * registerListener; the class is open for subclassing.
 */
package app.plugin.route

import registry.AutoRegistered
import app.flutter.init.FlutterInitHook
import app.flutter5.FlutterInitChannel
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class RouteChannelRegistrar : ListenerRegistrar {
    override fun registerListener(messenger: BinaryMessenger) {
        FlutterInitChannel.registerInitChannel(messenger, FlutterInitHook())
    }
}
