/*
 * Implements ChannelCleaner and is marked @AutoRegistered. Its unregisterChannel calls
 * BluetoothUniNativeChannel.setUp with the given messenger and a new BluetoothAccessChecker.
 */
package flutter.plugin.registry

import bluetooth.BluetoothAccessChecker
import bluetooth.channel.BluetoothUniNativeChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class FlutterChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        BluetoothUniNativeChannel.setUp(binaryMessenger, BluetoothAccessChecker())
    }

}
