/*
 * Groups four message types, three of them linked: b_2 holds a list of c_2 messages, and c_2 holds
 * a d_2 plus a list of strings, while a_2 uses types from the aid.f package. Each type keeps a
 * byte that starts at 2, is set by case 1 of its dispatch method and is read back by case 0. The
 * enums b_2.a_2 and d_2.a_2 map ints to constants. Their b() methods return the checkers dr_2 and
 * dt_2, which accept a number exactly when that mapping finds a constant.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class dq_2 {

    /**
     * Message with ints b and c and a list d of c_2 elements.
     */
    public static final class b_2 extends ap_2<dq_2.b_2, dq_2.b_2.b_3> implements cl_2 {
        public static final dq_2.b_2 a;
        private static volatile ct_2<dq_2.b_2> e;
        public int b;
        public int c;
        /**
         * Three-state byte: it holds 2 until case 1 first runs and then 0 or 1, and case 0 returns
         * whichever value it holds.
         */
        private byte f = (byte) 2;
        /**
         * Starts as the shared cx_2.a object, cast through the raw bk_2 type, so every new b_2
         * begins with that same object until d is reassigned.
         */
        public bk_2<dq_2.c_2> d = (bk_2<dq_2.c_2>) (bk_2) cx_2.a;

        private b_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.f);
                case 1:
                    // Stores 0 when obj is null and 1 otherwise, so later case 0 calls return that
                    // instead of 2; for example, after a non-null obj case 0 returns 1.
                    this.f = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // Besides the table strings, the array carries the number checker from
                    // b_2.a_2.b() and the class dq_2.c_2, which matches the element type of list
                    // d.
                    Object[] objects = {"", "", dq_2.b_2.a_2.b(), "", dq_2.c_2.class};
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dq_2.b_2();
                case 4:
                    return new b_3();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = e;
                    if (parser == null) {
                        // Double-checked: the volatile read skips the lock once e is set, and the
                        // second read under the lock keeps racing threads to a single parser.
                        synchronized (dq_2.b_2.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                e = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Built with the private constructor, so a starts with f at 2 and d pointing at
            // cx_2.a.
            dq_2.b_2 defaultInstance = new dq_2.b_2();
            a = defaultInstance;
            ap_2.a(dq_2.b_2.class, defaultInstance);
        }

        public enum a_2 implements aw_2 {
            SUCCESS(0),
            MAX_NUM_RESULTS_INVALID(1),
            NO_RESULTS_RETURNED(2),
            FAILURE(3);

            private final int f;

            /**
             * Maps a number back to its constant and returns null for anything outside 0 to 3:
             * a(2) gives NO_RESULTS_RETURNED, and a(-1) or a(4) gives null.
             */
            public static dq_2.b_2.a_2 a(int i) {
                if (i == 0) {
                    return SUCCESS;
                }
                if (i == 1) {
                    return MAX_NUM_RESULTS_INVALID;
                }
                if (i == 2) {
                    return NO_RESULTS_RETURNED;
                }
                // Reached only for numbers other than 0, 1 and 2, so 3 falls through to FAILURE
                // and every other value returns null.
                if (i != 3) {
                    return null;
                }
                return FAILURE;
            }

            a_2(int i) {
                this.f = i;
            }

            @Override
            public final int a() {
                return this.f;
            }

            @Override
            public final String toString() {
                // Joins the enum class name, the identity hash in hex, the number and the name, so
                // FAILURE ends with number=3 name=FAILURE; the hash part can differ between runs.
                return "" + dq_2.b_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + "";
            }

            /**
             * Returns dr_2.a, which accepts exactly the numbers a(int) maps, 0 through 3.
             */
            public static ay_2 b() {
                return dr_2.a;
            }
        }

        public static final class b_3 extends ap_2.b_2<dq_2.b_2, b_3> implements cl_2 {
            b_3() {
                super(dq_2.b_2.a);
            }
        }
    }

    /**
     * Message with an int b, a boolean e, and fields c and d whose types come from the aid.f
     * package.
     */
    public static final class a_2 extends ap_2<dq_2.a_2, dq_2.a_2.a_3> implements cl_2 {
        public static final dq_2.a_2 a;
        private static volatile ct_2<dq_2.a_2> f;
        public int b;
        public com.google.android.libraries.navigation.internal.aid.f.b_2 c;
        /**
         * Same three-state byte as in b_2: 2 before case 1 runs, then 0 for a null obj or 1
         * otherwise.
         */
        private byte g = (byte) 2;
        public com.google.android.libraries.navigation.internal.aid.f.c_2 d;
        /**
         * Starts true rather than false, so the default instance a also holds true.
         */
        public boolean e = true;

        private a_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.g);
                case 1:
                    this.g = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    Object[] objects = {"", "", "", ""};
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dq_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = f;
                    if (parser == null) {
                        synchronized (dq_2.a_2.class) {
                            parser = f;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                f = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            dq_2.a_2 defaultInstance = new dq_2.a_2();
            a = defaultInstance;
            ap_2.a(dq_2.a_2.class, defaultInstance);
        }

        public static final class a_3 extends ap_2.b_2<dq_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(dq_2.a_2.a);
            }
        }
    }

    public static final class c_2 extends ap_2<dq_2.c_2, dq_2.c_2.a_2> implements cl_2 {
        public static final dq_2.c_2 a;
        private static volatile ct_2<dq_2.c_2> e;
        public int b;
        /**
         * Nested d_2 message; it stays null until assigned, including in the default instance a.
         */
        public dq_2.d_2 c;
        private byte f = (byte) 2;
        /**
         * List of strings that starts as the shared cx_2.a object, cast through raw bk_2, in the
         * same way b_2.d does for c_2 elements.
         */
        public bk_2<String> d = (bk_2<String>) (bk_2) cx_2.a;

        private c_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.f);
                case 1:
                    this.f = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    Object[] objects = {"", "", ""};
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dq_2.c_2();
                case 4:
                    return new dq_2.c_2.a_2();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = e;
                    if (parser == null) {
                        synchronized (dq_2.c_2.class) {
                            parser = e;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                e = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            dq_2.c_2 defaultInstance = new dq_2.c_2();
            a = defaultInstance;
            ap_2.a(dq_2.c_2.class, defaultInstance);
        }

        public static final class a_2 extends ap_2.b_2<dq_2.c_2, dq_2.c_2.a_2> implements cl_2 {
            a_2() {
                super(dq_2.c_2.a);
            }
        }
    }

    public static final class d_2 extends ap_2<dq_2.d_2, dq_2.d_2.b_2> implements cl_2 {
        public static final dq_2.d_2 a;
        private static volatile ct_2<dq_2.d_2> d;
        public int b;
        private byte e = (byte) 2;
        /**
         * Starts at 1 rather than 0, so the default instance a holds 1.
         */
        public int c = 1;

        private d_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.e);
                case 1:
                    this.e = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    // Passes the checker from d_2.a_2.b(), which accepts only 1 to 9, along with
                    // the table strings.
                    Object[] objects = {"", "", dq_2.d_2.a_2.b()};
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dq_2.d_2();
                case 4:
                    return new dq_2.d_2.b_2();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = d;
                    if (parser == null) {
                        synchronized (dq_2.d_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                d = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            dq_2.d_2 defaultInstance = new dq_2.d_2();
            a = defaultInstance;
            ap_2.a(dq_2.d_2.class, defaultInstance);
        }

        /**
         * Builder for d_2, started from d_2.a; within d_2 the name a_2 belongs to the enum
         * instead.
         */
        public static final class b_2 extends ap_2.b_2<dq_2.d_2, dq_2.d_2.b_2> implements cl_2 {
            b_2() {
                super(dq_2.d_2.a);
            }
        }

        /**
         * Constants numbered 1 to 9; no constant has the number 0.
         */
        public enum a_2 implements aw_2 {
            COUNTRY(1),
            COUNTRY_CODE(2),
            ADMINISTRATIVE_AREA(3),
            SUB_ADMINISTRATIVE_AREA(4),
            LOCALITY(5),
            SUB_LOCALITY(6),
            PREMISES(7),
            THOROUGHFARE(8),
            POST_CODE(9);

            private final int k;

            /**
             * Maps a number to its constant: a(5) gives LOCALITY and a(9) gives POST_CODE, while
             * 0, 10 or any negative number gives null.
             */
            public static dq_2.d_2.a_2 a(int i) {
                switch (i) {
                    case 1:
                        return COUNTRY;
                    case 2:
                        return COUNTRY_CODE;
                    case 3:
                        return ADMINISTRATIVE_AREA;
                    case 4:
                        return SUB_ADMINISTRATIVE_AREA;
                    case 5:
                        return LOCALITY;
                    case 6:
                        return SUB_LOCALITY;
                    case 7:
                        return PREMISES;
                    case 8:
                        return THOROUGHFARE;
                    case 9:
                        return POST_CODE;
                    default:
                        return null;
                }
            }

            a_2(int i) {
                this.k = i;
            }

            @Override
            public final int a() {
                return this.k;
            }

            @Override
            public final String toString() {
                // Same layout as the text of b_2.a_2: class name, identity hash in hex, then
                // number and name, for example ending number=8 name=THOROUGHFARE.
                return "" + dq_2.d_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.k + " name=" + name() + "";
            }

            /**
             * Returns dt_2.a, which accepts a number exactly when a(int) finds a constant, that is
             * 1 to 9.
             */
            public static ay_2 b() {
                return dt_2.a;
            }
        }
    }
}
