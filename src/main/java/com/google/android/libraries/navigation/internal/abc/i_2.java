/*
 * Record of an int b and a reference c to abf.b_2.b_3, used by h for its four i_2 fields. One
 * dispatch method answers ap_2's requests and keeps a per-instance byte e that starts at 2.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class i_2 extends ap_2<i_2, i_2.a_2> implements cl_2 {
    public static final i_2 a;
    private static volatile ct_2<i_2> d;
    private byte e = 2;
    public int b;
    public com.google.android.libraries.navigation.internal.abf.b_2.b_3 c;

    private i_2() {
    }

    static {
        // Built in the static block so that a exists before any request 6 returns it.
        i_2 defaultInstance = new i_2();
        a = defaultInstance;
        ap_2.a(i_2.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // After subtracting one, request 1 reads e and request 2 writes it. Requests 3 to 7 give
        // the ap_2.a result, a new instance, a builder, the default instance and the ct_2 object;
        // anything else throws UnsupportedOperationException.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.e);
        }
        if (i2 == 1) {
            this.e = (byte) (obj == null ? 0 : 1);
            return null;
        } else if (i2 == 2) {
            return ap_2.a(a, "", new Object[]{"", ""});
        } else if (i2 == 3) {
            return new i_2();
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
            ct_2<i_2> parser = d;
            if (parser == null) {
                synchronized (i_2.class) {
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

    public static final class a_2 extends ap_2.b_2<i_2, a_2> implements cl_2 {
        a_2() {
            super(i_2.a);
        }
    }
}
