/*
 * Turns a condition into a gate. A kind-1 condition names one callback and is resolved straight
 * through the provider, while any other kind is wrapped in a ConditionEvaluator that evaluates it
 * on each isEnabled call.
 */
package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.callbacks.CallbackType;
import com.google.android.libraries.navigation.internal.callbacks.Conditions.Condition;
import com.google.android.libraries.navigation.internal.gating.GateParams;

/**
 * Resolves a single callback condition directly and hands any other condition to the evaluator.
 */
public final class ConditionDispatcher implements ConditionProvider {
  public static final ConditionDispatcher INSTANCE = new ConditionDispatcher(GateFactory.INSTANCE);

  private final GateProvider provider;

  private ConditionDispatcher(GateProvider provider) {
    this.provider = provider;
  }

  @Override
  public Gate resolve(Condition condition, GateParams params) {
    int kind = condition.kind;
    if (kind == 1) {
      // A callback number with no matching type resolves as CB_NONE instead of failing.
      CallbackType type = CallbackType.forNumber(((Integer) condition.value).intValue());
      if (type == null) {
        type = CallbackType.CB_NONE;
      }
      return provider.resolve(type, params);
    }
    return ConditionEvaluator.create(provider, condition, params);
  }
}
