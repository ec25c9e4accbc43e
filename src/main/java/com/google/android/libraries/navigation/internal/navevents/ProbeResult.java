/*
 * Groups a status int with five nested messages (location, routeInfo, extras, origin and
 * destination) and keeps its own per-instance initialization byte. The dispatcher returns that
 * byte for methodId 1 and overwrites it for methodId 2. The other ids build instances and builders
 * or return the default instance or the shared parser.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.proto.PagedResult;
import com.google.android.libraries.navigation.internal.proto.Region2;
import com.google.android.libraries.navigation.internal.messages7.ResultMessage;
import com.google.android.libraries.navigation.internal.routelabels.RouteLegs;

public final class ProbeResult extends ap_2<ProbeResult, ProbeResult.Builder> implements cl_2
{
  public int status;
  public LocationMessage location;
  public Region2 routeInfo;
  public RouteLegs.RouteLegsMessage extras;
  public PagedResult origin;
  public ResultMessage destination;
  /**
   * Set to 2 by the constructor; methodId 2 replaces it with 0 or 1, so a value of 2 shows that
   * methodId 2 has not yet run on this instance.
   */
  private byte memoizedIsInitialized;

  private ProbeResult()
  {
    this.memoizedIsInitialized = 2;
  }

  public static final class Builder extends ap_2.b_2<ProbeResult, ProbeResult.Builder> implements cl_2
  {
    Builder()
    {
      super(ProbeResult.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    Object[] objects;
    switch (methodId - 1) {
    case 0:
      return Byte.valueOf(this.memoizedIsInitialized);
    case 1:
      // A null cls stores 0 and any non-null cls stores 1; for example, a(2, null) followed by
      // a(1, null) returns 0.
      this.memoizedIsInitialized = ((byte)(cls == null ? 0 : 1));
      return null;
    case 2:
      objects = new Object[6];
      objects[0] = "";
      objects[1] = "";
      objects[2] = "";
      objects[3] = "";
      objects[4] = "";
      objects[5] = "";
      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ProbeResult();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    // Uses the same double-checked pattern: a volatile read, then a locked re-read before the
    // ap_2.a_2 is created.
    case 6:		ct_2<ProbeResult> parser = PARSER;
      if (parser == null) {
        Class lockClass = ProbeResult.class;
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

  private static volatile ct_2<ProbeResult> PARSER;
  public static final ProbeResult DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ProbeResult();

    a(ProbeResult.class, DEFAULT_INSTANCE);
  }
}
