/*
 * Gives a field-less type a single default instance, made once during class initialization and
 * handed with the class to ap_2.a, and routes all type-level requests through the integer-coded
 * a(int, Object). Requests return that default, new instances, new a_2 objects seeded from it, or
 * one ap_2.a_2 built from it on first demand and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class hb_2 extends ap_2<hb_2, hb_2.a_2>
    implements cl_2 {
    public static final hb_2 a;
    private static volatile ct_2<hb_2> b;

    static {
        hb_2 instance = new hb_2();
        a = instance;
        ap_2.a(hb_2.class, instance);
    }

    private hb_2() {}

    public static final class a_2 extends ap_2.b_2<hb_2, hb_2.a_2>
        implements cl_2 {

        a_2() {
            super(hb_2.a);
        }
    }

    @Override
    protected final Object a(int method, Object arg1) {
        hb_2 defaultInstance = a;
        switch (method - 1) {
            case 0:
                // Always 1, since no per-instance state is kept; code 2 below stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(defaultInstance, "", objects);
            }
            case 3:
                return new hb_2();
            case 4:
                return new a_2();
            case 5:
                return defaultInstance;
            case 6: {
                // Check, lock on hb_2.class, then check again: the second read stops two racing
                // threads from each building one.
                ct_2 parser2 = b;
                if (parser2 == null) {
                    synchronized (hb_2.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            b = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
