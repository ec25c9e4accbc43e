/*
 * Holds two int fields, an Object field and an ar_2 field, and routes every request through one
 * switch that reads or sets the cached byte g, creates instances or builders, returns the default,
 * or lazily builds one shared ct_2 kept in f. The class registers its default with ap_2 during
 * initialization.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bv_2 extends ap_2<bv_2, bv_2.a_2>
        implements cl_2 {

    public static final bv_2 a = new bv_2();
    private static volatile ct_2<bv_2> f;
    public int b;
    public int c;
    public Object d;
    public ar_2 e;
    /**
     * Initial 2 lies outside the 0 and 1 that case 1 stores, so case 0 reports 2 until case 1 has
     * been called on that instance.
     */
    private byte g = 2;

    static {
        ap_2.a(bv_2.class, a);
    }

    private bv_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        int one = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return g;
            case 1:
                g = (byte) (arg0 == null ? 0 : one);
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                // The four-element array and the default instance go to ap_2.a, and whatever it
                // returns is passed back unchanged.
                return ap_2.a(a, "", objects);
            case 3:
                return new bv_2();
            case 4:
                return new bv_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = bv_2.f;
                if (parser == null) {
                    synchronized (bv_2.class) {
                        parser = bv_2.f;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            bv_2.f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<bv_2, bv_2.a_2>
            implements cl_2 {
        a_2() {
            super(bv_2.a);
        }

    }

}
