package app.flutter2

import flutterevents.FlutterEventApi
import io.flutter.plugin.common.BinaryMessenger

object FlutterChannels {
    private val handler = FlutterEventApi()

    fun teardown() {
        // Both notifications pass null as their argument.
        handler.notifyTeardown(null)
    }

    fun reset() {
        handler.notifyReset(null)
    }

    /**
     * Must run before teardown or reset so the events reach a messenger.
     */
    fun register(messenger: BinaryMessenger) {
        handler.attach(messenger)
    }
}
