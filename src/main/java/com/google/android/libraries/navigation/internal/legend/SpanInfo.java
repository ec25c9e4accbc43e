/*
 * A message type with three int offsets, offsetX, offsetY and offsetZ, all 0 by default. Its
 * method a maps request n to case n-1: it always reports 1 for the initialization byte, ignores
 * case 1, and otherwise returns the field table from a three-entry array, a new instance, a new
 * builder, DEFAULT_INSTANCE, or the one shared parser; any other n throws.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SpanInfo extends ap_2<SpanInfo, SpanInfo.SpanInfoBuilder> implements cl_2 {
    public int offsetX;
    public int offsetY;
    public int offsetZ;
    private static volatile ct_2<SpanInfo> parser;
    public static final SpanInfo DEFAULT_INSTANCE;

    @Override
    protected final Object a(int n, Object object) {
        // For example, n=4 reaches case 3 and returns a new SpanInfo, while n=8 reaches default
        // and throws UnsupportedOperationException.
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SpanInfo();
            }
            case 4: {
                return new SpanInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser = SpanInfo.parser;
                if (parser == null) {
                    synchronized (SpanInfo.class) {
                        parser = SpanInfo.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            SpanInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        SpanInfo spanInfo;
        // The default is created and passed with its class to ap_2.a during class initialization,
        // before any SpanInfoBuilder can use it.
        DEFAULT_INSTANCE = spanInfo = new SpanInfo();
        ap_2.a(SpanInfo.class, spanInfo);
    }

    private SpanInfo() {
    }

    public static final class SpanInfoBuilder extends ap_2.b_2<SpanInfo, SpanInfoBuilder> implements cl_2 {
        SpanInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
