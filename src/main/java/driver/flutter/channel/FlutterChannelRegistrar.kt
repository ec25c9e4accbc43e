/*
 * On the ChannelCleaner unregister hook, registers the TTS channels on the given BinaryMessenger,
 * backed by a new TtsNativePlayer created on each call.
 */
package driver.flutter.channel

import registry.AutoRegistered
import app.tts.TtsChannelRegistrar
import audio.tts.TtsNativePlayer
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class FlutterChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        TtsChannelRegistrar.registerChannels(binaryMessenger, TtsNativePlayer())
    }
}
