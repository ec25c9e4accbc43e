package com.google.android.libraries.navigation.internal.gate;

/**
 * An on-device rule for deciding whether a gate is enabled.
 */
abstract class Rule {

  /**
   * Package-private so only classes in this package can define rules.
   */
  Rule() { }

  /**
   * Returns a {@link ScopeSource} instance.
   */
  abstract ScopeSource getScopeSource();

  /**
   * Returns the {@link ConfigurableGate} of this rule.
   */
  abstract ConfigurableGate getGate();
}
