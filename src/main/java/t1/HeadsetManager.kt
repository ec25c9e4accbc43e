package t1

/**
 * The chat page's voice playback and where it plays. The voice messages' cards are not in the
 * first commit, so nothing plays yet: stopping, resetting and destroying end what would play.
 */
object HeadsetManager {
    private var stateListener: VoicePlayer.HeadsetStateListener? = null
    private var playing = false

    @JvmStatic
    fun setStateListener(listener: VoicePlayer.HeadsetStateListener?) {
        stateListener = listener
    }

    @JvmStatic
    fun stop() {
        if (playing) {
            playing = false
            stateListener?.onStateChanged(2)
        }
    }

    @JvmStatic
    fun reset() {
        stop()
    }

    @JvmStatic
    fun destroy() {
        stop()
        stateListener = null
    }
}
