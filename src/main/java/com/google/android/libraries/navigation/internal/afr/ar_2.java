/*
 * Holds a message with ints, strings, booleans, references of other types and one list g, plus a
 * one-byte memo of its initialization state. Operation numbers enter the a(int, Object) switch
 * shifted down by one, so number 1 reads the memo, number 2 writes it and number 7 returns the
 * parser. The case 2 schema mixes strings, the result of x_2.b() and the class of g's elements.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ar_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<ar_2, ar_2.a_2>
        implements cl_2 {
    private static volatile ct_2<ar_2> n;
    public static final ar_2 a = new ar_2();
    public int b;
    public com.google.android.libraries.navigation.internal.abf.a_2.a_3 e;
    public int f;
    public boolean h;
    public int i;
    public bx_2.a_2 j;
    public boolean k;
    public w_2 l;
    public com.google.android.libraries.navigation.internal.abd.bp_2 m;
    /**
     * Starts at 2, a value case 1 never stores, so an instance whose state has not yet been
     * written stays distinct from 0 and 1.
     */
    private byte o = 2;
    public String c = "";
    public String d = "";
    /**
     * Starts as the shared cx_2.a, cast through the raw bk_2 type so it fits the element-typed
     * field.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.abb.ag_2.c_2> g =
            (com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.abb.ag_2.c_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ar_2.class, a);
    }

    private ar_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.o;
            case 1:
                // A null argument records 0 and any non-null argument records 1; case 0 later
                // returns the value as it is.
                this.o = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", x_2.b(), "",
                        com.google.android.libraries.navigation.internal.abb.ag_2.c_2.class, "", "", "", "",
                        "", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new ar_2();
            case 4:
                return new ar_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = ar_2.n;
                if (parser2 == null) {
                    synchronized (ar_2.class) {
                        parser2 = ar_2.n;
                        // The second check under the class lock stops two threads that both saw
                        // null from each installing a parser; the volatile field n makes the
                        // stored parser visible to later unlocked reads.
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            ar_2.n = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ar_2, ar_2.a_2>
            implements cl_2 {
        a_2() {
            super(ar_2.a);
        }
    }
}
