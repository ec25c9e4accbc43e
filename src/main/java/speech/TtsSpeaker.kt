/*
 * Speaks a text after a beep. When the audio service, the permission or the headset check fails,
 * both go to TtsEngine.playAndSpeak on the music stream. Otherwise the beep plays with a callback,
 * pendingId records the returned id, and the callback speaks the text once the beep finishes.
 */
package speech

import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat

object TtsSpeaker {
    private var callback: SpeechCallback? = null
    private var audioManager: AudioManager? = null
    /**
     * Stays -2 until the first callback-based beep starts; only onStopped compares against it.
     */
    var pendingId: Int = -2
        private set

    private fun isHeadsetConnected(): Boolean {
        return audioManager?.let {
            it.isBluetoothScoOn || it.isBluetoothA2dpOn || it.isWiredHeadsetOn
        } ?: false
    }

    fun speak(context: Context?, ttsString: String) {
        if (audioManager == null) {
            // The service is cached after the first non-null lookup, so later calls skip this
            // lookup.
            audioManager = context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
        if (audioManager == null) {
            TtsEngine.playAndSpeak(R.raw.jalvalio_speech_beep, ttsString, AudioManager.STREAM_MUSIC)
            return
        }
        if (!hasAudioPermission(context)) {
            TtsEngine.playAndSpeak(R.raw.jalvalio_speech_beep, ttsString, AudioManager.STREAM_MUSIC)
            return
        }
        if (isHeadsetConnected()) {
            TtsEngine.playAndSpeak(R.raw.jalvalio_speech_beep, ttsString, AudioManager.STREAM_MUSIC)
            return
        }
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: return
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: return
        callback = object : SpeechCallback {
            override fun onStopped(eventId: Int) {
                if (pendingId == eventId) {
                    // Only a stop of the latest beep sets the music stream to the maximum read
                    // before that beep.
                    setStreamVolume(maxVolume)
                }
            }

            override fun onFinished(eventId: Int) {
                // The volume read before the beep is restored, then the text is spoken.
                setStreamVolume(currentVolume)
                TtsEngine.speak(ttsString, AudioManager.STREAM_MUSIC)
            }
        }
        pendingId = TtsEngine.playWithCallback(R.raw.jalvalio_speech_beep, "", AudioManager.STREAM_MUSIC, callback)
    }

    private fun setStreamVolume(volume: Int) {
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    private fun hasAudioPermission(context: Context?): Boolean {
        return context != null && ContextCompat.checkSelfPermission(context, "android.permission.MODIFY_AUDIO_SETTINGS") == 0
    }
}
