/*
 * Defines a message type with no fields of its own, plus its Builder. The static block creates the
 * single default instance and registers it with ap_2.a, and Builder and the lazily created parser
 * both start from it. Method a answers codes 1 to 7; with no state to check, code 1 always reports
 * 1 and code 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Marker3 extends ap_2<Marker3, Marker3.Builder> implements
        cl_2 {
    public static final Marker3 DEFAULT_INSTANCE;
    private static volatile ct_2<Marker3> parser;

    public static final class Builder extends ap_2.b_2<Marker3, Builder> implements cl_2 {
        Builder() {
            super(Marker3.DEFAULT_INSTANCE);
        }
    }

    private Marker3() {
    }

    // Generated-message hook: the argument selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty array is passed because the type declares no fields.
                objArr = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Marker3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation on the volatile field: the lock is taken only while
                // no parser exists yet.
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (Marker3.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<Marker3>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Marker3 marker3 = new Marker3();
        DEFAULT_INSTANCE = marker3;
        ap_2.a(Marker3.class, marker3);
    }
}
