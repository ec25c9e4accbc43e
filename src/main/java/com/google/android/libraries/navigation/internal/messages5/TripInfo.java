/*
 * Defines a message type with a count, three RouteSummary4 values (start, middle and end), and a
 * Pairs.Pair2 value, extra. Its shape mirrors TripSummary, but it uses different nested types. The
 * single method a lowers the operation code by one and switches over cases 0 to 6: memoized flag
 * read and write, message info, a new instance or Builder, the shared DEFAULT_INSTANCE, and a
 * PARSER created once under double-checked locking. Every reference field starts null, both in new
 * instances and in the default.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TripInfo
    extends ap_2<TripInfo, TripInfo.Builder>
    implements cl_2
{
    /**
     * Private; count is 0 and start, middle, end and extra are null.
     */
    private TripInfo()
    {
    }

    /**
     * Declared first but assigned in the static initializer at the end; Java runs that before any
     * outside code can reach it.
     */
    public static final TripInfo DEFAULT_INSTANCE;

    private static volatile ct_2<TripInfo> PARSER;

    public static final class Builder
        extends ap_2.b_2<TripInfo, TripInfo.Builder>
        implements cl_2
    {
        Builder()
        {
            // The outer class finishes initializing before this read, so DEFAULT_INSTANCE is
            // already set.
            super(TripInfo.DEFAULT_INSTANCE);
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
                    // A new object, separate from DEFAULT_INSTANCE, with default field values.
                    return new TripInfo();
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
                    ct_2<TripInfo> parser2 = PARSER;
                    // Unlocked first check, so later calls return without taking the lock.
                    if (parser2 == null)
                    {
                        synchronized (TripInfo.class)
                        {
                            parser2 = PARSER;
                            // Checked again after acquiring the lock because a competing thread
                            // may have set PARSER in between.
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
                // Any code that does not shift into 0 to 6 throws, for example method 8.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * 2 is outside the 0 and 1 written by case 1, so case 0 can show that no value was stored.
     */
    private byte memoizedIsInitialized = 2;

    public int count;
    public RouteSummary4 start;
    public RouteSummary4 middle;
    public RouteSummary4 end;
    public com.google.android.libraries.navigation.internal.stats.Pairs.Pair2 extra;

    static
    {
        // Constructed before being passed to ap_2.a; its nested references remain null.
        DEFAULT_INSTANCE = new TripInfo();
        ap_2
            .a(TripInfo.class, DEFAULT_INSTANCE);
    }
}
