/*
 * Sets up TimeChannel with a new TimeChannelHandler each time registerListener receives a
 * messenger; the class is open, so subclasses may override this.
 */
package app.plugin.bridge

import registry.AutoRegistered
import app.time.TimeChannelHandler
import flutter.time.TimeChannel
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class BridgeRegistrarBase : ListenerRegistrar {

    override fun registerListener(binaryMessenger: BinaryMessenger) {
        TimeChannel.setUp(binaryMessenger, TimeChannelHandler())
    }

}
