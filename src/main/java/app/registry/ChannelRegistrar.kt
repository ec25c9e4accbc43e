/*
 * When asked to unregister for a messenger, this cleaner installs a fresh DownGradeListener on it
 * through DownGradeApi.setUp.
 */
package app.registry

import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import channelapi.DownGradeApi
import driver.downgrade.DownGradeListener
import calratro.ChannelCleaner

@AutoRegistered
class ChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        DownGradeApi.setUp(binaryMessenger, DownGradeListener())
    }
}
