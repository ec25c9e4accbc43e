package app.flutter.channel6

import app.quarovan.QuaroVanBridge
import app.sctx.SctxChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class MessengerChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        // Registers SctxChannel on the given messenger with a new QuaroVanBridge instance.
        SctxChannel.register(binaryMessenger, QuaroVanBridge())
    }
}
