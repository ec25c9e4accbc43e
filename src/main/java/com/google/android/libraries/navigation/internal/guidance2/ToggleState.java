/*
 * Holds an int flags value and an enabled boolean as a message type on ap_2, with a builder that
 * starts from the shared default. The default is created and registered once in the static
 * initializer. Everything else, meaning new instances, builders, the two-entry field table and the
 * lazily built parser, is served by the numbered dispatch in a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ToggleState extends ap_2<ToggleState, ToggleState.ToggleStateBuilder>
        implements cl_2 {
    public int flags;
    public boolean enabled;

    private static volatile ct_2<ToggleState> parser;
    public static final ToggleState DEFAULT_INSTANCE;

    public static final class ToggleStateBuilder extends ap_2.b_2<ToggleState, ToggleStateBuilder>
            implements cl_2 {
        ToggleStateBuilder() {
            super(ToggleState.DEFAULT_INSTANCE);
        }
    }

    static {
        // DEFAULT_INSTANCE is set before ap_2.a receives it, so ToggleStateBuilder and case 5
        // never see null after class initialization.
        ToggleState defaultInstance = new ToggleState();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(ToggleState.class, defaultInstance);
    }

    private ToggleState() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Operation numbers start at 1 and the switch subtracts one, so operation 1 always answers
        // 1, operation 2 is a no-op, and values outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ToggleState();
            case 4:
                return new ToggleStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids locking once a parser exists, and the second read
                // inside the lock keeps racing threads from each storing a parser.
                ct_2<ToggleState> p = parser;
                if (p == null) {
                    synchronized (ToggleState.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<ToggleState> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
