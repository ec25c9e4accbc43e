package com.google.android.libraries.navigation.internal.voice2;

/** Denotes the nature of an audio event (ie. playback finished). */
public enum AudioEventType {
  /** Nothing has been played yet. */
  NEVER_PLAYED(0),
  /** The audio has been cancelled. */
  CANCELLED(1),
  /** The audio playback completed. */
  FINISHED_AUDIO(2),
  /** The rendering of the voice instruction finished, which is not audio. */
  FINISHED_NON_AUDIO(3);

  /**
   * The number is discarded; constants differ only by name and ordinal.
   */
  AudioEventType(int value) {}
}
