/*
 * Defines a message type that holds a list steps whose elements are StepGroup values, giving three
 * levels: StepGroupList holds StepGroups, and each StepGroup holds Steps. The constructor fills
 * steps with the value of cx_2.a, so even DEFAULT_INSTANCE has a non-null list. The method a
 * lowers the operation code by one and dispatches to cases 0 to 6 for the initialization flag,
 * message info, new instance and builder, the default instance and a lazily created PARSER.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StepGroupList
    extends ap_2<StepGroupList, StepGroupList.Builder>
    implements cl_2
{
    private StepGroupList()
    {
        // Despite its name, this field holds StepGroup elements, not Step; the raw-type double
        // cast lets the cx_2.a value be assigned as bk_2<StepGroup>.
        steps = (bk_2<StepGroup>) (bk_2) cx_2.a;
    }

    /**
     * Assigned only by the static initializer; the fields here rely on Java running it before
     * Builder or the method a can read it.
     */
    public static final StepGroupList DEFAULT_INSTANCE;

    private static volatile ct_2<StepGroupList> PARSER;

    public static final class Builder
        extends ap_2.b_2<StepGroupList, StepGroupList.Builder>
        implements cl_2
    {
        Builder()
        {
            // Forces StepGroupList initialization before the value is read, so the builder is not
            // seeded with null.
            super(StepGroupList.DEFAULT_INSTANCE);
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
                    // Only nullness of arg0 decides: null stores 0 and non-null stores 1.
                    memoizedIsInitialized = (arg0 == null ? (byte) 0 : (byte) 1);
                    return null;
                }
            case 2: // build message info
                {
                    // Two entries: one for steps and then StepGroup.class, its element type.
                    Object[] objects = new Object[]
                                       {
                                           "",
                                           StepGroup.class,
                                       };
                    return ap_2.a(DEFAULT_INSTANCE,
                                  "",
                                  objects);
                }
            case 3: // new mutable instance
                {
                    // New instance whose steps holds the cx_2.a value, not null.
                    return new StepGroupList();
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
                    ct_2<StepGroupList> parser2 = PARSER;
                    // No lock after PARSER has been published.
                    if (parser2 == null)
                    {
                        synchronized (StepGroupList.class)
                        {
                            parser2 = PARSER;
                            // Second check inside the lock so that exactly one object ends up
                            // stored when threads race.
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
                // For example, method 0 gives case -1 and throws here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * 2 means case 1 has not run yet, since case 1 only writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public bk_2<StepGroup> steps;

    static
    {
        // Created with steps already filled, then passed with its class to ap_2.a.
        DEFAULT_INSTANCE = new StepGroupList();
        ap_2
            .a(StepGroupList.class, DEFAULT_INSTANCE);
    }
}
