package app.flutter.plugin3

import io.flutter.plugin.common.BinaryMessenger

import app.flutter.home.HomePageInitBridge

/**
 * A single shared channel; register and unregister affect every caller.
 */
object FlutterChannelRegistrar {

    private val channel: HomePageInitBridge = HomePageInitBridge()

    /**
     * Tells the Flutter side that the home page was created, on the messenger of the last
     * register; no answer is awaited.
     */
    fun unregister() {
        channel.sendHomePageInit(null)
    }

    fun register(messenger: BinaryMessenger) {
        channel.register(messenger)
    }

}
