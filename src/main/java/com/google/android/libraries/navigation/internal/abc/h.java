/*
 * Record of an int b and four i_2 references, c to f, served through one dispatch method for
 * ap_2's requests. A byte h_3 starts at 2 and is rewritten to 0 or 1 by request 2; request 1
 * returns its current value.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class h extends ap_2<h, h.a_2> implements cl_2 {
    public static final h a;
    private static volatile ct_2<h> g;
    private byte h_3 = 2;
    public int b;
    public i_2 c;
    public i_2 d;
    public i_2 e;
    public i_2 f;

    private h() {
    }

    static {
        h defaultInstance = new h();
        a = defaultInstance;
        ap_2.a(h.class, defaultInstance);
    }

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.h_3);
        }
        if (i2 == 1) {
            // Only whether obj is null matters; any non-null object, whatever its type, stores 1.
            this.h_3 = (byte) (obj == null ? 0 : 1);
            return null;
        } else if (i2 == 2) {
            // A five-entry array is passed to ap_2.a along with the default instance.
            return ap_2.a(a, "", new Object[]{"", "", "", "", ""});
        } else if (i2 == 3) {
            return new h();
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
            ct_2<h> parser = g;
            if (parser == null) {
                synchronized (h.class) {
                    parser = g;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        g = parser;
                    }
                }
            }
            return parser;
        }
    }

    /**
     * Builder type returned by request 5, seeded with the default instance h.a.
     */
    public static final class a_2 extends ap_2.b_2<h, a_2> implements cl_2 {
        a_2() {
            super(h.a);
        }
    }
}
