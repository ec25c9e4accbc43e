/*
 * Factory whose get() builds a new AlwaysFalseCheck on each call, passes it through
 * Preconditions.b and returns it as a ConditionCheck.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.Preconditions;

public final class CheckProvider implements Factory {
  private static ConditionCheck createCheck() {
    return Preconditions.b(new AlwaysFalseCheck());
  }

  @Override
  public final Object get() {
    return createCheck();
  }
}
