/*
 * Passes the given BinaryMessenger and a new FeeDetailDataSource to AppConfigDraviTro.register
 * each time unregisterChannel is invoked.
 */
package app.route3

import registry.AutoRegistered
import fee.FeeDetailDataSource
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import fenrelio.AppConfigDraviTro

@AutoRegistered
class RouteChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        AppConfigDraviTro.register(binaryMessenger, FeeDetailDataSource())
    }
}
