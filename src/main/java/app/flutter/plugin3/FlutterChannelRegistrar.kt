package app.flutter.plugin3

import io.flutter.plugin.common.BinaryMessenger

import flutterchannel.FlutterChannelApi

/**
 * A single shared channel; register and unregister affect every caller.
 */
object FlutterChannelRegistrar {

    private val channel: FlutterChannelApi = FlutterChannelApi()

    fun unregister() {
        // Clearing the messenger detaches the channel so no messages go to a stale engine.
        channel.setMessenger(null)
    }

    fun register(messenger: BinaryMessenger) {
        channel.attach(messenger)
    }

}
