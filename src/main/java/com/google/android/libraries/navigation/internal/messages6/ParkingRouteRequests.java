/*
 * Groups ParkingRouteRequest, a message type carrying a parking session, a route request and a
 * bitField0_ int. As with the other message types, ap_2 drives it through one numbered dispatch
 * method. That method answers with a cached byte, a new instance, a Builder, the default instance
 * or a parser made once. The static block builds DEFAULT_INSTANCE, which Builders and the parser
 * both start from.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.messages5.RouteRequest;

/**
 * A container only: its single member is the nested type.
 */
public final class ParkingRouteRequests
{
  public static final class ParkingRouteRequest
    extends ap_2<ParkingRouteRequest, ParkingRouteRequest.Builder>
    implements cl_2
  {
    public static final ParkingRouteRequest DEFAULT_INSTANCE;
    private static volatile ct_2<ParkingRouteRequest> PARSER;
    public int bitField0_;
    /**
     * Neither parkingSession nor route is assigned here, so both start null on every new instance,
     * DEFAULT_INSTANCE included.
     */
    public ParkingSessionDetails parkingSession;
    public RouteRequest route;
    private byte memoizedIsInitialized;
    
    /**
     * memoizedIsInitialized starts at 2, which case 1 never writes, so 0 or 1 there means case 1
     * has run.
     */
    private ParkingRouteRequest()
    {
      this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object a(int method, Object arg)
    {
      // Dispatches the base class's numbered operations.
      switch (method - 1)
      {
      // Listing default first does not change the result: only method numbers 1 to 7 reach a case,
      // and the rest throw.
      default: 
        throw new UnsupportedOperationException();
      case 0: 
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1: 
        // Stores 0 when arg is null and 1 otherwise, without inspecting arg.
        this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
        return null;
      case 2: 
        return ap_2.a(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 3: 
        return new ParkingRouteRequest();
      case 4: 
        return new Builder();
      case 5: 
        return DEFAULT_INSTANCE;
      case 6: 
        // The parser is created once. The volatile read skips the lock after that, and the
        // re-check inside the lock stops racing threads from each building one.
        ct_2<ParkingRouteRequest> parser = PARSER;
        if (parser == null)
        {
          synchronized (ParkingRouteRequest.class)
          {
            parser = PARSER;
            if (parser == null)
            {
              parser = (ct_2<ParkingRouteRequest>) new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    
    static
    {
      // The instance is stored in DEFAULT_INSTANCE before ap_2.a receives it, so anything that
      // call leads to reading DEFAULT_INSTANCE finds it already set.
      ParkingRouteRequest instance = new ParkingRouteRequest();
      DEFAULT_INSTANCE = instance;
      ap_2.a(ParkingRouteRequest.class, instance);
    }
    
    public static final class Builder
      extends ap_2.b_2<ParkingRouteRequest, Builder>
      implements cl_2
    {
      Builder()
      {
        super(ParkingRouteRequest.DEFAULT_INSTANCE);
      }
    }
  }
}
