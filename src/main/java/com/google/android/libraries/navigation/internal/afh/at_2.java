/*
 * Defines at_2, which has three int fields and a cz_2 field. Like al_2, it tracks a per-object
 * byte, g, that is returned for request code 1 and rewritten for code 2. The shared instance a is
 * registered when the class loads. The nested a_2 is built from a, and the ct_2 is created on the
 * first request with code 7.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class at_2
        extends ap_2<at_2, at_2.a_2>
        implements cl_2 {
    private static volatile ct_2<at_2> f;
    public static final at_2 a;
    public int b;
    public int d;
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public cz_2 c;
    public int e;
    /**
     * Starts at 2 and becomes 0 or 1 after the first call with request code 2.
     */
    private byte g = 2;

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = 1;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(g);
            case 1:
                // Example: a call with code 2 and null stores 0, so a later call with code 1
                // returns 0.
                byte b = obj == null ? 0 : (byte) i2;
                g = b;
                return null;
            case 2:
                // Four entries, one per public field: b, c, d and e.
                Object[] objArr = {"", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new at_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<at_2> parser2 = at_2.f;
                if (parser2 == null) {
                    synchronized (at_2.class) {
                        parser2 = at_2.f;
                        if (parser2 == null) {
                            // Created from a and published through the volatile field f.
                            parser2 = new ap_2.a_2<>(a);
                            at_2.f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private at_2() {
    }

    public static final class a_2
            extends ap_2.b_2<at_2, a_2>
            implements cl_2 {
        a_2() {
            super(at_2.a);
        }
    }

    static {
        at_2 instance = new at_2();
        a = instance;
        ap_2.a(at_2.class, instance);
    }
}
