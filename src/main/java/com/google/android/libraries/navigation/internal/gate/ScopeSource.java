package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

/**
 * Supplies the scopes a rule is limited to.
 */
public abstract class ScopeSource {

  /**
   * Subclasses decide whether scopes are present; absent or empty means the rule is unscoped.
   */
  public ScopeSource() {}

  /**
   * Returns the scopes of the rule, if any.
   */
  public abstract Optional<ImmutableList<String>> getScopes();
}
