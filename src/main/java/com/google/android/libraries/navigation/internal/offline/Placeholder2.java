package com.google.android.libraries.navigation.internal.offline;

/** Empty placeholder type. */
public final class Placeholder2 {
  /**
   * Has no state and no behaviour.
   */
  Placeholder2() {}
}
