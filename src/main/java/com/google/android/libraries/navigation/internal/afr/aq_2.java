/*
 * Holds a message with an int and three string fields, a shared default instance a, and a builder
 * a_2 tied to that default. Operation numbers reach the a(int, Object) switch shifted down by one.
 * Case 2 hands a four-entry schema to ap_2.a, cases 3 and 4 make a fresh instance and a fresh
 * builder, and case 6 creates the parser once per class and caches it.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class aq_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<aq_2, aq_2.a_2>
        implements cl_2 {
    private static volatile ct_2<aq_2> f;
    /**
     * Static initializers run in textual order, so a already exists when the static block below
     * passes it to ap_2.a.
     */
    public static final aq_2 a = new aq_2();
    public int b;
    public String c = "";
    public String d = "";
    public String e = "";

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(aq_2.class, a);
    }

    private aq_2() {
    }

    // Handles the message runtime's numbered operations: initialization state, schema, instances and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // The initialization state is a fixed 1 here, and case 1 stores nothing because
                // this class keeps no per-instance flag.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objArr);
            case 3:
                return new aq_2();
            case 4:
                return new aq_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser2 = aq_2.f;
                if (parser2 == null) {
                    synchronized (aq_2.class) {
                        parser2 = aq_2.f;
                        if (parser2 == null) {
                            parser2 = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            aq_2.f = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<aq_2, aq_2.a_2>
            implements cl_2 {
        a_2() {
            super(aq_2.a);
        }
    }
}
