package com.google.android.libraries.navigation.internal.voice2;

/**
 * Holds the shared {@link SpeechStateFactory}.
 */
public final class SpeechStateHolder {
  /**
   * One factory is created at class load and shared. Each a() call still returns a new
   * TrafficCache.
   */
  public static final SpeechStateFactory INSTANCE_FACTORY = new SpeechStateFactory();
}
