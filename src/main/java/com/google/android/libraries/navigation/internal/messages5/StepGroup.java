/*
 * Defines a message type whose only data is a list steps of Step values; StepGroupList in turn
 * holds a list of these. The constructor sets steps to the value of cx_2.a, so the list reference
 * is not null even in DEFAULT_INSTANCE. The method a lowers the operation code by one and switches
 * over cases 0 to 6 for the memoized flag, message info, a new instance or Builder, the shared
 * default and a lazily built PARSER.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StepGroup
    extends ap_2<StepGroup, StepGroup.Builder>
    implements cl_2
{
    private StepGroup()
    {
        // Cast through the raw bk_2 type so the cx_2.a value can be stored as bk_2<Step>; each new
        // instance receives that same reference.
        steps = (bk_2<Step>) (bk_2) cx_2.a;
    }

    /**
     * Declared before Builder and the method a, but its value is assigned only in the static
     * initializer at the bottom of the class.
     */
    public static final StepGroup DEFAULT_INSTANCE;

    private static volatile ct_2<StepGroup> PARSER;

    public static final class Builder
        extends ap_2.b_2<StepGroup, StepGroup.Builder>
        implements cl_2
    {
        Builder()
        {
            // Reading StepGroup.DEFAULT_INSTANCE guarantees class initialization has completed, so
            // the builder receives a constructed instance.
            super(StepGroup.DEFAULT_INSTANCE);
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
                    // Null stores 0 and any non-null arg0 stores 1.
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            case 2: // build message info
                {
                    // Two entries, one for the steps field and then Step.class, its element type.
                    Object[] objects = new Object[]
                                       {
                                           "",
                                           Step.class,
                                       };
                    return ap_2.a(DEFAULT_INSTANCE,
                                  "",
                                  objects);
                }
            case 3: // new mutable instance
                {
                    // Fresh object with steps already set by the constructor.
                    return new StepGroup();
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
                    ct_2<StepGroup> parser2 = PARSER;
                    // Lock-free path taken after the first successful build.
                    if (parser2 == null)
                    {
                        synchronized (StepGroup.class)
                        {
                            parser2 = PARSER;
                            // Re-read under the lock so that a thread that waited does not
                            // overwrite the object another thread stored.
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
                // Thrown for codes below 1 or above 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts at 2, a value that case 1 never writes.
     */
    private byte memoizedIsInitialized = 2;

    public bk_2<Step> steps;

    static
    {
        // The constructor has already set steps, so DEFAULT_INSTANCE reaches ap_2.a with that list
        // reference in place.
        DEFAULT_INSTANCE = new StepGroup();
        ap_2
            .a(StepGroup.class, DEFAULT_INSTANCE);
    }
}
