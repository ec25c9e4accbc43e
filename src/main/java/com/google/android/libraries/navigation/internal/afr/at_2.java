/*
 * Holds a message whose only instance field is its one-byte initialization-state memo c, and its
 * case 2 schema is built from an empty entry array. It still has a shared default instance a, a
 * lazily created parser b, and a builder a_2 that starts from a.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class at_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<at_2, at_2.a_2>
        implements cl_2 {
    private static volatile ct_2<at_2> b;
    public static final at_2 a = new at_2();
    /**
     * 2 is the starting value; case 1 replaces it with 0 for a null argument and with 1 otherwise,
     * and case 0 boxes whatever is current.
     */
    private byte c = 2;

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(at_2.class, a);
    }

    private at_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.c);
            case 1:
                this.c = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", new Object[0]);
            case 3:
                return new at_2();
            case 4:
                return new at_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = at_2.b;
                // The fast path skips the lock once b is set, and the re-read under the lock keeps
                // a single parser per class.
                if (parser2 == null) {
                    synchronized (at_2.class) {
                        parser2 = at_2.b;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            at_2.b = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<at_2, at_2.a_2>
            implements cl_2 {
        a_2() {
            super(at_2.a);
        }
    }
}
