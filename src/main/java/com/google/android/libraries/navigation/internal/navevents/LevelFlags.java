/*
 * Holds an int level and two booleans, all public and starting at zero and false, behind a Builder
 * that only binds to DEFAULT_INSTANCE. The a(int, Object) dispatcher maps methodId 1 to 7 onto the
 * byte 1, null, a three-slot description array, a new instance, a new Builder, the default
 * instance and a lazily built parser; it throws for any other id.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LevelFlags extends ap_2<LevelFlags, LevelFlags.Builder> implements cl_2
{
  public int level;
  public boolean enabled;
  public boolean visible;

  private LevelFlags()
  {
  }

  public static final class Builder extends ap_2.b_2<LevelFlags, LevelFlags.Builder> implements cl_2
  {
    Builder()
    {
      super(LevelFlags.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    byte i;
    Object[] objects;
    switch (methodId - 1) {
    case 0:
      i = 1;
      return Byte.valueOf(i);
    case 1:
      return null;
    case 2:
      objects = new Object[3];
      objects[0] = "";
      objects[1] = "";
      objects[2] = "";
      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new LevelFlags();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:     
    	// Reads PARSER once outside the lock and again inside it, so concurrent first callers
    	// share one ap_2.a_2.
    	ct_2<LevelFlags> parser = PARSER;
      if (parser == null) {
        Class lockClass = LevelFlags.class;
        synchronized (lockClass)
        {
          parser = PARSER;
          if (parser == null) {
        	  PARSER = parser = new ap_2.a_2(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<LevelFlags> PARSER;
  public static final LevelFlags DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new LevelFlags();

    a(LevelFlags.class, DEFAULT_INSTANCE);
  }
}
