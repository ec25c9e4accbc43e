/*
 * Holds the options of one speech request, copied field by field from a SpeechRequestBuilder into
 * final fields. newBuilder sets priority, mute mode and stream type. The flags and the delay stay
 * false and 0 unless they are set on the builder before build.
 */
package com.google.android.libraries.navigation.internal.voice2;

/** An immutable set of options for an audio request. */
public final class SpeechRequest {

  public final int priority;
  public final MuteMode muteMode;
  public final int streamType;

  public final boolean allowDuck;
  public final boolean allowPause;
  public final boolean allowMute;
  public final int delayMillis;
  public final boolean deferred;

  SpeechRequest(SpeechRequestBuilder b) {
    this.priority = b.priority;
    this.allowDuck = b.allowDuck;
    this.allowPause = b.allowPause;
    this.allowMute = b.allowMute;
    this.muteMode = b.muteMode;
    this.delayMillis = b.delayMillis;
    this.deferred = b.deferred;
    this.streamType = b.streamType;
  }

  static SpeechRequestBuilder newBuilder(int priority, MuteMode muteMode, int streamType) {
    return new SpeechRequestBuilder(priority, muteMode, streamType);
  }
}
