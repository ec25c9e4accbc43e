package com.google.android.libraries.navigation.internal.gate;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

/**
 * Contains a collection of rules for a given callback type.
 */
final class RuleBucket {

  /**
   * Volatile so readers see a whole replaced list; readers copy the reference before iterating.
   */
  public volatile ImmutableList<Rule> rules;
}
