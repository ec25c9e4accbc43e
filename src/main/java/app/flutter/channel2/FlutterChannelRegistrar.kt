package app.flutter.channel2

import app.uni.share.ShareSettingChannel
import io.flutter.plugin.common.BinaryMessenger

object FlutterChannelRegistrar {
    private val channel: ShareSettingChannel = ShareSettingChannel()

    /**
     * Asks Flutter's share settings to refresh their contacts, on the messenger of the last
     * register; no answer is awaited.
     */
    @JvmStatic
    fun clear() {
        channel.refreshContacts(null)
    }

    fun register(messenger: BinaryMessenger) {
        channel.attach(messenger)
    }
}
