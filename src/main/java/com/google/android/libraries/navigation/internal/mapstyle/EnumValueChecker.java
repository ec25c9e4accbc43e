/*
 * Accepts an int only when RoutingOuterClass.Route.Visibility.forNumber maps it to a constant,
 * shared through the INSTANCE singleton.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EnumValueChecker implements ay_2 {

  public static final ay_2 INSTANCE = new EnumValueChecker();

  private EnumValueChecker() {}

  @Override
  public final boolean a(int number) {
    return RoutingOuterClass.Route.Visibility.forNumber(number) != null;
  }
}
