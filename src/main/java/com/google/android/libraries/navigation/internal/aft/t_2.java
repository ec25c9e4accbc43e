/*
 * Holds an int b, two strings d and e, and three fields of types at_2, k_2 and i_2, the last
 * imported from the acd package. Its builder has no setters of its own. Like n_2, its request
 * handler keeps a byte flag i that case 1 sets from whether o is null. The other cases give the
 * default instance, new instances, a builder, or a lazily built ct_2.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.acd.i_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class t_2 extends ap_2<t_2, t_2.a_2> implements cl_2 {
    private static volatile ct_2<t_2> h;
    public static final t_2 a = new t_2();
    public int b;
    public at_2 c;
    public k_2 f;
    public i_2 g;
    /**
     * Starts at 2, so case 0 returns 2 until case 1 has stored 0 or 1.
     */
    private byte i = 2;
    public String d = "";
    public String e = "";

    static {
        ap_2.a(t_2.class, a);
    }

    private t_2() {
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // method - 1 picks the case: method = 1 reads the flag, method = 2 writes it, and values
        // outside 1 to 7 throw.
        switch (method - 1) {
            case 0: {
                return i;
            }
            case 1: {
                // Only whether o is null matters; any non-null object sets the flag to 1, and the
                // call always returns null.
                i = (byte) ((o == null) ? 0 : 1);
                return null;
            }
            case 2: {
                final Object[] objects = { "", "", "", "", "", "" };
                return ap_2.a(a, "", objects);
            }
            case 3: {
                return new t_2();
            }
            case 4: {
                return new t_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // Lazily creates the shared instance with double-checked locking.
                ct_2 parser = t_2.h;
                if (parser == null) {
                    // The second check under the class lock stops racing threads from each
                    // building a ct_2.
                    synchronized (t_2.class) {
                        parser = t_2.h;
                        if (parser == null) {
                            // The ct_2 wraps the default instance a, which static initialization
                            // has already assigned.
                            parser = new ap_2.a_2<>(a);
                            t_2.h = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class a_2 extends ap_2.b_2<t_2, t_2.a_2> implements cl_2 {
        /**
         * Binds to the default instance t_2.a; the public fields are the only shown way to change
         * a t_2.
         */
        a_2() {
            super(t_2.a);
        }
    }
}
