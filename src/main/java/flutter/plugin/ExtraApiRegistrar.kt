/*
 * When unregisterChannel is called, registers an AnnounceFetcher on the given messenger through
 * ApiSetup, then attaches MessageCenterDispatcher to that same messenger.
 */
package flutter.plugin

import app.dravitro.message.ApiSetup
import app.message.AnnounceFetcher
import app.message.MessageCenterDispatcher
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class ExtraApiRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ApiSetup.register(binaryMessenger, AnnounceFetcher())
        MessageCenterDispatcher.attach(binaryMessenger)
    }
}
