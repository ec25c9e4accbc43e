/*
 * Registers the listen-mode Flutter channels on the given messenger: the CybeNo channels, handled
 * by a new ListenModeHandler, and then those of ListenModeBridge.
 */
package channel.register

import io.flutter.plugin.common.BinaryMessenger
import calratro.ChannelCleaner
import app.cybeno.CybeNoChannelHandler
import driver.listenmode.ListenModeBridge
import driver.listenmode.ListenModeHandler
import registry.AutoRegistered

/**
 * Flutter Channel 注册
 *
 */
@AutoRegistered
open class PluginChannelRegistrar : ChannelCleaner {


    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {

        // 听单
        CybeNoChannelHandler.registerCybeNoChannels(binaryMessenger, ListenModeHandler())
        ListenModeBridge.registerChannels(binaryMessenger)
    }

}
