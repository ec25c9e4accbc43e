package com.didi.beatles.im.access.audio;

import android.media.AudioManager;

/**
 * Voice message settings that the host app may give the messaging module; the defaults apply
 * otherwise.
 */
public class IMAudioConfig {
    /** The audio stream that voice messages play on, and that the chat page's volume keys change. */
    public int streamType = AudioManager.STREAM_MUSIC;
}
