/*
 * Defines a field-free type that TrafficReport uses for both its middle and end fields, with a
 * builder, a shared default instance and a lazily built parser. The static block assigns
 * DEFAULT_INSTANCE and registers it through ap_2.a before anything else in the class can use it.
 * a(int, Object) dispatches seven numbered requests, and one of them records whether the argument
 * it received was non-null.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficEmptyMessage extends ap_2<TrafficEmptyMessage, TrafficEmptyMessage.TrafficEmptyMessageBuilder> implements cl_2 {
    public static final TrafficEmptyMessage DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficEmptyMessage> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    public static final class TrafficEmptyMessageBuilder extends ap_2.b_2<TrafficEmptyMessage, TrafficEmptyMessageBuilder> implements cl_2 {
        TrafficEmptyMessageBuilder() {
            super(TrafficEmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Must finish before case 5 or any builder reads DEFAULT_INSTANCE. Java runs this block on
        // first use of the class, so both see the assigned value.
        TrafficEmptyMessage trafficEmptyMessage = new TrafficEmptyMessage();
        DEFAULT_INSTANCE = trafficEmptyMessage;
        ap_2.a(TrafficEmptyMessage.class, trafficEmptyMessage);
    }

    private TrafficEmptyMessage() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // For example, request 2 with a null argument stores 0, and request 1 then returns
                // 0.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TrafficEmptyMessage();
            case 4:
                return new TrafficEmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: without the recheck inside the lock, two threads that
                // both read null could each store a different parser.
                ct_2<TrafficEmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficEmptyMessage.class) {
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
