package app.dvm

import registry.AutoRegistered
import app.flutter.route.FlutterRouteHandler
import app.hawaii.HawaiiYawHandler
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class ServiceChannelRegistrar : ListenerRegistrar {
    /**
     * Each call builds a new FlutterRouteHandler, so handler state is not shared across messengers.
     */
    override fun registerListener(messenger: BinaryMessenger) {
        HawaiiYawHandler.setUp(messenger, FlutterRouteHandler())
    }
}
