/*
 * Defines an, which holds two int fields and a String. Its shared instance, a, is registered at
 * class load. The a(int, Object) method serves numbered requests: code 1 yields byte 1, code 2
 * null, code 3 the ap_2.a result, codes 4 and 5 new objects, code 6 a, and code 7 a lazily made
 * ct_2.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class an
        extends ap_2<an, an.a_2>
        implements cl_2 {
    private static volatile ct_2<an> e;
    public static final an a;
    public int b;
    public int d;
    /**
     * Starts as the empty string rather than null, so a new an never holds a null c.
     */
    public String c = "";

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries for three fields, b, c and d.
                Object[] objArr = {"", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new an();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<an> parser = an.e;
                if (parser == null) {
                    // Locks on an.class, so the lazy creation in this class is serialized against
                    // any other code that locks the same class object.
                    synchronized (an.class) {
                        parser = an.e;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            an.e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private an() {
    }

    public static final class a_2 extends ap_2.b_2<an, a_2> implements
            cl_2 {
        a_2() {
            super(an.a);
        }
    }

    static {
        an instance = new an();
        a = instance;
        ap_2.a(an.class, instance);
    }
}
