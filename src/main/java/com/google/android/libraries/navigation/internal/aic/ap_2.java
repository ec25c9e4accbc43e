/*
 * Holder for three nested message types, a_2, b_2 and c_2, each with its own builder, default
 * instance and cached parser. All three extend agt.ap_2 and follow the same dispatch: request
 * codes are shifted down by one, codes 1 to 7 map to cases 0 to 6, and any other code throws. a_2
 * has no fields, b_2 has an int and an et_2.f, and c_2 has an int, a list of b_2 entries and ten
 * further message-typed fields. Only c_2 stores an init-state byte; the other two always report 1.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.messages2.ci_2;
import com.google.android.libraries.navigation.internal.messages2.db_2;
import com.google.android.libraries.navigation.internal.messages2.dd_2;
import com.google.android.libraries.navigation.internal.messages2.gw_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ap_2 {

    /**
     * Because the enclosing class is itself named ap_2, the simple name would refer to it, so the
     * superclass is written fully qualified.
     */
    public static final class a_2
            extends com.google.android.libraries.navigation.internal.agt.ap_2<ap_2.a_2, ap_2.a_2.a_3>
            implements cl_2 {
        private static volatile ct_2<ap_2.a_2> b;
        public static final ap_2.a_2 a = new ap_2.a_2();

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(ap_2.a_2.class, a);
        }

        // Generated dispatch: init state, message info, new instances, default instance and parser.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // No state byte is kept, so this answer is the same on every call.
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[0];
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
                }
                case 3:
                    return new ap_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6: {
                    // Double-checked locking on the volatile b: the second read under the lock
                    // keeps concurrent first callers from creating two parsers.
                    ct_2 parser = b;
                    if (parser == null) {
                        synchronized (ap_2.a_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private a_2() {
        }

        /**
         * Named a_3 because Java forbids a member class from sharing the simple name of an
         * enclosing class, here a_2.
         */
        public static final class a_3
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ap_2.a_2, a_3>
                implements cl_2 {
            a_3() {
                super(ap_2.a_2.a);
            }
        }
    }

    /**
     * Message type holding an int b and a field c of type et_2.f, with builder b_2.a_2. It serves
     * as the element type of the list field in c_2.
     */
    public static final class b_2
            extends com.google.android.libraries.navigation.internal.agt.ap_2<ap_2.b_2, ap_2.b_2.a_2>
            implements cl_2 {
        private static volatile ct_2<ap_2.b_2> d;
        public static final ap_2.b_2 a = new ap_2.b_2();
        public int b;
        public et_2.f c;

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(ap_2.b_2.class, a);
        }

        // Generated dispatch: init state, message info, new instances, default instance and parser.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // The init state of b_2 is not tracked, so this is constant and case 1
                    // discards its argument.
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"", ""};
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
                }
                case 3:
                    return new ap_2.b_2();
                case 4:
                    return new ap_2.b_2.a_2();
                case 5:
                    return a;
                case 6: {
                    // The volatile field is read into a local first, so the common case after
                    // creation costs one read and no lock.
                    ct_2 parser = ap_2.b_2.d;
                    if (parser == null) {
                        synchronized (ap_2.b_2.class) {
                            parser = ap_2.b_2.d;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                                ap_2.b_2.d = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private b_2() {
        }

        /**
         * Constructed only inside this package, mainly through dispatch case 4.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ap_2.b_2, ap_2.b_2.a_2>
                implements cl_2 {
            a_2() {
                super(ap_2.b_2.a);
            }
        }
    }

    /**
     * Largest of the three types: an int b, a list c of b_2 entries, and fields d through m of
     * message types from this and other packages. Unlike a_2 and b_2, it records its init state in
     * o, so case 0 reports what case 1 last stored.
     */
    public static final class c_2
            extends com.google.android.libraries.navigation.internal.agt.ap_2<ap_2.c_2, ap_2.c_2.a_2>
            implements cl_2 {
        private static volatile ct_2<ap_2.c_2> n;
        public static final ap_2.c_2 a = new ap_2.c_2();
        public int b;
        public fj_2.a_2 d;
        public et_2.i_2 e;
        public gw_2 f;
        public ci_2 g;
        public db_2 h;
        public fa_2.a_2 i;
        public cb_2.b_2 j;
        public ei_2.a_2 k;
        public dd_2 l;
        public dd_2 m;
        /**
         * Starts at 2, which case 1 never writes, so it marks that no state has been recorded yet;
         * after a(2, obj) it is 0 for a null obj and 1 otherwise.
         */
        private byte o = 2;
        /**
         * The cast goes through the raw type bk_2, so a single shared value can be given the
         * element type b_2 without a compile error; it is an unchecked cast.
         */
        public bk_2<ap_2.b_2> c = (bk_2<ap_2.b_2>) (bk_2) cx_2.a;

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(ap_2.c_2.class, a);
        }

        private c_2() {
        }

        // Generated dispatch: init state, message info, new instances, default instance and parser.
        @Override
        protected final Object a(int i, Object obj) {
            int initializedFlag = 1;
            switch (i - 1) {
                case 0:
                    return this.o;
                case 1:
                    // For example, a(2, "x") stores 1, and a following a(1, null) returns 1 until
                    // case 1 is called again.
                    this.o = (byte) (obj == null ? 0 : initializedFlag);
                    return null;
                case 2: {
                    // b_2.class is the one non-string entry in this array, and b_2 is also the
                    // element type of list c.
                    Object[] objects = {"", "", "", "", "", "", ap_2.b_2.class, "", "", "", "", "", ""};
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
                }
                case 3:
                    return new ap_2.c_2();
                case 4:
                    return new ap_2.c_2.a_2();
                case 5:
                    return a;
                case 6: {
                    // Same double-checked pattern as the other types: read n, lock only if null,
                    // re-read, then build and publish through the volatile field.
                    ct_2 parser = ap_2.c_2.n;
                    if (parser == null) {
                        synchronized (ap_2.c_2.class) {
                            parser = ap_2.c_2.n;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                                ap_2.c_2.n = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for c_2, seeded with the default instance a; its constructor is package-private.
         */
        public static final class a_2
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ap_2.c_2, ap_2.c_2.a_2>
                implements cl_2 {
            a_2() {
                super(ap_2.c_2.a);
            }
        }
    }
}
