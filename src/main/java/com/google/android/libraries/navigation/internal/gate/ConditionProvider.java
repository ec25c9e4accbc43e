package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.callbacks.Conditions.Condition;
import com.google.android.libraries.navigation.internal.gating.GateParams;

/**
 * Provides the ability to resolve a {@link Gate} from an arbitrary {@link Condition} structure.
 */
public interface ConditionProvider {

  /**
   * Resolves a condition tree into one gate evaluated against the given parameters.
   */
  Gate resolve(Condition condition, GateParams params);
}
