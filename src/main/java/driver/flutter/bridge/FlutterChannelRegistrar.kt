package driver.flutter.bridge

import flutter.bridge.MessengerBinder
import io.flutter.plugin.common.BinaryMessenger

/**
 * Registers the Flutter channels of the driver app.
 */
object FlutterChannelRegistrar {

    /**
     * One MessengerBinder is shared by the whole process, so every register call binds to this
     * same instance.
     */
    private val bridge = MessengerBinder()

    /**
     * Register channels with the given BinaryMessenger.
     */
    fun register(messenger: BinaryMessenger) {
        // Calling register again with a new messenger, for example after an engine restart,
        // rebinds the shared binder.
        bridge.bindMessenger(messenger)
    }
}
