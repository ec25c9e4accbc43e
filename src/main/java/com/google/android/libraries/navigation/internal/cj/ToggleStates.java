/*
 * Boolean checks over a_2: the primary check needs f() or h(), the secondary needs b() or e().
 */
package com.google.android.libraries.navigation.internal.cj;

public final class ToggleStates {

  public static boolean hasPrimaryState(a_2 params) {
    return params.f() || params.h();
  }

  public static boolean hasSecondaryState(a_2 params) {
    return params.b() || params.e();
  }
}
