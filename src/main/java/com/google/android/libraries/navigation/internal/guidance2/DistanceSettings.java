/*
 * Defines a settings message with integer precision, unit and value fields, a shared default
 * instance, a builder, and the DistanceUnit enum that maps unit numbers to constants. Dispatch
 * case 3 places the unit checker in the table it passes to ap_2.a. Case 1 always answers 1 and
 * case 2 stores nothing, so no per-object initialization byte is kept.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class DistanceSettings extends ap_2<DistanceSettings, DistanceSettings.DistanceSettingsBuilder> implements cl_2
{
  public static final DistanceSettings DEFAULT_INSTANCE;
  private static volatile ct_2<DistanceSettings> PARSER;
  public int precision;
  public int unit;
  public int value;

  private DistanceSettings()
  {
    // Default unit number 2, which forNumber maps to REGIONAL rather than to the first declared
    // constant KILOMETERS.
    this.unit = 2;
  }

  @Override
  protected final Object a(int method, Object arg)
  {
    switch (method)
    {
    default:
        throw new UnsupportedOperationException();
    case 1:
        return Byte.valueOf((byte) 1);
    case 2:
        return null;
    case 3:
        Object[] objects = new Object[] { "", "", "", DistanceSettings.DistanceUnit.unitVerifier() };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new DistanceSettings();
    case 5:
        return new DistanceSettingsBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      parser = PARSER;
      if (parser == null)
      {
        synchronized (DistanceSettings.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
  }

  static
  {
    DistanceSettings instance = new DistanceSettings();
    DEFAULT_INSTANCE = instance;
    ap_2.a(DistanceSettings.class, instance);
  }

  /**
   * Declaration order does not follow the numbers: MILES_YARDS is 3 yet declared before REGIONAL
   * at 2, so ordinal() and number differ for those two.
   */
  public static enum DistanceUnit
    implements aw_2
  {
    KILOMETERS(0),
    MILES(1),
    MILES_YARDS(3),
    REGIONAL(2);

    public final int number;

    private DistanceUnit(int number)
    {
      this.number = number;
    }

    @Override
    public final int a()
    {
      return this.number;
    }

    @Override
    public final String toString()
    {
      // Includes the identity hash in hex, so the text can change from run to run; name() gives
      // the stable constant name.
      return "<" + DistanceSettings.DistanceUnit.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + this.number + " name=" + name() + ">";
    }

    public static DistanceUnit forNumber(int number)
    {
      // Unknown numbers fall to default and give null; case 0 has no return of its own and drops
      // out of the switch to KILOMETERS. Example: forNumber(3) gives MILES_YARDS, forNumber(4)
      // gives null.
      switch (number)
      {
      default:
          return null;
      case 3:
          return MILES_YARDS;
      case 2:
          return REGIONAL;
      case 1:
          return MILES;
      case 0:
      }
      return KILOMETERS;
    }

    public static ay_2 unitVerifier()
    {
      return DistanceUnitChecker.INSTANCE;
    }

    private static final class DistanceUnitChecker
      implements ay_2
    {
      public static final ay_2 INSTANCE = new DistanceUnitChecker();

      @Override
      public final boolean a(int number)
      {
        // True for 0 to 3, false for anything else, such as -1 or 4.
        return DistanceSettings.DistanceUnit.forNumber(number) != null;
      }
    }
  }

  public static final class DistanceSettingsBuilder extends ap_2.b_2<DistanceSettings, DistanceSettingsBuilder>
    implements cl_2
  {
    DistanceSettingsBuilder()
    {
      super(DistanceSettings.DEFAULT_INSTANCE);
    }
  }
}
