/*
 * Holds two bk_2 lists, c of nested c_2 entries and d of nested b_2 entries, along with ints b and
 * f and an al_2 field e. Each nested type carries two ints and its own enum: b_2.b_3 with numbers
 * 0 to 7, and c_2.b_2 with numbers 0 to 10. Each enum turns numbers back into constants with
 * a(int), returning null for unknown numbers, and hands out a yes/no checker, r_2 or s_2, from
 * b(). Every message type here answers the same seven requests keyed on i - 1 and lazily builds
 * one shared ct_2 around its default instance.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class q_2 extends ap_2<q_2, q_2.a_2> implements cl_2 {
    /**
     * Volatile, so the reference written under the class lock is seen whole by unlocked readers.
     */
    private static volatile ct_2<q_2> g;
    public static final q_2 a = new q_2();
    public int b;
    public al_2 e;
    public int f;
    public bk_2<q_2.c_2> c;
    /**
     * Both lists start as the single cx_2.a object, cast through the raw bk_2 type so that one
     * object serves both element types.
     */
    public bk_2<q_2.b_2> d = c = (bk_2<q_2.c_2>) (bk_2) cx_2.a;

    static {
        ap_2.a(q_2.class, a);
    }

    private q_2() {
    }

    @Override
    protected final Object a(final int i, final Object o) {
        // i - 1 selects the case: for example, i = 4 lands in case 3 and returns a fresh q_2,
        // while i = 8 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Names the b_2 and c_2 classes, the element types of d and c, and ends with the
                // checker from ce_2.b_2.b().
                final Object[] objects = { "", "", q_2.b_2.class, "", q_2.c_2.class, "", "", ce_2.b_2.b() };
                return ap_2.a(a, "", objects);
            }
            case 3: {
                return new q_2();
            }
            case 4: {
                return new q_2.a_2();
            }
            case 5: {
                return a;
            }
            case 6: {
                // Lazily creates the shared instance with double-checked locking.
                ct_2 parser = q_2.g;
                if (parser == null) {
                    synchronized (q_2.class) {
                        // Re-read under the lock so that only the first of several racing threads
                        // builds the ct_2.
                        parser = q_2.g;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            q_2.g = parser;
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
     * Entry type kept in list d, with two ints; its handler passes the b_3 checker from b_3.b() in
     * its array.
     */
    public static final class b_2 extends ap_2<q_2.b_2, q_2.b_2.a_2> implements cl_2 {
        private static volatile ct_2<q_2.b_2> d;
        public static final q_2.b_2 a = new q_2.b_2();
        public int b;
        public int c;

        static {
            ap_2.a(q_2.b_2.class, a);
        }

        @Override
        protected final Object a(final int i, final Object o) {
            // Stores no flag, so i = 1 always yields the byte 1 and i = 2 always yields null.
            switch (i - 1) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    final Object[] objects = { "", "", b_3.b() };
                    return ap_2.a(a, "", objects);
                }
                case 3: {
                    return new q_2.b_2();
                }
                case 4: {
                    return new q_2.b_2.a_2();
                }
                case 5: {
                    return a;
                }
                case 6: {
                    // Lazily creates the shared instance with double-checked locking.
                    ct_2 parser = q_2.b_2.d;
                    if (parser == null) {
                        // The class lock is q_2.b_2's own, separate from the lock that guards
                        // q_2's ct_2.
                        synchronized (q_2.b_2.class) {
                            parser = q_2.b_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                q_2.b_2.d = parser;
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
         * Private, so only code inside q_2 can create instances, such as the default a and case 3.
         */
        private b_2() {
        }

        /**
         * Constants are declared in number order, so ordinal() matches a() for all eight. a(int)
         * is still the lookup to use, and it gives null for anything outside 0 to 7.
         */
        public enum b_3 implements aw_2 {
            UNKNOWN_TYPE(0),
            TYPE_BEST_ROUTE(1),
            TYPE_FASTEST(2),
            TYPE_LESS_TRAFFIC(3),
            TYPE_MORE_BIKE_LANES(4),
            TYPE_LESS_HIGHWAYS(5),
            TYPE_LESS_STEEP_HILLS(6),
            TYPE_LESS_TURNS(7);

            private final int j;

            private b_3(final int j) {
                this.j = j;
            }

            @Override
            public final int a() {
                return this.j;
            }

            @Override
            public final String toString() {
                // Built from the class name, the identity hash in hex, the number and name(); the
                // hash part can change between runs.
                return "<" + b_3.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.j + " name=" + this.name() + ">";
            }

            /**
             * Maps numbers directly: a(2) gives TYPE_FASTEST, a(7) gives TYPE_LESS_TURNS, and a(8)
             * or a(-1) gives null.
             */
            public static b_3 a(final int i) {
                switch (i) {
                    case 0: {
                        return UNKNOWN_TYPE;
                    }
                    case 1: {
                        return TYPE_BEST_ROUTE;
                    }
                    case 2: {
                        return TYPE_FASTEST;
                    }
                    case 3: {
                        return TYPE_LESS_TRAFFIC;
                    }
                    case 4: {
                        return TYPE_MORE_BIKE_LANES;
                    }
                    case 5: {
                        return TYPE_LESS_HIGHWAYS;
                    }
                    case 6: {
                        return TYPE_LESS_STEEP_HILLS;
                    }
                    case 7: {
                        return TYPE_LESS_TURNS;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static ay_2 b() {
                // Returns the shared r_2 checker, which is true exactly for numbers 0 to 7.
                return r_2.a;
            }
        }

        public static final class a_2 extends ap_2.b_2<q_2.b_2, q_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(q_2.b_2.a);
            }
        }
    }

    /**
     * Entry type kept in list c, with two ints; its handler passes the checker from its own enum
     * b_2.
     */
    public static final class c_2 extends ap_2<q_2.c_2, q_2.c_2.a_2> implements cl_2 {
        private static volatile ct_2<q_2.c_2> d;
        public static final q_2.c_2 a = new q_2.c_2();
        public int b;
        public int c;

        static {
            ap_2.a(q_2.c_2.class, a);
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
                    final Object[] objects = { "", "", q_2.c_2.b_2.b() };
                    return ap_2.a(a, "", objects);
                }
                case 3: {
                    return new q_2.c_2();
                }
                case 4: {
                    return new q_2.c_2.a_2();
                }
                case 5: {
                    return a;
                }
                case 6: {
                    // Lazily creates the shared instance with double-checked locking.
                    ct_2 parser = q_2.c_2.d;
                    if (parser == null) {
                        // Uses q_2.c_2's own class lock, so building this ct_2 never waits on the
                        // other message types' locks.
                        synchronized (q_2.c_2.class) {
                            parser = q_2.c_2.d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                q_2.c_2.d = parser;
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

        private c_2() {
        }

        /**
         * Declaration order differs from the numbers. TYPE_SHARED_USE_PATH is fourth (ordinal 3)
         * but has number 10, and the deprecated TYPE_SHARED (3) and TYPE_UNPAVED (8) come last.
         * Use a() and a(int), not ordinal().
         */
        public enum b_2 implements aw_2 {
            UNKNOWN_TYPE(0),
            TYPE_SEPARATE_BIKE(1),
            TYPE_BIKE(2),
            TYPE_SHARED_USE_PATH(10),
            TYPE_MINOR(4),
            TYPE_MAIN(5),
            TYPE_PEDESTRIAN(6),
            TYPE_HIGHWAY(7),
            TYPE_STAIRWAY(9),
            @Deprecated TYPE_SHARED(3),
            @Deprecated TYPE_UNPAVED(8);

            private final int m;

            private b_2(final int m) {
                this.m = m;
            }

            @Override
            public final int a() {
                return this.m;
            }

            @Override
            public final String toString() {
                return "<" + q_2.c_2.b_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.m + " name=" + this.name() + ">";
            }

            /**
             * Cases run in number order, so deprecated numbers still resolve: a(3) gives
             * TYPE_SHARED, a(8) gives TYPE_UNPAVED, a(10) gives TYPE_SHARED_USE_PATH, and a(11) or
             * a(-1) gives null.
             */
            public static q_2.c_2.b_2 a(final int i) {
                switch (i) {
                    case 0: {
                        return UNKNOWN_TYPE;
                    }
                    case 1: {
                        return TYPE_SEPARATE_BIKE;
                    }
                    case 2: {
                        return TYPE_BIKE;
                    }
                    case 3: {
                        return TYPE_SHARED;
                    }
                    case 4: {
                        return TYPE_MINOR;
                    }
                    case 5: {
                        return TYPE_MAIN;
                    }
                    case 6: {
                        return TYPE_PEDESTRIAN;
                    }
                    case 7: {
                        return TYPE_HIGHWAY;
                    }
                    case 8: {
                        return TYPE_UNPAVED;
                    }
                    case 9: {
                        return TYPE_STAIRWAY;
                    }
                    case 10: {
                        return TYPE_SHARED_USE_PATH;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static ay_2 b() {
                // Returns the shared s_2 checker, which is true for 0 through 10, deprecated
                // numbers included.
                return s_2.a;
            }
        }

        public static final class a_2 extends ap_2.b_2<q_2.c_2, q_2.c_2.a_2> implements cl_2 {
            a_2() {
                super(q_2.c_2.a);
            }
        }
    }

    /**
     * Has no setters of its own; it binds to the default instance q_2.a.
     */
    public static final class a_2 extends ap_2.b_2<q_2, q_2.a_2> implements cl_2 {
        a_2() {
            super(q_2.a);
        }
    }
}
