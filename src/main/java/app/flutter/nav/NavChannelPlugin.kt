/*
 * Implements unregisterChannel by handing the messenger and a new ZeusApiHook to
 * NavChannelSetup.registerZeusChannels; the class is open and AutoRegistered.
 */
package app.flutter.nav

import registry.AutoRegistered
import zeus.dravitro.NavChannelSetup
import app.zeus.ZeusApiHook
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class NavChannelPlugin : ChannelCleaner {

  override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
    NavChannelSetup.registerZeusChannels(binaryMessenger, ZeusApiHook())
  }

}
