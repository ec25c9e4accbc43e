package app.income

import app.eventbridge.EventBusBridge
import calratro.ChannelCleaner
import flutter.incomecard.IncomeCardChannel
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * Binds the income card channels on the main engine's messenger to a new EventBusBridge, which
 * passes the Flutter card page's events on to the home page's subscribers.
 */
@AutoRegistered
class IncomeChannelCleaner : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        IncomeCardChannel.register(binaryMessenger, EventBusBridge())
    }
}
