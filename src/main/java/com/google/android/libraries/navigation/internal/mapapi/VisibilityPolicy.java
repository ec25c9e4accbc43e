package com.google.android.libraries.navigation.internal.mapapi;

/** Policy which defines whether a particular model element should be visible. */
public interface VisibilityPolicy {
  /**
   * isVisible neither takes nor returns a Mode.
   */
  public enum Mode {
    /** Element is always visible. */
    ALWAYS_ON,
    /** Element is never visible. */
    ALWAYS_OFF,
    NONE
  }

  /**
   * Takes no arguments, so each policy instance decides for itself.
   */
  boolean isVisible();
}
