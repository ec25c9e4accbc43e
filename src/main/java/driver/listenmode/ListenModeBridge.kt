/*
 * Holds one ListenModeChannel for the app; registerChannels attaches it to a Flutter messenger,
 * and clear resets it.
 */
package driver.listenmode

import io.flutter.plugin.common.BinaryMessenger
import listenchannel.ListenModeChannel

object ListenModeBridge {

    private val channel = ListenModeChannel()

    @JvmStatic
    fun clear() {
        channel.reset(null)
    }

    fun registerChannels(messenger: BinaryMessenger) {
        channel.attach(messenger)
    }
}
