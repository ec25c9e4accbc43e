/*
 * Defines a message type with an int and two boolean fields, its builder, and a switch on
 * methodToInvoke for generic operations. The instance made in the static block is the builder's
 * starting point and the result of case 5.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;

public final class cu_2 extends ap_2<cu_2, cu_2.a_2> implements cl_2 {
    public int b;
    public boolean c;
    public boolean d;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<cu_2> e;
    public static final cu_2 a;

    public static final class a_2 extends ap_2.b_2<cu_2, cu_2.a_2> implements cl_2 {
        a_2() {
            super(cu_2.a);
        }
    }

    static {
        final cu_2 instance = new cu_2();
        a = instance;
        ap_2.a(cu_2.class, instance);
    }

    private cu_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        // methodToInvoke 1 to 7 maps to cases 0 to 6; other values throw.
        switch (methodToInvoke - 1) {
            case 0:
                // No state byte is kept, so case 0 always reports 1 and case 1 ignores its
                // argument and stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, the same count as the data fields b, c and d.
                Object[] objArr = {"", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new cu_2();
            case 4:
                return new cu_2.a_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the shared parser.
                com.google.android.libraries.navigation.internal.agt.ct_2<cu_2> parser = cu_2.e;
                if (parser == null) {
                    // Double-checked locking on the volatile field e creates the parser once even
                    // when threads call concurrently.
                    synchronized (cu_2.class) {
                        parser = cu_2.e;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            cu_2.e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
