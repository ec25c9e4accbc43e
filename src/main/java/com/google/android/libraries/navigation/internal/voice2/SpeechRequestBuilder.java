/*
 * Collects request options until build copies them into a new SpeechRequest. Priority, mute mode
 * and stream type are fixed by the constructor; the public flags and the delay may be changed
 * freely before build.
 */
package com.google.android.libraries.navigation.internal.voice2;

/**
 * A builder class for constructing audio requests.
 *
 * @see SpeechRequest
 */
final class SpeechRequestBuilder {

  public final int priority;
  public final MuteMode muteMode;
  public final int streamType;

  public boolean allowDuck;
  public boolean allowPause;
  public boolean allowMute;
  public int delayMillis;
  public boolean deferred;

  SpeechRequestBuilder(int priority, MuteMode muteMode, int streamType) {
    this.priority = priority;
    this.muteMode = muteMode;
    this.streamType = streamType;
  }

  final SpeechRequest build() {
    return new SpeechRequest(this);
  }
}
