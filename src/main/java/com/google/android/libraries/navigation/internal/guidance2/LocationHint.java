/*
 * Holds an int flags value and a LocationProto location as a message type on ap_2, with a builder
 * seeded from the shared default instance. The static initializer creates and registers the
 * default once. After that, every instance, builder, two-entry field table and the lazily built
 * parser is obtained through the numbered dispatch in a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.navdata.LocationProto;

public final class LocationHint extends ap_2<LocationHint, LocationHint.LocationHintBuilder>
        implements cl_2 {
    public int flags;
    public LocationProto location;

    private static volatile ct_2<LocationHint> parser;
    public static final LocationHint DEFAULT_INSTANCE;

    public static final class LocationHintBuilder extends ap_2.b_2<LocationHint, LocationHintBuilder>
            implements cl_2 {
        LocationHintBuilder() {
            super(LocationHint.DEFAULT_INSTANCE);
        }
    }

    static {
        // The field is set before ap_2.a is called, so the builder constructor and case 5 already
        // find the default in place.
        LocationHint defaultInstance = new LocationHint();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(LocationHint.class, defaultInstance);
    }

    private LocationHint() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps operation n to case n-1; for example operation 6 returns
        // DEFAULT_INSTANCE, operation 2 stores nothing, and numbers outside 1 to 7 throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new LocationHint();
            case 4:
                return new LocationHintBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on LocationHint.class: the volatile read skips the lock
                // once a parser exists, and the second read inside the lock stops two threads from
                // each building one.
                ct_2<LocationHint> p = parser;
                if (p == null) {
                    synchronized (LocationHint.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<LocationHint> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
