package com.google.android.libraries.navigation.internal.linestyle;

/** Mutable dash settings for a stroked line: a mode and optional dash values. */
public final class DashPattern {
  public int mode = 0;
  public float[] values = null;
  public int count;

  /** Sets the mode and clears the dash values. */
  public final void setMode(int mode) {
    this.mode = mode;
    // Only setModeAndValues leaves dash values attached; neither setter changes count.
    this.values = null;
  }

  /** Sets the mode and the dash values. */
  public final void setModeAndValues(int mode, float[] values) {
    this.mode = mode;
    this.values = values;
  }
}
