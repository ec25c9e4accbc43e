/*
 * Record of two int fields, b and c, whose dispatch method answers ap_2's requests. It returns a
 * constant flag of 1, a three-entry array for ap_2.a, new instances, builders, the default
 * instance and one shared ct_2 object.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class c_2 extends ap_2<c_2, c_2.a_2> implements cl_2 {
    public static final c_2 a;
    private static volatile ct_2<c_2> d;
    public int b;
    public int c;

    private c_2() {
    }

    static {
        c_2 defaultInstance = new c_2();
        a = defaultInstance;
        ap_2.a(c_2.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 1) {
            return null;
        }
        if (i2 == 2) {
            // The last entry, k_2.b(), gives ap_2.a the check built on k_2.a, so any int outside 0
            // to 2, such as 3, fails it.
            return ap_2.a(a, "", new Object[]{"", "", k_2.b()});
        } else if (i2 == 3) {
            return new c_2();
        } else {
            if (i2 == 4) {
                return new a_2();
            }
            if (i2 == 5) {
                return a;
            }
            if (i2 != 6) {
                throw new UnsupportedOperationException();
            }
            ct_2<c_2> parser = d;
            if (parser == null) {
                synchronized (c_2.class) {
                    parser = d;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        d = parser;
                    }
                }
            }
            return parser;
        }
    }

    /**
     * Builder returned by request 5; it starts from the shared default instance c_2.a.
     */
    public static final class a_2 extends ap_2.b_2<c_2, a_2> implements cl_2 {
        a_2() {
            super(c_2.a);
        }
    }
}
