/*
 * Defines a message type with no fields of its own, only a default instance, a lazily created
 * parser and a builder seeded from the default instance. Its a method returns byte 1 for request
 * code 1 and passes a zero-length object array to ap_2.a for request code 3.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * A message named Marker2.
 */
public final class Marker2 extends
    ap_2<Marker2, Marker2.Builder>
    implements cl_2
{
  public static final Marker2 DEFAULT_INSTANCE;
  private static volatile ct_2<Marker2> parser;

  static {
    // Assigns the default instance before registering it with ap_2.a, so that call receives a
    // constructed object rather than null.
    Marker2 marker = new Marker2();
    DEFAULT_INSTANCE = marker;
    ap_2.a(Marker2.class, DEFAULT_INSTANCE);
  }

  private Marker2()
  {
  }

  public static final class Builder extends
      ap_2.b_2<Marker2, Marker2.Builder>
      implements cl_2
  {
    Builder()
    {
      super(Marker2.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    // Request code minus one selects the case; codes 1 to 7 are handled, and any other code throws
    // UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[0];

          return ap_2.a(DEFAULT_INSTANCE,
              "", objects);
        }
      case 3:
        return new Marker2();
      case 4:
        return new  Marker2.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // A volatile read plus a re-check under the Marker2.class lock means concurrent first
          // requests build a single parser and see it fully published.
          ct_2 result = parser;
          if (result == null) {
            synchronized (Marker2.class)
                {
              result = parser;
              if (result == null) {
                result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = result;
              }
            }
          }
          return result;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
