/*
 * Tests an int by whether UnitSystem.Unit.forNumber returns non-null, through one shared instance
 * that the private constructor keeps single.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class KnownUnitChecker
  implements ay_2
{
  public static final ay_2 INSTANCE = new KnownUnitChecker();

  private KnownUnitChecker()
  {
  }

  @Override
  public final boolean a(int number)
  {
    return UnitSystem.Unit.forNumber(number) != null;
  }
}
