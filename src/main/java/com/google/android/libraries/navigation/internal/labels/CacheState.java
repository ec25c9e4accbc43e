/*
 * Defines the three int codes a label cache lookup can return: no entry found, a persistent entry,
 * or a transient entry.
 */
package com.google.android.libraries.navigation.internal.labels;

/** Possible cache states for a lookup. */
final class CacheState {
  public static final int MISSING = 1;
  public static final int PERSISTENT = 2;
  public static final int TRANSIENT = 3;

  private static final int[] ALL_STATES = allStates();

  private static int[] allStates() {
    return new int[] {MISSING, PERSISTENT, TRANSIENT};
  }
}
