/*
 * Holds a message with an int b, a boolean c, two lists (d of ca_2 and e of ci_2), and references
 * f, g and h. The a(int, Object) switch takes operation numbers offset by one. Its case 2 schema
 * has nine entries, with ca_2.class and ci_2.class in the fourth and sixth positions, matching the
 * element types of d and e. The memo j and the parser cache i use the read, write and lazy-create
 * steps shared by the messages in this package.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ay_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<ay_2, ay_2.a_2>
        implements cl_2 {
    private static volatile ct_2<ay_2> i;
    public static final ay_2 a = new ay_2();
    public int b;
    public boolean c;
    /**
     * d and e start as the shared cx_2.a object rather than a new list per instance, cast through
     * the raw bk_2 type.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<ca_2> d =
            (com.google.android.libraries.navigation.internal.agt.bk_2<ca_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
    public com.google.android.libraries.navigation.internal.agt.bk_2<ci_2> e =
            (com.google.android.libraries.navigation.internal.agt.bk_2<ci_2>)
                    (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
    public cf_2 f;
    public j_2 g;
    public com.google.android.libraries.navigation.internal.afx.l_2 h;
    /**
     * 2 marks a memo that case 1 has not yet written, since case 1 only stores 0 or 1.
     */
    private byte j = 2;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ay_2.class, a);
    }

    private ay_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.j;
            case 1:
                this.j = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ca_2.class, "", ci_2.class, "", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new ay_2();
            case 4:
                return new ay_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = ay_2.i;
                if (parser2 == null) {
                    synchronized (ay_2.class) {
                        parser2 = ay_2.i;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            // Written under the class lock after a second null check, so every
                            // caller gets the same parser built from a.
                            ay_2.i = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ay_2, ay_2.a_2>
            implements cl_2 {
        a_2() {
            super(ay_2.a);
        }
    }
}
