/*
 * Defines l_2 with no instance fields, a single shared instance and a nested builder initialized
 * from it; a(int, Object) returns a value chosen by index, creating the ct_2 for index 7 once and
 * caching it in b.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class l_2 extends ap_2<l_2, l_2.a_2> implements cl_2 {
    private static volatile ct_2<l_2> b;
    public static final l_2 a = new l_2();

    /**
     * Private constructor: objects come only from the static field a and from case 3.
     */
    private l_2() {
    }

    public static final class a_2 extends ap_2.b_2<l_2, l_2.a_2> implements cl_2 {
        a_2() {
            super(l_2.a);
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
                return new l_2();
            case 4:
                return new l_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = b;
                // Two threads that both see null here serialize on l_2.class; the second finds b
                // already set and returns it.
                if (parser == null) {
                    synchronized (l_2.class) {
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
        ap_2.a(l_2.class, a);
    }
}
