/*
 * Defines a message type that carries a ParkingSessionDetails payload and a bit field, laid out
 * like Request2. Its builder starts from the default instance. Its a method stores and returns a
 * memo byte, creates instances and builders, and creates one parser per class on first request.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

/**
 * A message named Response2.
 */
public final class Response2 extends
    ap_2<Response2, Response2.Builder>
    implements cl_2
{
  /**
   * The constructor leaves payload null, so the default instance also has a null payload.
   */
  public ParkingSessionDetails payload;  public int bitField0;

  public static final Response2 DEFAULT_INSTANCE;
  private static volatile ct_2<Response2> parser;
  /**
   * The value 2 means nothing is stored yet; request code 2 replaces it with 0 for a null argument
   * or 1 for any other, and request code 1 returns whatever is stored.
   */
  private byte memoizedIsInitialized = 2;

  static {
    Response2 response = new Response2();
    DEFAULT_INSTANCE = response;
    ap_2.a(Response2.class, DEFAULT_INSTANCE);
  }

  private Response2()
  {
  }

  public static final class Builder extends
      ap_2.b_2<Response2, Response2.Builder>
      implements cl_2
  {
    Builder()
    {
      super(Response2.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    int initialized = 1;
    // The switch subtracts one, so a(1, x) returns the memo and a(2, x) sets it; codes outside 1
    // to 7 throw.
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
        return new Response2();
      case 4:
        return new  Response2.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Reading parser into a local avoids a second volatile read on the fast path, and the
          // synchronized re-check stops two threads from each creating a parser.
          ct_2 result = parser;
          if (result == null) {
            synchronized (Response2.class)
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
