package app.dvm

import registry.AutoRegistered
import app.flutter.route.FlutterRouteHandler
import app.hawaii.HawaiiYawHandler
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

/**
 * Declared open, so subclasses can override unregisterChannel and take over this channel setup.
 */
@AutoRegistered
open class CommonChannelRegistrar : ChannelCleaner {
    /**
     * Despite the name, this sets up the Hawaii channel with a fresh FlutterRouteHandler on the given
     * messenger.
     */
    override fun unregisterChannel(messenger: BinaryMessenger) {
        HawaiiYawHandler.setUp(messenger, FlutterRouteHandler())
    }
}
