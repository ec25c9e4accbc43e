/*
 * A ConditionCheck whose isSatisfied returns false for every type argument.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.style.cj_2;

final class AlwaysFalseCheck implements ConditionCheck {
  @Override
  public final <Q extends cj_2> boolean isSatisfied() {
    return false;
  }
}
