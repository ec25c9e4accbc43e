package app.income

import app.eventbridge.EventBusBridge
import calratro.ListenerRegistrar
import flutter.incomecard.IncomeCardChannel
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

/**
 * The same income card channels as IncomeChannelCleaner, on each engine that listener registrars
 * are attached to.
 */
@AutoRegistered
open class IncomeListenerRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        IncomeCardChannel.register(binaryMessenger, EventBusBridge())
    }
}
