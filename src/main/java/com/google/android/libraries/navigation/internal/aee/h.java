/*
 * Declares h with an int b and references c and d to at_2 and av_2, plus a shared instance and a
 * builder seeded from it; a(int, Object) returns by index a constant, null, an ap_2.a result, new
 * objects, a or a cached ct_2.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class h extends ap_2<h, h.a_2> implements cl_2 {
    private static volatile ct_2<h> e;
    public static final h a = new h();
    public int b;
    /**
     * c and d start null in every new instance, including a.
     */
    public at_2 c;
    public av_2 d;

    private h() {
    }

    public static final class a_2 extends ap_2.b_2<h, h.a_2> implements cl_2 {
        a_2() {
            super(h.a);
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
                // Three entries, matching the count of instance fields b, c and d.
                Object[] objArr = {"", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new h();
            case 4:
                return new h.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = e;
                // The field e holds the cached value; it is re-read under the lock before being
                // set.
                if (parser == null) {
                    synchronized (h.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new ap_2.a_2(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(h.class, a);
    }
}
