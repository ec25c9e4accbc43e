/*
 * Carries a version, two ac_2 values, start and end indexes and a mode as public fields; its
 * Builder has no setters and only binds to DEFAULT_INSTANCE. The a(int, Object) dispatcher serves
 * the base class with a fixed byte of 1, new instances and builders, the shared default instance
 * and a lazily built parser. The description array for methodId 3 holds LaneDetails.LaneKind's
 * verifier in two slots among the empty strings.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ac_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;

public final class CounterState extends ap_2<CounterState, CounterState.Builder> implements cl_2
{
  public int version;
  public ac_2 primaryTimes;
  public ac_2 secondaryTimes;
  public int startIndex;
  public int endIndex;
  public int mode;

  /**
   * Leaves every field at its Java default, so primaryTimes and secondaryTimes start null and the
   * ints start at zero.
   */
  private CounterState()
  {
  }

  public static final class Builder extends ap_2.b_2<CounterState, CounterState.Builder> implements cl_2
  {
    Builder()
    {
      super(CounterState.DEFAULT_INSTANCE);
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
      objects = new Object[8];
      objects[0] = "";
      objects[1] = "";
      objects[2] = "";
      objects[3] = "";
      objects[4] = "";
      objects[5] = LaneDetails.LaneKind.getVerifier();

      objects[6] = "";
      objects[7] = LaneDetails.LaneKind.getVerifier();
      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new CounterState();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    // Builds the parser at most once: an unlocked volatile read comes first, then a second read
    // under the CounterState class lock before the ap_2.a_2 is created.
    case 6:		ct_2<CounterState> parser = PARSER;
      if (parser == null) {
        Class lockClass = CounterState.class;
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

  private static volatile ct_2<CounterState> PARSER;
  public static final CounterState DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new CounterState();

    a(CounterState.class, DEFAULT_INSTANCE);
  }
}
