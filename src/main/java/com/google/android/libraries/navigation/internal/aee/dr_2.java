/*
 * Declares dr_2 with six public instance fields and a builder seeded from the shared instance a;
 * a(int, Object) returns by index a constant, null, an ap_2.a result built from a six-entry array,
 * fresh objects, a, or a ct_2 cached in h.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class dr_2 extends ap_2<dr_2, dr_2.a_2> implements cl_2 {
    private static volatile ct_2<dr_2> h;
    public static final dr_2 a = new dr_2();
    public int b;
    public boolean c;
    public boolean e;
    public boolean f;
    /**
     * d starts non-null and g starts at 1, unlike b, c, e and f, which take Java's zero and false
     * defaults.
     */
    public String d = "";
    public int g = 1;

    private dr_2() {
    }

    public static final class a_2 extends ap_2.b_2<dr_2, dr_2.a_2> implements cl_2 {
        a_2() {
            super(dr_2.a);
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
                // Six entries, the same count as the instance fields b through g.
                Object[] objArr = {"", "", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new dr_2();
            case 4:
                return new dr_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = h;
                // Only the first caller to find h null inside the lock creates the ct_2.
                if (parser == null) {
                    synchronized (dr_2.class) {
                        parser = h;
                        if (parser == null) {
                            parser = new ap_2.a_2(a);
                            h = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(dr_2.class, a);
    }
}
