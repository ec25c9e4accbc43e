/*
 * Holds six int fields and a float h, and answers ap_2's integer-coded requests through one
 * dispatch method. It supplies a shared default instance, fresh instances, builders of type a_3,
 * and one ct_2 object created only when first needed.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class a_2 extends ap_2<a_2, a_2.a_3> implements cl_2 {
    public static final a_2 a;
    private static volatile ct_2<a_2> i;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public float h;

    private a_2() {
    }

    static {
        a_2 defaultInstance = new a_2();
        a = defaultInstance;
        ap_2.a(a_2.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Unlike records with a stored flag, request 1 always returns 1 and request 2 ignores obj
        // and returns null, so no per-instance state changes.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 1) {
            return null;
        }
        if (i2 == 2) {
            // Request 3 passes the default instance and a seven-entry array to ap_2.a and returns
            // its result.
            return ap_2.a(a, "", new Object[]{"", "", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new a_2();
        } else {
            if (i2 == 4) {
                return new a_3();
            }
            if (i2 == 5) {
                return a;
            }
            if (i2 != 6) {
                throw new UnsupportedOperationException();
            }
            ct_2<a_2> parser = a_2.i;
            if (parser == null) {
                synchronized (a_2.class) {
                    parser = a_2.i;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        a_2.i = parser;
                    }
                }
            }
            return parser;
        }
    }

    /**
     * Builder created by request 5; its constructor hands the default instance a to ap_2.b_2.
     */
    public static final class a_3 extends ap_2.b_2<a_2, a_3> implements cl_2 {
        a_3() {
            super(a_2.a);
        }
    }
}
