/*
 * Defines a message holding a Route named details and an int named bitField0_, with a shared
 * default instance, a builder seeded from it and a lazily built parser. Cases 3 to 7 of the
 * dispatcher return the field table, a new instance, a new builder, the default and the parser;
 * case 1 returns this object's own initialization byte, which case 2 sets.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.Route;

public final class Settings2 extends ap_2<Settings2, Settings2.SettingsBuilder> implements cl_2
{
  public static final Settings2 DEFAULT_INSTANCE;
  private byte memoizedIsInitialized;
  private static volatile ct_2<Settings2> PARSER;
  public int bitField0_;
  public Route details;

  private Settings2()
  {
    // Starts at 2 so the value case 1 returns can be told apart from a stored 0 or 1 before case 2
    // runs.
    this.memoizedIsInitialized = 2;
  }

  @Override
  protected final Object a(int method, Object arg)
  {
    switch (method)
    {
    default:
        throw new UnsupportedOperationException();
    case 1:
        return this.memoizedIsInitialized;
    case 2:
        // Only the nullness of arg matters: any non-null object stores 1, null stores 0.
        this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
        return null;
    case 3:
        Object[] objects = new Object[] { "", "" };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new Settings2();
    case 5:
        return new SettingsBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      parser = PARSER;
      if (parser == null)
      {
        synchronized (Settings2.class)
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
    Settings2 instance = new Settings2();
    DEFAULT_INSTANCE = instance;
    ap_2.a(Settings2.class, instance);
  }

  public static final class SettingsBuilder extends ap_2.b_2<Settings2, SettingsBuilder>
    implements cl_2
  {
    SettingsBuilder()
    {
      super(Settings2.DEFAULT_INSTANCE);
    }
  }
}
