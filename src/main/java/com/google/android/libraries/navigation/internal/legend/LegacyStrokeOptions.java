/*
 * Defines a message type with no fields beyond a cached initialization byte, and its runtime hooks
 * all pass through the index switch in a(int, Object). The static block builds one default
 * instance, and every Builder passes it to its superclass. The object returned for case 6 is
 * created on first request and cached in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

@Deprecated
public final class LegacyStrokeOptions extends ap_2<LegacyStrokeOptions, LegacyStrokeOptions.Builder> implements cl_2 {
    public static final LegacyStrokeOptions DEFAULT_INSTANCE;
    private static volatile ct_2<LegacyStrokeOptions> parser;
    /**
     * Starts at 2, meaning nothing is stored yet. Case 1 of a() later sets it to 0 when its
     * argument is null and to 1 otherwise, and case 0 returns the current value.
     */
    private byte memoizedIsInitialized = 2;

    private LegacyStrokeOptions() {
    }

    public static final class Builder extends ap_2.b_2<LegacyStrokeOptions, Builder> implements cl_2 {
        Builder() {
            super(LegacyStrokeOptions.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int method, Object arg) {
        byte initialized = 1;
        // Subtracting one maps method 1 to case 0 and method 7 to case 6. Method 0, method 8 or
        // any other value reaches default and throws UnsupportedOperationException.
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
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LegacyStrokeOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<LegacyStrokeOptions> result = parser;
                if (result == null) {
                    synchronized (LegacyStrokeOptions.class) {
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
        LegacyStrokeOptions legacyStrokeOptions = new LegacyStrokeOptions();
        DEFAULT_INSTANCE = legacyStrokeOptions;
        ap_2.a(LegacyStrokeOptions.class, legacyStrokeOptions);
    }
}
