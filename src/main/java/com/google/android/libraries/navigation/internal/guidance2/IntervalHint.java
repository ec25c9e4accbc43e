/*
 * Holds a duration, a start time and a LatLng2 window as a message type on ap_2, with a builder
 * that starts from the shared default instance. The static initializer creates and registers that
 * default once. After that, new instances, builders, the field table and a lazily created parser
 * all come through the numbered dispatch in a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.navmodel.LatLng2;

public final class IntervalHint extends ap_2<IntervalHint, IntervalHint.IntervalHintBuilder>
        implements cl_2 {
    public int duration;
    public LatLng2 window;
    public int startTime;

    private static volatile ct_2<IntervalHint> parser;
    public static final IntervalHint DEFAULT_INSTANCE;

    public static final class IntervalHintBuilder extends ap_2.b_2<IntervalHint, IntervalHintBuilder>
            implements cl_2 {
        IntervalHintBuilder() {
            super(IntervalHint.DEFAULT_INSTANCE);
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before ap_2.a receives it, so the builder constructor and
        // case 5 never see null once the class is initialized.
        IntervalHint defaultInstance = new IntervalHint();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(IntervalHint.class, defaultInstance);
    }

    private IntervalHint() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Operation numbers start at 1 and the switch subtracts one, so operation 4 builds a fresh
        // IntervalHint, operation 1 always answers 1, and any value below 1 or above 7 throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries are passed in order with the default instance to ap_2.a, and
                // adding or moving one shifts every later position.
                Object[] fieldInfo = {"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new IntervalHint();
            case 4:
                return new IntervalHintBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first caller to find the volatile field still null under the class lock
                // creates the parser; every later caller returns the cached one.
                ct_2<IntervalHint> p = parser;
                if (p == null) {
                    synchronized (IntervalHint.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<IntervalHint> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            p = p4;
                            parser = p4;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
