/*
 * Defines a message type that wraps one ParkingSessionDetails payload and a bit field, with a
 * builder seeded from the default instance. Unlike field-less messages, its a method keeps a
 * per-instance memo byte: request code 1 reads it, and request code 2 writes it based on whether
 * the argument is null.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

/**
 * A message named Request2.
 */
public final class Request2 extends
    ap_2<Request2, Request2.Builder>
    implements cl_2
{
  /**
   * payload starts null, and nothing in this class assigns it.
   */
  public ParkingSessionDetails payload;  public int bitField0;

  public static final Request2 DEFAULT_INSTANCE;
  private static volatile ct_2<Request2> parser;
  /**
   * Holds 2 until request code 2 runs, then 0 if that call's argument was null and 1 otherwise;
   * for example, a(2, this) stores 1.
   */
  private byte memoizedIsInitialized = 2;

  static {
    Request2 request = new Request2();
    DEFAULT_INSTANCE = request;
    ap_2.a(Request2.class, DEFAULT_INSTANCE);
  }

  private Request2() { }

  public static final class Builder extends
      ap_2.b_2<Request2, Request2.Builder>
      implements cl_2
  {
    Builder()
    {
      super(Request2.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    // initialized starts at 1 and drops to 0 only in case 1 when arg is null; the other cases do
    // not use it.
    int initialized = 1;
    switch (i - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        {
          Object obj = arg;
          initialized = obj == null ? 0 : initialized;
          this.memoizedIsInitialized = (byte) (initialized);
          return null;
        }
      case 2:
        {
          Object[] objects = new Object[2];
          objects[0] = "";
          objects[1] = "";

          return ap_2.a(DEFAULT_INSTANCE,
              "", objects);
        }
      case 3:
        return new Request2();
      case 4:
        return new  Request2.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation of the shared parser: the Request2.class lock is taken only
          // while parser is still null.
          ct_2 result = parser;
          if (result == null) {
            synchronized (Request2.class)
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
