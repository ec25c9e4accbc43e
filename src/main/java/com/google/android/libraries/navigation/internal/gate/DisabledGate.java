package com.google.android.libraries.navigation.internal.gate;

/**
 * A gate that is always disabled.
 */
public final class DisabledGate implements Gate {

  /**
   * Shared singleton; the private constructor keeps this the only instance.
   */
  public static final DisabledGate INSTANCE = new DisabledGate();

  private DisabledGate() { }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
