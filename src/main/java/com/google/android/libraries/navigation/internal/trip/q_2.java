/*
 * Declares q_2, which holds two int fields and an aia.a_2 field, and a shared default instance
 * that the static block creates and passes to ap_2.a. All generic behaviour goes through the
 * numbered dispatch in a(int, Object). The nested a_2 builder adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class q_2 extends ap_2<q_2, q_2.a_2> implements cl_2 {
    public static final q_2 a;
    private static volatile ct_2<q_2> e;
    public int b;
    public com.google.android.libraries.navigation.internal.aia.a_2 c;
    public int d;

    static {
        q_2 wpsection = new q_2();
        a = wpsection;
        ap_2.a(q_2.class, wpsection);
    }

    private q_2() {
    }

    @Override
    protected final Object a(int what, Object arg) {
        ct_2 result;
        // what is shifted down by one, so 1 to 7 select cases 0 to 6 and any other value throws
        // UnsupportedOperationException.
        switch (what - 1) {
            case 0:
                // This class keeps no byte flag, so case 0 always answers 1 and case 1 ignores
                // arg.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Passes the default instance, a string and a three-element array; unlike l_2 and
                // o_2, the array holds no class or checker objects.
                return ap_2.a(a, "", new Object[]{"", "", ""});
            case 3:
                return new q_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // e is read once without locking; only a null value takes the class lock, where e
                // is read again so a single ap_2.a_2 is stored.
                ct_2 parser2Parser = e;
                if (parser2Parser == null) {
                    Class cls = q_2.class;
                    synchronized (cls) {
                        ct_2 parser2Parser2 = e;
                        if (parser2Parser2 == null) {
                            result = new ap_2.a_2<>(a);
                            e = result;
                        } else {
                            result = parser2Parser2;
                        }
                    }
                } else {
                    result = parser2Parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<q_2, q_2.a_2> implements cl_2 {
        a_2() {
            super(q_2.a);
        }
    }
}
