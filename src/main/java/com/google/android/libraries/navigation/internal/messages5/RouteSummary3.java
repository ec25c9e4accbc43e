/*
 * Defines a message type holding a count, three TripSummary values (start, destination and via),
 * and a list field legs whose element type is TripSummary. NavigationState carries one in its
 * routeSummary3 field. The constructor fills legs with the value of cx_2.a, so no instance,
 * including DEFAULT_INSTANCE, starts with legs null. The method a lowers the operation code by one
 * and switches over cases 0 to 6 for the memoized flag, message info, a new instance or Builder,
 * the shared default and a lazily built PARSER.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class RouteSummary3
    extends ap_2.c_2<RouteSummary3, RouteSummary3.Builder>
{
    private RouteSummary3()
    {
        // Cast through the raw bk_2 type so the value of cx_2.a fits the declared
        // bk_2<TripSummary>; every new object, including DEFAULT_INSTANCE, gets that same
        // reference.
        legs = (bk_2<TripSummary>) (bk_2) cx_2.a;
    }

    public static final class Builder
        extends ap_2.d_2<RouteSummary3, RouteSummary3.Builder>
    {
        Builder()
        {
            // Outer static initialization finishes before this reads DEFAULT_INSTANCE, so the
            // builder is seeded with a constructed object.
            super(RouteSummary3.DEFAULT_INSTANCE);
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
                    // Null stores 0 and any other arg0 stores 1.
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            case 2: // build message info
                {
                    // Six entries: one for each of the five fields, plus TripSummary.class, the
                    // element type of legs.
                    Object[] objects = new Object[]
                                       {
                                           "",
                                           "",
                                           "",
                                           "",
                                           TripSummary.class,
                                           "",
                                       };
                    return ap_2.a(DEFAULT_INSTANCE,
                                  "",
                                  objects);
                }
            case 3: // new mutable instance
                {
                    // A new instance whose legs already holds the cx_2.a value, not null.
                    return new RouteSummary3();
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
                    ct_2<RouteSummary3> parser2 = PARSER;
                    // Skips the lock once PARSER has been set.
                    if (parser2 == null)
                    {
                        synchronized (RouteSummary3.class)
                        {
                            parser2 = PARSER;
                            // Re-checked after acquiring the lock so that two threads entering
                            // together build only one object.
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
                // For example, method 8 gives case 7 and lands here, as does method 0.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Initial 2 is never produced by case 1, which marks the value as not yet stored.
     */
    private byte memoizedIsInitialized = 2;

    public int count;
    public TripSummary start;
    public TripSummary destination;
    public TripSummary via;

    public static final RouteSummary3 DEFAULT_INSTANCE;

    private static volatile ct_2<RouteSummary3> PARSER;

    /**
     * Declared after DEFAULT_INSTANCE but assigned in the constructor, so it is set before the
     * static initializer passes the instance on.
     */
    public bk_2<TripSummary> legs;

    static
    {
        DEFAULT_INSTANCE = new RouteSummary3();
        ap_2
            .a(RouteSummary3.class, DEFAULT_INSTANCE);
    }
}
