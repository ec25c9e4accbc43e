/*
 * Defines a request message holding a destination cue, a waypoint list, an origin, route options,
 * an int of flags and four text fields, along with a shared default instance and a builder seeded
 * from it. The static initializer builds that default, so the builder constructor and dispatch
 * case 6 never see null. Apart from direct field access, work goes through a(int, Object), which
 * reads or records an initialization byte, hands over a field table, creates instances or
 * builders, and lazily makes a single parser.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.directions.Origin;

public final class DirectionsRequest extends ap_2<DirectionsRequest, DirectionsRequest.DirectionsRequestBuilder> implements cl_2
{
  public static final DirectionsRequest DEFAULT_INSTANCE;
  public NavCue destination;
  public int flags;
  public String label;
  public String language;
  /**
   * Set to 2 by the constructor; case 2 replaces it with 0 or 1, so 2 shows that case 2 has not
   * run on this object.
   */
  private byte memoizedIsInitialized;
  public String note;
  public RouteRequest options;
  public Origin origin;
  public String region;
  private static volatile ct_2<DirectionsRequest> PARSER;
  public bk_2<NavCue> waypoints;

  private DirectionsRequest()
  {
    this.memoizedIsInitialized = 2;
    // Each new instance starts with the one cx_2.a reference, cast through the raw type to fit
    // bk_2<NavCue>.
    this.waypoints = (bk_2<NavCue>) (bk_2) cx_2.a;
    this.label = "";
    this.note = "";
    this.language = "";
    this.region = "";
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
        this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
        return null;
    case 3:
        Object[] objects = new Object[] { "", "", "", "", NavCue.class, "", "", "", "", "" };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new DirectionsRequest();
    case 5:
        return new DirectionsRequestBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      parser = PARSER;
      if (parser == null)
      {
        synchronized (DirectionsRequest.class)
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
    DirectionsRequest instance = new DirectionsRequest();
    DEFAULT_INSTANCE = instance;
    ap_2.a(DirectionsRequest.class, instance);
  }

  public static final class DirectionsRequestBuilder extends ap_2.b_2<DirectionsRequest, DirectionsRequestBuilder>
    implements cl_2
  {
    DirectionsRequestBuilder()
    {
      super(DirectionsRequest.DEFAULT_INSTANCE);
    }
  }
}
