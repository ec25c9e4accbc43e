package com.google.android.libraries.navigation.internal.voice2;

/** The mute mode options for audio. */
public enum MuteMode {
  /**
   * volumeLevel rises from 0 to 2 while duckLevel falls from 2 to 0. MINIMAL is 1 for both.
   */
  UNMUTED(0, 2),

  MINIMAL(1, 1),

  MUTED(2, 0);

  public final int volumeLevel;
  public final int duckLevel;

  MuteMode(int volumeLevel, int duckLevel) {
    this.volumeLevel = volumeLevel;
    this.duckLevel = duckLevel;
  }

  /** Returns the mode with the given level, or null if there is none. */
  public static MuteMode fromLevel(int level) {
    // Matches on volumeLevel only; an unknown level such as 3 returns null.
    for (MuteMode mode : values()) {
      if (mode.volumeLevel == level) {
        return mode;
      }
    }
    return null;
  }
}
