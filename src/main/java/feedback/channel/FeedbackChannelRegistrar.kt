/*
 * Registers the IM native channels on the given messenger, with a new OrderImHandler handling
 * their calls.
 */
package feedback.channel

import io.flutter.plugin.common.BinaryMessenger
import calratro.ChannelCleaner
import app.flutter.im.IMUniNativeHandler
import driver.im.OrderImHandler
import registry.AutoRegistered

@AutoRegistered
class FeedbackChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        IMUniNativeHandler.registerChannels(binaryMessenger, OrderImHandler())
    }

}
