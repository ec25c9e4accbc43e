/*
 * Message type with an int b, a field c of type q_2 and a private status byte e, served by one
 * numbered dispatch method. The static initializer creates the shared default a before any of
 * cases 2, 5 or 6 can run, and all three read a; case 6 caches the parser in the volatile field d.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class aa_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<aa_2, aa_2.a_2> implements cl_2 {
    private static volatile ct_2<aa_2> d;
    public static final aa_2 a;
    private byte e = 2;
    public int b;
    /**
     * Starts at q_2.a rather than null, so every new instance, the default a included, holds that
     * value until it is replaced.
     */
    public com.google.android.libraries.navigation.internal.agt.q_2 c = com.google.android.libraries.navigation.internal.agt.q_2.a;

    static {
        aa_2 instance = new aa_2();
        a = instance;
        com.google.android.libraries.navigation.internal.agt.ap_2.a(aa_2.class, instance);
    }

    private aa_2() {}

    public static final class a_2
            extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<aa_2, aa_2.a_2>
            implements cl_2 {
        a_2() {
            super(aa_2.a);
        }
    }

    // Generated-message operations, selected by method index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.e;
            case 1:
                // Records only whether obj is null: null gives 0 and anything else gives 1,
                // overwriting the starting 2.
                this.e = (byte) ((obj == null) ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = {"", ""};
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
            }
            case 3:
                return new aa_2();
            case 4:
                return new aa_2.a_2();
            case 5:
                return a;
            case 6: {
                ct_2<aa_2> parser = d;
                if (parser == null) {
                    synchronized (aa_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            d = parser;
                        }
                    }
                }
                // Returns the parser from the local variable, which avoids a second volatile read
                // of d.
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
