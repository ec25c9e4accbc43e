/*
 * Record with three boolean flags, a count and a millisecond timestamp. It uses the same numbered
 * dispatch as the other event types: an initialization flag, a schema built from a five-entry
 * array, new instances and Builders, the shared default, and a parser created lazily. The static
 * block builds and registers DEFAULT_INSTANCE, and each Builder starts from it.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LocationFlagsProto extends ap_2<LocationFlagsProto, LocationFlagsProto.Builder> implements cl_2 {
    public static final LocationFlagsProto DEFAULT_INSTANCE;
    private static volatile ct_2<LocationFlagsProto> PARSER;
    public boolean audioEnabled;
    public int count;
    public boolean completed;
    public long timestampMs;
    public boolean videoEnabled;

    @Override
    protected final Object a(int i10, Object obj) {
        // Request codes 1 to 7 become cases 0 to 6. Any other code throws
        // UnsupportedOperationException.
        switch (i10 - 1) {
            case 0:
                // Fixed value 1; this type keeps no memoized initialization byte.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five entries, the same as the five instance fields.
                Object[] objArr = {"", "", "", "", ""};
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );
            case 3:
                return new LocationFlagsProto();
            case 4:
                return new LocationFlagsProto.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids locking once PARSER is set. Re-reading under the lock
                // stops a second parser from being created when two threads race past the first
                // null check.
                ct_2<LocationFlagsProto> parser_volatile_ = PARSER;
                if (parser_volatile_ == null) {
                    synchronized (LocationFlagsProto.class) {
                        parser_volatile_ = PARSER;
                        if (parser_volatile_ == null) {
                            parser_volatile_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser_volatile_;
                        }
                    }
                }
                return parser_volatile_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default is assigned to the static field before registration, so the field is
        // non-null by the time ap_2.a receives it.
        LocationFlagsProto defaultInstance = new LocationFlagsProto();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(LocationFlagsProto.class, defaultInstance);
    }

    private LocationFlagsProto() {
    }

    public static final class Builder extends ap_2.b_2<LocationFlagsProto, LocationFlagsProto.Builder> implements cl_2 {
        Builder() {
            super(LocationFlagsProto.DEFAULT_INSTANCE);
        }
    }
}
