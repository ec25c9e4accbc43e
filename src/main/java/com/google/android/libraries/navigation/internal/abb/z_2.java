/*
 * Holds a record of public fields (ints, a long and references to other records) and answers
 * integer-coded requests from ap_2 through one dispatch method. The static block first builds the
 * shared default instance, then passes it to ap_2.a, and then derives b from it. The dispatch
 * method returns that instance, new instances, builders, and one ct_2 object that is created only
 * when first needed.
 */
package com.google.android.libraries.navigation.internal.abb;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class z_2 extends ap_2<z_2, z_2.a_2> implements cl_2 {
    public static final ap_2.h<ag_2.c_2, z_2> b;
    public static final z_2 a;
    private static volatile ct_2<z_2> p;
    /**
     * Three-state flag: it stays 2 until request 2 first runs, then becomes 0 when that request
     * gets null and 1 otherwise. Request 1 reads it back.
     */
    private byte q = 2;
    public int c;
    public int d;
    public int e;
    public q_2 f;
    public com.google.android.libraries.navigation.internal.abh.d_2 g;
    public com.google.android.libraries.navigation.internal.abb.h h;
    public com.google.android.libraries.navigation.internal.abc.d_2 i;
    public long j;
    public ab_2 k;
    public com.google.android.libraries.navigation.internal.abc.b_2 l;
    public com.google.android.libraries.navigation.internal.abd.c_2 m;
    public com.google.android.libraries.navigation.internal.abc.a_2 n;
    public com.google.android.libraries.navigation.internal.abf.i_2 o;

    private z_2() {
    }

    static {
        z_2 defaultInstance = new z_2();
        a = defaultInstance;
        ap_2.a(z_2.class, defaultInstance);
        // Needs a to be assigned already, because the default instance is passed twice.
        // ag_2.c_2.a, 363 and en_2.MESSAGE go to ap_2.a unchanged.
        b = ap_2.a(ag_2.c_2.a, a, a, null, 363, en_2.MESSAGE, z_2.class);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Requests are numbered from 1, so subtracting one gives 0 to 6. For example, request 7
        // becomes 6 and returns the ct_2 object, while 0 or 8 falls through to the exception.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.q);
        }
        if (i2 == 1) {
            this.q = (byte) (obj == null ? 0 : 1);
            return null;
        } else if (i2 == 2) {
            return ap_2.a(a, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new z_2();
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
            ct_2<z_2> parser = p;
            // Double-checked creation: the volatile field lets a thread see an object built
            // elsewhere without locking. The second read under the lock stops two threads from
            // each building one.
            if (parser == null) {
                synchronized (z_2.class) {
                    parser = p;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(a);
                        p = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static final class a_2 extends ap_2.b_2<z_2, a_2> implements cl_2 {
        a_2() {
            super(z_2.a);
        }
    }
}
