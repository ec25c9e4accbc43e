/*
 * Defines a message type holding a list b of Itinerary messages and a cached initialization byte.
 * The list starts as the shared object cx_2.a. The runtime reaches the type through the index
 * switch in a(int, Object), whose case 2 names Itinerary.class alongside the list. The static
 * block makes one default instance, which Builder starts from and case 5 returns.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StrokeSegments extends ap_2<StrokeSegments, StrokeSegments.Builder> implements cl_2 {
    public static final StrokeSegments DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeSegments> parser;
    private byte memoizedIsInitialized = 2;
    /**
     * cx_2.a is cast through the raw bk_2 type to reach bk_2<Itinerary>. The cast is unchecked, so
     * the element type is not verified at run time.
     */
    public bk_2<Itinerary> b = ((bk_2<Itinerary>) ((bk_2) cx_2.a));

    private StrokeSegments() {
    }

    public static final class Builder extends ap_2.b_2<StrokeSegments, Builder> implements cl_2 {
        Builder() {
            super(StrokeSegments.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // For example, a() called with method 2 and a null arg stores 0, and a non-null
                // arg stores 1.
                if (arg == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                return null;
            case 2:
                // Itinerary.class is the only class reference in the array, matching the element
                // type of list b.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", Itinerary.class});
            case 3:
                return new StrokeSegments();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<StrokeSegments> result = parser;
                if (result == null) {
                    synchronized (StrokeSegments.class) {
                        result = parser;
                        if (result == null) {
                            result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StrokeSegments strokeSegments = new StrokeSegments();
        DEFAULT_INSTANCE = strokeSegments;
        ap_2.a(StrokeSegments.class, strokeSegments);
    }
}
