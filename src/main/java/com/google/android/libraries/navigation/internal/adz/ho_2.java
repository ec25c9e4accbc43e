/*
 * Final class with two int fields, an untyped object field and an ar_2 field, whose one override
 * answers numbered requests: ops 1 and 2 read and set a cached byte, ops 4 to 6 return new or
 * shared objects, and op 7 creates one shared ct_2 on first use and hands that same one out
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ho_2 extends ap_2<ho_2, ho_2.a_2> implements cl_2 {
    public static final ho_2 a = new ho_2();
    private static volatile ct_2<ho_2> f;

    public int b;
    public int c;
    public Object d;
    public ar_2 e;
    /**
     * Starts at 2, a value op 2 never writes, so op 1 returns 2 until op 2 is first called and 0
     * or 1 after that.
     */
    private byte g = 2;

    static {
        a(ho_2.class, a);
    }

    private ho_2() {
    }

    @Override
    protected final Object a(int op, Object arg) {
        // Subtracting one maps ops 1 through 7 onto cases 0 through 6, so op 0, negative ops and
        // anything above 7 fall to the default and throw.
        switch (op - 1) {
            case 0: return g;
            case 1: g = (byte) (arg == null ? 0 : 1); return null;
            case 2: return a(a, "", new Object[]{"", "", "", ""});
            case 3: return new ho_2();
            case 4: return new a_2();
            case 5: return a;
            case 6: {
                // Parser is created lazily with double-checked locking
                ct_2<ho_2> p = f;
                if (p == null) {
                    synchronized (ho_2.class) {
                        p = f;
                        if (p == null) {
                            f = p = new ap_2.a_2<>(a);
                        }
                    }
                }
                return p;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<ho_2, a_2> implements cl_2 {
        a_2() {
            super(ho_2.a);
        }
    }
}
