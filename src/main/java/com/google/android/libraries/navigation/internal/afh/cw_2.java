/*
 * Defines a field-less message type, its builder, and a switch on methodToInvoke for generic
 * operations. Byte c is the only per-instance state, read by case 0 and written by case 1. The
 * static block makes the shared instance that the builder starts from and that case 5 returns.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class cw_2 extends ap_2<cw_2, cw_2.a_2> implements cl_2 {
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cw_2> b;
    private byte c;
    public static final cw_2 a;

    static {
        final cw_2 instance = new cw_2();
        a = instance;
        ap_2.a(cw_2.class, instance);
    }

    private cw_2() {
        // 2 is the value before case 1 runs; afterwards c is only ever 0 or 1.
        c = (byte) 2;
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0:
                int initialized = this.c;
                return (byte) initialized;
            case 1:
                // For example, a non-null argument makes c 1, and a later case 0 returns 1.
                this.c = (byte) (o == null ? 0 : 1);
                return null;
            case 2:
                // An empty array, in line with the type declaring no data fields.
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                return new cw_2();
            case 4:
                return new cw_2.a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<cw_2> parser = cw_2.b;
                if (parser == null) {
                    // The inner null check under the lock makes sure a parser built by another
                    // thread is reused, not replaced.
                    synchronized (cw_2.class) {
                        parser = cw_2.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            cw_2.b = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<cw_2, cw_2.a_2> implements cl_2 {
        a_2() {
            super(cw_2.a);
        }
    }
}
