package app.location

import app.location.channel.LocationUniNativeChannel
import app.location3.DriverLocaleInfo
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * Binds the location channels on the main engine's messenger to a new DriverLocaleInfo, which
 * answers the Dart side with the driver's locale, position, city and country.
 */
@AutoRegistered
class LocationChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        LocationUniNativeChannel.register(binaryMessenger, DriverLocaleInfo())
    }
}
