package t1

/** The chat's voice playback: what its listeners hear of the headset. */
interface VoicePlayer {

    /** 0: playing on the speaker, 1: playing in the earpiece, other: the tip goes. */
    interface HeadsetStateListener {
        fun onStateChanged(state: Int)
    }
}
