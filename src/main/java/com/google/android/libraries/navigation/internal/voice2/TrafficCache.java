package com.google.android.libraries.navigation.internal.voice2;

/**
 * Mutable state flags. Instances are created by the {@link SpeechStateFactory}.
 */
public final class TrafficCache {
  /**
   * Volatile, so a write on one thread is seen by readers on others. Read-then-write sequences are
   * still not atomic.
   */
  public volatile boolean isPlaying;
  public volatile boolean isMuted;
}
