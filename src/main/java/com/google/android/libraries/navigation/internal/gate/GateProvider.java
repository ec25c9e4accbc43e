package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.callbacks.CallbackType;
import com.google.android.libraries.navigation.internal.gating.GateParams;

/**
 * Provides a gate resolver that can dynamically resolve a {@link Gate} instance
 * corresponding to a given callback type and {@link GateParams}.
 */
public interface GateProvider {

  /**
   * Returns a gate for the type and request parameters; callers call isEnabled on the result.
   */
  Gate resolve(CallbackType type, GateParams params);
}
