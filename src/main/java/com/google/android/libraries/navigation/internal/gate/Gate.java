package com.google.android.libraries.navigation.internal.gate;

/**
 * Represents a binary gate that can be enabled or disabled.
 */
public interface Gate {
  /**
   * Returns whether the gate is enabled.
   */
  public boolean isEnabled();
}
