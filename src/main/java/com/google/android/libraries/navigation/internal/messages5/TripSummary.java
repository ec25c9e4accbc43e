/*
 * Defines a message type with a count, three RouteMessage values (start, middle and end), and a
 * LocationMessage extra. NavigationState holds one in tripSummary, and RouteSummary3 uses it for
 * start, destination, via and the elements of legs. Its method a lowers the operation code by one
 * and dispatches to cases 0 to 6: reading or storing the memoized flag, building message info,
 * making an instance or Builder, returning the shared default, or building PARSER lazily. Like
 * NavigationState, it extends ap_2.c_2 rather than ap_2 and does not implement cl_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TripSummary
    extends ap_2.c_2<TripSummary, TripSummary.Builder>
{
    /**
     * Private, so instances start with count 0 and all four references null.
     */
    private TripSummary()
    {
    }

    public static final class Builder
        extends ap_2.d_2<TripSummary, TripSummary.Builder>
    {
        Builder()
        {
            // Reading the outer static makes Java complete TripSummary initialization first, so
            // the builder never gets null.
            super(TripSummary.DEFAULT_INSTANCE);
        }
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object a(
        int method,
        Object arg0)
    {
        // Operation codes from the message runtime start at 1
        switch (method - 1)
        {
            case 0: // read memoized initialization state
                {
                    return memoizedIsInitialized;
                }
            case 1: // store memoized initialization state
                {
                    // Null arg0 stores 0 and anything else stores 1.
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            case 2: // build message info
                {
                    // Five entries, one for each public field: count, start, middle, end and
                    // extra.
                    Object[] objects = new Object[]
                                       {
                                           "",
                                           "",
                                           "",
                                           "",
                                           "",
                                       };
                    return ap_2.a(DEFAULT_INSTANCE,
                                  "",
                                  objects);
                }
            case 3: // new mutable instance
                {
                    // Returns a new object rather than the shared default.
                    return new TripSummary();
                }
            case 4: // new builder
                {
                    return new Builder();
                }
            case 5: // default instance
                {
                    return DEFAULT_INSTANCE;
                }
            case 6: // lazily created parser
                {
                    ct_2<TripSummary> parser2 = PARSER;
                    // Fast path with no lock once PARSER is set.
                    if (parser2 == null)
                    {
                        synchronized (TripSummary.class)
                        {
                            parser2 = PARSER;
                            // Repeated under the lock so that a thread that was waiting reuses the
                            // stored object instead of building another.
                            if (parser2 == null)
                            {
                                PARSER = parser2 = new ap_2.a_2<>(
                                                           DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser2;
                }
            default:
                // For example, method 0 maps to case -1 and throws here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Holds 2 until case 1 stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public int count;
    public RouteMessage start;
    public RouteMessage middle;
    public RouteMessage end;
    public com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder.LocationMessage extra;

    public static final TripSummary DEFAULT_INSTANCE;

    /**
     * Volatile so that the unlocked read in case 6 sees the object fully constructed.
     */
    private static volatile ct_2<TripSummary> PARSER;

    static
    {
        // Built, then handed with its class to ap_2.a; its nested fields stay null.
        DEFAULT_INSTANCE = new TripSummary();
        ap_2
            .a(TripSummary.class, DEFAULT_INSTANCE);
    }
}
