package listenchannel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Native to Flutter: the listen-mode page's channel. A reset tells the page that the native
 * listen mode was dropped (with the new mode, or null when none is held), so it asks again.
 * Until an engine attaches, a reset goes nowhere.
 */
class ListenModeChannel {

    private var channel: BasicMessageChannel<Any>? = null

    fun attach(messenger: BinaryMessenger) {
        channel = BasicMessageChannel(messenger, CHANNEL_RESET, StandardMessageCodec.INSTANCE)
    }

    fun reset(mode: Any?) {
        channel?.send(mode)
    }

    companion object {
        const val CHANNEL_RESET = "com.didi.flutter.uni_api.ListenModeUniNative.reset"
    }
}
