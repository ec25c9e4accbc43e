/*
 * Message type with an int b and two doubles c and d. It has no status byte, so its dispatch
 * method answers case 0 with a constant and case 1 with null. The other cases build instances and
 * builders through the private constructor, return the shared default a, or create the parser once
 * and keep it in the volatile field e.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ab_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<ab_2, ab_2.a_2> implements cl_2 {
    private static volatile ct_2<ab_2> e;
    public static final ab_2 a;
    public int b;
    /**
     * Every new instance, the shared default included, starts with both doubles at 0.0 and b at 0.
     */
    public double c;
    public double d;

    static {
        ab_2 instance = new ab_2();
        a = instance;
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ab_2.class, instance);
    }

    private ab_2() {}

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ab_2, ab_2.a_2>
            implements cl_2 {
        a_2() {
            super(ab_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtract one: operation 3 selects case 2 and operation 4 yields a new instance, while 0,
        // negative numbers and numbers past 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", "", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
            }
            case 3:
                return new ab_2();
            case 4:
                return new ab_2.a_2();
            case 5:
                return a;
            case 6: {
                ct_2<ab_2> parser = e;
                if (parser == null) {
                    synchronized (ab_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
