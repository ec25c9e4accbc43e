/*
 * Record with no fields of its own, whose dispatch method still answers all seven ap_2 requests.
 * It returns a constant flag of 1, a shared default instance, new instances, builders, and one
 * ct_2 object built only when first needed.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class e_2 extends ap_2<e_2, e_2.a_2> implements cl_2 {
    public static final e_2 a;
    private static volatile ct_2<e_2> b;

    private e_2() {
    }

    static {
        e_2 defaultInstance = new e_2();
        a = defaultInstance;
        ap_2.a(e_2.class, defaultInstance);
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
            // With no fields, the array given to ap_2.a is empty.
            return ap_2.a(a, "", new Object[0]);
        } else if (i2 == 3) {
            return new e_2();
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
            // Any thread that finds b null takes the class lock and checks again, so only the
            // first one assigns the object that all later calls return.
            ct_2<e_2> parser = b;
            if (parser == null) {
                synchronized (e_2.class) {
                    parser = b;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        b = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static final class a_2 extends ap_2.b_2<e_2, a_2> implements cl_2 {
        a_2() {
            super(e_2.a);
        }
    }
}
