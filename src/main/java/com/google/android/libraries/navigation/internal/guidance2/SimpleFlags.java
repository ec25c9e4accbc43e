/*
 * Defines a message type on ap_2 with no fields of its own. It has only a builder seeded from the
 * default instance and a memoized initialization byte. The static initializer creates and
 * registers the default once. After that, every instance, builder, empty field table and the
 * lazily built parser comes from the numbered dispatch in a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SimpleFlags extends ap_2<SimpleFlags, SimpleFlags.SimpleFlagsBuilder>
        implements cl_2 {
    private static volatile ct_2<SimpleFlags> parser;
    public static final SimpleFlags DEFAULT_INSTANCE;
    /**
     * Starts at 2; operation 2 overwrites it with 0 for a null argument or 1 otherwise, and
     * operation 1 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    public static final class SimpleFlagsBuilder extends ap_2.b_2<SimpleFlags, SimpleFlagsBuilder>
            implements cl_2 {
        SimpleFlagsBuilder() {
            super(SimpleFlags.DEFAULT_INSTANCE);
        }
    }

    static {
        // Assigned before registration, so the builder constructor and case 5 find the default
        // already set.
        SimpleFlags defaultInstance = new SimpleFlags();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(SimpleFlags.class, defaultInstance);
    }

    private SimpleFlags() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps operation n to case n-1; for example a(1, x) returns the memo byte,
        // and numbers outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // An empty array, because the class declares no fields.
                Object[] fieldInfo = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SimpleFlags();
            case 4:
                return new SimpleFlagsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on SimpleFlags.class builds the parser once and returns
                // the cached one afterwards.
                ct_2<SimpleFlags> p = parser;
                if (p == null) {
                    synchronized (SimpleFlags.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<SimpleFlags> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
