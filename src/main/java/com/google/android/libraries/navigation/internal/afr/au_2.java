/*
 * Holds a message with an int b, an afx.n_2 reference d, and two lists: c with afj.k_2 elements
 * and e with bb_2 elements. The a(int, Object) switch serves operation numbers shifted down by
 * one. Its case 2 schema carries the element classes of c and e as its third and sixth entries. A
 * one-byte memo g tracks initialization state, and a volatile parser f is created once, on the
 * first request.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class au_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<au_2, au_2.a_2>
        implements cl_2 {
    private static volatile ct_2<au_2> f;
    public static final au_2 a = new au_2();
    public int b;
    /**
     * The c and e of every instance begin as the same shared cx_2.a object, reached through a
     * raw-type cast to match each field's element type.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.afj.k_2> c =
            (com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.afj.k_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
    public com.google.android.libraries.navigation.internal.afx.n_2 d;
    /**
     * The initial 2 differs from both values case 1 can store: 0 for a null argument and 1
     * otherwise.
     */
    private byte g = 2;
    public com.google.android.libraries.navigation.internal.agt.bk_2<bb_2> e =
            (com.google.android.libraries.navigation.internal.agt.bk_2<bb_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(au_2.class, a);
    }

    private au_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.g;
            case 1:
                this.g = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", com.google.android.libraries.navigation.internal.afj.k_2.class,
                        "", "", bb_2.class};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new au_2();
            case 4:
                return new au_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = au_2.f;
                // Example: the first call with operation 7 finds f null, takes the class lock,
                // finds it still null and builds the parser from a; later calls return f without
                // locking.
                if (parser2 == null) {
                    synchronized (au_2.class) {
                        parser2 = au_2.f;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            au_2.f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<au_2, au_2.a_2>
            implements cl_2 {
        a_2() {
            super(au_2.a);
        }
    }
}
