/*
 * Defines a message type with no fields of its own, so an instance carries only what its base type
 * holds. Its runtime hooks go through the switch in a(int, Object), and the static block builds
 * the single default instance that Builder starts from and that case 5 returns.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StrokeEmpty extends ap_2<StrokeEmpty, StrokeEmpty.Builder> implements cl_2 {
    public static final StrokeEmpty DEFAULT_INSTANCE;
    private static volatile ct_2<StrokeEmpty> parser;

    private StrokeEmpty() {
    }

    public static final class Builder extends ap_2.b_2<StrokeEmpty, Builder> implements cl_2 {
        Builder() {
            super(StrokeEmpty.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        // With no cached initialization byte, case 0 always answers 1 and case 1 does nothing but
        // return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StrokeEmpty();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking. The volatile field is read once without a lock,
                // and only when it is null does the thread lock on the class and read again, so
                // two racing first calls still create a single object.
                ct_2<StrokeEmpty> result = parser;
                if (result == null) {
                    synchronized (StrokeEmpty.class) {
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
        StrokeEmpty strokeEmpty = new StrokeEmpty();
        DEFAULT_INSTANCE = strokeEmpty;
        ap_2.a(StrokeEmpty.class, strokeEmpty);
    }
}
