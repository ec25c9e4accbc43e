/*
 * Evaluates a condition tree against gates from a GateProvider each time isEnabled is called,
 * caching nothing, so results follow changes in the underlying gates. AND and OR nodes recurse
 * into each other: an AND's groups are ORs and an OR's groups are ANDs.
 */
package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.callbacks.CallbackType;
import com.google.android.libraries.navigation.internal.callbacks.Conditions.AndCondition;
import com.google.android.libraries.navigation.internal.callbacks.Conditions.Condition;
import com.google.android.libraries.navigation.internal.callbacks.Conditions.OrCondition;
import com.google.android.libraries.navigation.internal.gating.GateParams;

/**
 * Representation of a structured gate tree that forms boolean logic.
 */
public final class ConditionEvaluator implements Gate {

  private final GateProvider provider;
  private final Condition condition;
  private final GateParams request;

  private ConditionEvaluator(GateProvider provider, Condition condition, GateParams request) {
    this.provider = provider;
    this.condition = condition;
    this.request = request;
  }

  /**
   * Creates a related {@link Gate} instance.
   */
  public static ConditionEvaluator create(GateProvider provider, Condition condition,
      GateParams request) {
    return new ConditionEvaluator(provider, condition, request);
  }

  /**
   * Kind 2 is an AND node, 3 an OR node and 1 a single callback number.
   */
  private Boolean evaluateCondition() {
    int kind = condition.kind;
    if (kind == 2) {
      return evaluateAll((AndCondition) condition.value);
    }
    if (kind == 3) {
      return evaluateAny((OrCondition) condition.value);
    }
    CallbackType type;
    if (kind == 1) {
      type = CallbackType.forNumber(((Integer) condition.value).intValue());
      if (type == null) {
        type = CallbackType.CB_NONE;
      }
    } else {
      // Any other kind resolves as the empty callback type.
      type = CallbackType.CB_NONE;
    }
    return provider.resolve(type, request).isEnabled();
  }

  /**
   * Returns false at the first disabled callback, then at the first false OR group; an AND with no
   * callbacks and no groups is true. For example, callbacks [a, b] with group OR{c, d} is true
   * only when a and b are enabled and c or d is.
   */
  private boolean evaluateAll(AndCondition and) {
    for (int i = 0; i < and.callbacks.size(); i++) {
      CallbackType type = CallbackType.forNumber(and.callbacks.b(i));
      if (type == null) {
        type = CallbackType.CB_NONE;
      }
      if (!provider.resolve(type, request).isEnabled()) {
        return false;
      }
    }

    for (OrCondition group : and.groups) {
      if (!evaluateAny(group)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Mirror of evaluateAll: returns true at the first enabled callback or true AND group, and false
   * when both lists are empty.
   */
  private boolean evaluateAny(OrCondition or) {
    for (int i = 0; i < or.callbacks.size(); i++) {
      CallbackType type = CallbackType.forNumber(or.callbacks.b(i));
      if (type == null) {
        type = CallbackType.CB_NONE;
      }
      if (provider.resolve(type, request).isEnabled()) {
        return true;
      }
    }

    for (AndCondition group : or.groups) {
      if (evaluateAll(group)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean isEnabled() {
    return evaluateCondition();
  }
}
