/*
 * Maps three passability states to fixed integers and back. The number field and a() give each
 * constant's number, and forNumber turns a number back into a constant. The converter and verifier
 * objects exposed here both rely on forNumber.
 */
package com.google.android.libraries.navigation.internal.passability;

import com.google.android.libraries.navigation.internal.style.av_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum Passability implements aw_2
{
  PASSABILITY_UNSPECIFIED(0),
  PASSABILITY_PASSABLE(1),
  PASSABILITY_IMPASSABLE(2);

  public final int number;

  Passability(int number)
  {
    this.number = number;
  }

  @Override
  public final int a()
  {
    return number;
  }

  @Override
  public final String toString()
  {
    return "<" + Passability.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number
            + " name=" + name() + ">";
  }

  public static Passability forNumber(int value)
  {
    switch (value)
    {
      case 0: return PASSABILITY_UNSPECIFIED;
      case 1: return PASSABILITY_PASSABLE;
      case 2: return PASSABILITY_IMPASSABLE;
      // Any number outside 0 to 2, such as 3 or -1, yields null rather than an exception.
      default: return null;
    }
  }

  public static final av_2<Passability> internalValueMap =
          new PassabilityConverter();

  public static ay_2 getVerifier()
  {
    return PassabilityVerifier.INSTANCE;
  }
}
