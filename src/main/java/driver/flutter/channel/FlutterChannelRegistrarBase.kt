/*
 * On the ListenerRegistrar hook, registers the TTS channels on the given BinaryMessenger with a
 * newly created TtsNativePlayer each time; the class is open for subclassing.
 */
package driver.flutter.channel

import registry.AutoRegistered
import app.tts.TtsChannelRegistrar
import audio.tts.TtsNativePlayer
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class FlutterChannelRegistrarBase : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        TtsChannelRegistrar.registerChannels(binaryMessenger, TtsNativePlayer())
    }
}
