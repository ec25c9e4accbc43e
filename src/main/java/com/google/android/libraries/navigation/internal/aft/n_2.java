/*
 * Defines n_2, a subtype of ap_2.c_2 rather than ap_2, with two ints, two strings and a bk_2 list
 * e of nested c_2 entries. It also defines the enum b_2, which maps the numbers 0 to 4 onto
 * constants. Unlike m_2 and p_2, its request handler keeps a byte flag h_3 that case 1 sets from
 * whether o is null. Lookups by number go through b_2.a, and o_2 wraps that lookup as a yes/no
 * check handed out by b_2.b().
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.directions.h;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class n_2 extends ap_2.c_2<n_2, n_2.a_2> {
    /**
     * Holds the lazily built ct_2; it is read once into a local so the null check and the return
     * see the same value.
     */
    private static volatile ct_2<n_2> g;
    public static final n_2 a = new n_2();
    public int b;
    public int c;
    /**
     * Starts at 2, and only case 1 changes it, so case 0 reports 2 until case 1 has run at least
     * once.
     */
    private byte h_3 = 2;
    public String d = "";
    /**
     * Starts as the cx_2.a object through a raw-type cast, the same starting object that both list
     * fields of q_2 use.
     */
    public bk_2<n_2.c_2> e = (bk_2<n_2.c_2>) (bk_2) cx_2.a;
    public String f = "";

    static {
        ap_2.a(n_2.class, a);
    }

    private n_2() {
    }

    @Override
    protected final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return h_3;
            }
            case 1: {
                // Only whether o is null matters: null stores 0, and any other object of any type
                // stores 1.
                h_3 = (byte) ((o == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // The third entry is the o_2 checker from b_2.b(), and the last is the c_2 class,
                // the element type of list e.
                final Object[] objects = { "", "", n_2.b_2.b(), "", "", "", n_2.c_2.class };
                return ap_2.a(a, "", objects);
            }
            case 3: {
                return new n_2();
            }
            case 4: {
                return new n_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // Lazily creates the shared instance with double-checked locking.
                ct_2 parser = n_2.g;
                if (parser == null) {
                    // The second null check under the lock keeps racing threads from each building
                    // a ct_2.
                    synchronized (n_2.class) {
                        parser = n_2.g;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            n_2.g = parser;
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

    /**
     * Entry type stored in n_2.e, with three ints and a string; its handler always reports the
     * byte 1 and keeps no flag.
     */
    public static final class c_2 extends ap_2<n_2.c_2, n_2.c_2.a_2> implements cl_2 {
        private static volatile ct_2<n_2.c_2> f;
        public static final n_2.c_2 a = new n_2.c_2();
        public int b;
        public int d;
        public int e;
        public String c = "";

        static {
            ap_2.a(n_2.c_2.class, a);
        }

        private c_2() {
        }

        @Override
        protected final Object a(final int i, final Object o) {
            switch (i - 1) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // Passes h.a_2.b() and h.c_2.b() among the strings, in that order, to ap_2.a.
                    final Object[] objects = { "", "", "", h.a_2.b(), "", h.c_2.b() };
                    return ap_2.a(a, "", objects);
                }
                case 3: {
                    return new n_2.c_2();
                }
                case 4: {
                    return new n_2.c_2.a_2();
                }
                case 5: {
                    return a;
                }
                case 6: {
                    // Lazily creates the shared instance with double-checked locking.
                    ct_2 parser = n_2.c_2.f;
                    if (parser == null) {
                        synchronized (n_2.c_2.class) {
                            parser = n_2.c_2.f;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                n_2.c_2.f = parser;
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

        /**
         * Has no setters; it only binds to the default instance c_2.a.
         */
        public static final class a_2 extends ap_2.b_2<n_2.c_2, n_2.c_2.a_2> implements cl_2 {
            a_2() {
                super(n_2.c_2.a);
            }
        }
    }

    /**
     * Declaration order differs from the numbers: DEPRECATED_ROAD_SHIELD has ordinal 4 but number
     * 1, and INCIDENT has ordinal 3 but number 4. Code must therefore use a() and b_2.a(int),
     * never ordinal().
     */
    public enum b_2 implements aw_2 {
        DEFAULT_TYPE(0),
        TURN(2),
        TRANSIT_ICON(3),
        INCIDENT(4),
        @Deprecated DEPRECATED_ROAD_SHIELD(1);

        private final int g;

        private b_2(final int g) {
            this.g = g;
        }

        @Override
        public final int a() {
            return this.g;
        }

        @Override
        public final String toString() {
            // Includes System.identityHashCode in hex, so the text need not match between runs and
            // suits logging rather than comparison.
            return "" + n_2.b_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.g + " name=" + this.name() + "";
        }

        /**
         * Checks each number in turn: a(1) gives DEPRECATED_ROAD_SHIELD even though it is declared
         * last, and a(5) or a(-1) gives null, so callers must handle null.
         */
        public static n_2.b_2 a(final int i) {
            if (i == 0) {
                return DEFAULT_TYPE;
            }
            if (i == 1) {
                return DEPRECATED_ROAD_SHIELD;
            }
            if (i == 2) {
                return TURN;
            }
            if (i == 3) {
                return TRANSIT_ICON;
            }
            if (i != 4) {
                return null;
            }
            return INCIDENT;
        }

        /**
         * Returns the shared o_2 checker, whose a(i) is true exactly when a(i) here is non-null.
         */
        public static ay_2 b() {
            return o_2.a;
        }
    }

    /**
     * Extends ap_2.d_2, matching n_2's ap_2.c_2 parent, and has no setters of its own.
     */
    public static final class a_2 extends ap_2.d_2<n_2, n_2.a_2> {
        a_2() {
            super(n_2.a);
        }
    }
}
