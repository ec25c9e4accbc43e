/*
 * When unregisterChannel is called, installs a UniMessageCenterImpl on the given messenger through
 * MessageUniNativeSetup, then binds MessageCenterHelper to that same messenger.
 */
package flutter.plugin

import app.message2.MessageUniNativeSetup
import msgcenter.MessageCenterHelper
import msgcenter.UniMessageCenterImpl
import registry.AutoRegistered
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class ApiRegistrar: ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MessageUniNativeSetup.setUp(binaryMessenger, UniMessageCenterImpl())
        MessageCenterHelper.bindMessenger(binaryMessenger)
    }
}
