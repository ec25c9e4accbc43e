/*
 * Provides i_2 with no instance state, a static shared instance a and a builder built on it; the
 * a(int, Object) override maps seven indices to results and throws on all others.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class i_2 extends ap_2<i_2, i_2.a_2> implements cl_2 {
    /**
     * Lazily filled by index 7 and then reused; volatile pairs with the class lock so the
     * published object is seen whole.
     */
    private static volatile ct_2<i_2> b;
    public static final i_2 a = new i_2();

    private i_2() {
    }

    public static final class a_2 extends ap_2.b_2<i_2, i_2.a_2> implements cl_2 {
        a_2() {
            super(i_2.a);
        }
    }

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return ap_2.a(a, "", objArr);
            case 3:
                // Unlike case 5, which returns a, this allocates a separate object.
                return new i_2();
            case 4:
                return new i_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = b;
                if (parser == null) {
                    synchronized (i_2.class) {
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
        // Must follow the initializer of a; static initialization runs top to bottom.
        ap_2.a(i_2.class, a);
    }
}
