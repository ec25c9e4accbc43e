/*
 * Holds a message with two ints and references to ar_2, bi_2, bv_2 and bs_2, plus a one-byte
 * initialization-state memo i. The a(int, Object) switch maps operation number n to case n - 1.
 * Those cases return the memo, store it, build a six-entry schema, make a fresh instance or
 * builder, return the default a, or lazily create the single cached parser h.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class as_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<as_2, as_2.a_2>
        implements cl_2 {
    private static volatile ct_2<as_2> h;
    public static final as_2 a = new as_2();
    public int b;
    public int c;
    public ar_2 d;
    public bi_2 e;
    public bv_2 f;
    public bs_2 g;
    /**
     * Begins as 2 and is only ever overwritten with 0 or 1 by case 1.
     */
    private byte i = 2;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(as_2.class, a);
    }

    private as_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.i;
            case 1:
                this.i = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new as_2();
            case 4:
                return new as_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = as_2.h;
                if (parser2 == null) {
                    synchronized (as_2.class) {
                        parser2 = as_2.h;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            as_2.h = parser2;
                        }
                    }
                }
                return parser2;
            // Any operation number outside 1 through 7, for example 0 or 8, lands here and throws.
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builders start from the default instance a; the constructor is package-private, so code
     * outside this package cannot call it directly.
     */
    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<as_2, as_2.a_2>
            implements cl_2 {
        a_2() {
            super(as_2.a);
        }
    }
}
