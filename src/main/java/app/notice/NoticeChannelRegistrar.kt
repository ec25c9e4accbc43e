package app.notice

import app.driversettings.DriverSettingsBridge
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import notice.uni.NoticeUniChannel
import registry.AutoRegistered

/**
 * Binds the notice settings channels on the main engine's messenger to a DriverSettingsBridge,
 * which keeps the driver's shake, IM voice and navigation voice switches.
 */
@AutoRegistered
class NoticeChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        NoticeUniChannel.register(binaryMessenger, DriverSettingsBridge())
    }
}
