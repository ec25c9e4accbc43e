/*
 * Accepts a number only when RouteOptions2.Strategy.fromNumber maps it to a constant, so 1 through
 * 4 pass and every other int, 0 included, fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StrategyVerifier implements ay_2 {
  public static final ay_2 INSTANCE;
  
  static {
    INSTANCE = new StrategyVerifier();
  }
  
  private StrategyVerifier() {}
  
  @Override
  public final boolean a(int number) {
    return RouteOptions2.Strategy.fromNumber(number) != null;
  }
}
