/*
 * A ChannelCleaner, annotated @AutoRegistered, whose unregisterChannel passes the messenger and a
 * new TagsListener to ApiSetup.register.
 */
package app.messaging

import calratro.ChannelCleaner
import app.dravitro.order.ApiSetup
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import tags.listener.TagsListener

@AutoRegistered
class MessageChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ApiSetup.register(binaryMessenger, TagsListener())
    }
}
