package com.google.android.libraries.navigation.internal.gate;

/**
 * A gate that is always enabled.
 */
public final class EnabledGate implements Gate {

  /**
   * Shared singleton; the private constructor keeps this the only instance.
   */
  public static final EnabledGate INSTANCE = new EnabledGate();

  private EnabledGate() { }

  @Override
  public boolean isEnabled() {
    return true;
  }
}
