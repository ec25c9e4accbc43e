package app.flutter.channel2

import app.flutter.channel.FlutterChannel
import io.flutter.plugin.common.BinaryMessenger

object FlutterChannelRegistrar {
    private val channel: FlutterChannel = FlutterChannel()

    /**
     * Detaches the handler but keeps the channel instance, so register can attach it again.
     */
    @JvmStatic
    fun clear() {
        channel.setHandler(null)
    }

    fun register(messenger: BinaryMessenger) {
        channel.attach(messenger)
    }
}
