/*
 * Defines a field-free type that TrafficLane holds in its segment field, with a builder, a shared
 * default instance, and a parser built once on demand. The static block creates DEFAULT_INSTANCE
 * and passes it with the class to ap_2.a. Requests arrive at a(int, Object) numbered 1 to 7 and
 * are shifted down by one to pick a case; any other number throws.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficFlag extends ap_2<TrafficFlag, TrafficFlag.TrafficFlagBuilder> implements cl_2 {
    public static final TrafficFlag DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficFlag> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    public static final class TrafficFlagBuilder extends ap_2.b_2<TrafficFlag, TrafficFlagBuilder> implements cl_2 {
        TrafficFlagBuilder() {
            super(TrafficFlag.DEFAULT_INSTANCE);
        }
    }

    static {
        TrafficFlag trafficFlag = new TrafficFlag();
        DEFAULT_INSTANCE = trafficFlag;
        ap_2.a(TrafficFlag.class, trafficFlag);
    }

    private TrafficFlag() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // For example, request 6 becomes case 5 and returns DEFAULT_INSTANCE, while request 4
        // becomes case 3 and returns a fresh TrafficFlag.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TrafficFlag();
            case 4:
                return new TrafficFlagBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser is stored, and the recheck under
                // the class lock keeps racing threads from creating two.
                ct_2<TrafficFlag> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficFlag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
