/*
 * Channel cleaner whose unregister step registers the given messenger with the shared
 * AnalyticsFlutterPlugin instance.
 */
package flutter.messenger

import app.context.AnalyticsFlutterPlugin
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class MessengerRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        AnalyticsFlutterPlugin.getInstance().register(binaryMessenger)
    }
}
