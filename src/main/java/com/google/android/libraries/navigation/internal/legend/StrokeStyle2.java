/*
 * Defines a message type built on ap_2.c_2, unlike the sibling types here, with a Builder on
 * ap_2.d_2, and neither implements cl_2. It holds an int b, a q_2 c, two ba_2 lists d and e, a
 * StyleData f and a cached initialization byte. It answers the runtime through the index switch in
 * a(int, Object) with a lazily cached case 6 object.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class StrokeStyle2 extends ap_2.c_2<StrokeStyle2, StrokeStyle2.Builder> {
    public static final StrokeStyle2 DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeStyle2> parser;
    public int b;
    public StyleData f;
    private byte memoizedIsInitialized = 2;
    /**
     * c starts as the static q_2.a, shared by every instance.
     */
    public q_2 c = q_2.a;
    public ba_2 d;
    /**
     * The chained assignment sets d to as_2.a and then e to the same value, so d needs no
     * initializer of its own and both lists start as one shared object.
     */
    public ba_2 e = d = as_2.a;

    private StrokeStyle2() {
    }

    public static final class Builder extends ap_2.d_2<StrokeStyle2, Builder> {
        Builder() {
            super(StrokeStyle2.DEFAULT_INSTANCE);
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
                if (arg == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                return null;
            case 2:
                // The array has five entries, the same count as the fields b through f.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StrokeStyle2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<StrokeStyle2> result = parser;
                if (result == null) {
                    synchronized (StrokeStyle2.class) {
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
        StrokeStyle2 strokeStyle2 = new StrokeStyle2();
        DEFAULT_INSTANCE = strokeStyle2;
        ap_2.a(StrokeStyle2.class, strokeStyle2);
    }
}
