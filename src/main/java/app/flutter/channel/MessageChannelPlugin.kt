/*
 * Implements unregisterChannel by passing the messenger and a new OnlineStatusImpl to
 * ChannelSetup.setup; the class carries AutoRegistered.
 */
package app.flutter.channel

import registry.AutoRegistered
import app.flutter.setup.ChannelSetup
import app.online.OnlineStatusImpl
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class MessageChannelPlugin : ChannelCleaner {

  override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
    ChannelSetup.setup(binaryMessenger, OnlineStatusImpl())
  }

}
