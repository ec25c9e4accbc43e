/*
 * On unregisterChannel, sets up MediaChannel on the given messenger with a newly built
 * MediaHandler, one handler instance per call.
 */
package app.plugin.media

import app.media.MediaHandler
import calratro.ChannelCleaner
import flutter.media.MediaChannel
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class MediaRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MediaChannel.setUp(binaryMessenger, MediaHandler())
    }

}
