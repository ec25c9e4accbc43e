/*
 * Holds a message with an int b and a list c of cd_2 elements, plus a one-byte
 * initialization-state memo e. Operation number n goes to case n - 1 of a(int, Object). Numbers 1
 * and 2 read and write the memo, and 3 builds a three-entry schema whose last entry is cd_2.class.
 * Numbers 4 and 5 make a fresh message or builder, 6 returns the default a and 7 returns the
 * cached parser.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class av_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<av_2, av_2.a_2>
        implements cl_2 {
    private static volatile ct_2<av_2> d;
    public static final av_2 a = new av_2();
    public int b;
    private byte e = 2;
    /**
     * Starts as the shared cx_2.a, cast through the raw bk_2 type to fit bk_2 of cd_2.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<cd_2> c =
            (com.google.android.libraries.navigation.internal.agt.bk_2<cd_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(av_2.class, a);
    }

    private av_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Byte.valueOf boxes the memo, which stays 2 until case 1 first runs.
                return Byte.valueOf(this.e);
            case 1:
                // A null argument stores 0, and anything else stores 1.
                this.e = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", cd_2.class};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new av_2();
            case 4:
                return new av_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = av_2.d;
                if (parser2 == null) {
                    synchronized (av_2.class) {
                        parser2 = av_2.d;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            av_2.d = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<av_2, av_2.a_2>
            implements cl_2 {
        a_2() {
            super(av_2.a);
        }
    }
}
