/*
 * A single generic yes-or-no test, parameterized by a cj_2 subtype.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.style.cj_2;

public interface ConditionCheck {
  public <Q extends cj_2> boolean isSatisfied();
}
