/*
 * Keeps one shared do__2 built at class load and answers the inherited a(int, Object) hook by
 * index, returning a constant, null, an ap_2.a result, a new instance, a new builder, the shared
 * instance or a lazily cached ct_2; instances hold no fields.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class do__2 extends ap_2<do__2, do__2.a_2> implements cl_2 {
    private static volatile ct_2<do__2> b;
    public static final do__2 a = new do__2();

    private do__2() {
    }

    public static final class a_2 extends ap_2.b_2<do__2, do__2.a_2> implements cl_2 {
        a_2() {
            super(do__2.a);
        }
    }

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        // Indices 1 to 7 map to cases 0 to 6, so 7 reaches case 6; 0 or 8 falls to the default and
        // throws.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new do__2();
            case 4:
                return new do__2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = b;
                // Checked again inside the lock so two racing threads still create only one ct_2.
                if (parser == null) {
                    synchronized (do__2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(do__2.class, a);
    }
}
