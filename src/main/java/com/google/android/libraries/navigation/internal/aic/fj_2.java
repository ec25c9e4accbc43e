/*
 * Declares two nested types that share one pattern. Each has a default instance built in a static
 * block and registered with ap_2, a private constructor, and a switch method a whose seven cases
 * read or set a flag byte, supply an array to ap_2, create blank instances or builders, return the
 * default, or lazily build one parser. b_2 extends ap_2.c_2, has a builder based on ap_2.d_2, and
 * carries three bk_2 list fields started at cx_2.a. a_2 extends ap_2 directly, implements cl_2 and
 * holds only int and single-object fields.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class fj_2 {

    /**
     * Unlike a_2, this type does not implement cl_2 and extends ap_2.c_2 instead of ap_2 itself.
     */
    public static final class b_2 extends ap_2.c_2<fj_2.b_2, fj_2.b_2.a_2> {
        public static final fj_2.b_2 a;
        private static volatile ct_2<fj_2.b_2> s;
        public int b;
        public int c;
        public int d;
        public Object e;
        public com.google.android.libraries.navigation.internal.afx.a_2 g;
        public en_2.b_2 h;
        public et_2.j_2 i;
        public com.google.android.libraries.navigation.internal.afx.n_2 k;
        public com.google.android.libraries.navigation.internal.adz.gj_2.b_2 l;
        public com.google.android.libraries.navigation.internal.adz.gj_2.b_2 m;
        public com.google.android.libraries.navigation.internal.adz.gj_2.b_2 n;
        public com.google.android.libraries.navigation.internal.adz.gj_2.b_2 o;
        public com.google.android.libraries.navigation.internal.adz.gj_2.b_2 p;
        public com.google.android.libraries.navigation.internal.afh.ae q;
        /**
         * Starts at 2; case 1 overwrites it with 0 or 1.
         */
        private byte t = 2;
        public bk_2<eq_2.f> f;
        public bk_2<com.google.android.libraries.navigation.internal.afj.k_2> j;
        public bk_2<com.google.android.libraries.navigation.internal.aet.a_2> r;

        static {
            fj_2.b_2 defaultInstance = new fj_2.b_2();
            a = defaultInstance;
            ap_2.a(fj_2.b_2.class, defaultInstance);
        }

        /**
         * Sets f, j and r to the same cx_2.a reference, so none of the three lists is null on a
         * new instance, including the default a.
         */
        private b_2() {
            cx_2 emptyList = cx_2.a;
            f = emptyList;
            j = emptyList;
            r = emptyList;
        }

        // Generated-message operations, selected by method index.
        @Override
        protected final Object a(int method, Object arg) {
            int of = 1;
            // As in a_2 below, method values 1..7 map to cases 0..6, and any other value throws.
            switch (method - 1) {
                case 0:
                    return Byte.valueOf(this.t);
                case 1:
                    if (arg == null) {
                        of = 0;
                    }
                    this.t = (byte) of;
                    return null;
                case 2:
                    // Besides strings, the array lists the classes eq_2.f, afj.k_2 and aet.a_2,
                    // which match the element types of lists f, j and r. It also lists
                    // aid.u_2.i_2, which no field here names.
                    Object[] objectArray = new Object[]{"", "", "", "", "", eq_2.f.class, "",
                            com.google.android.libraries.navigation.internal.afj.k_2.class,
                            com.google.android.libraries.navigation.internal.aid.u_2.i_2.class,
                            "", "", "", "", "", "", "", "", "", "", "",
                            com.google.android.libraries.navigation.internal.aet.a_2.class};
                    return ap_2.a(a, "", objectArray);
                case 3:
                    return new fj_2.b_2();
                case 4:
                    // The builder type here is b_2.a_2, not a_3 as in the sibling type.
                    return new fj_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    // Lazily creates the shared parser.
                    ct_2 parser = s;
                    if (parser == null) {
                        synchronized (fj_2.b_2.class) {
                            // A second read under the lock ensures only one thread stores a parser
                            // in s.
                            parser = s;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                s = parser;
                            }
                        }
                        return parser;
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.d_2<fj_2.b_2, fj_2.b_2.a_2> {
            a_2() {
                // The builder is given the shared default a of b_2.
                super(fj_2.b_2.a);
            }
        }
    }

    public static final class a_2 extends ap_2<fj_2.a_2, fj_2.a_2.a_3> implements cl_2 {
        public static final fj_2.a_2 a;
        private static volatile ct_2<fj_2.a_2> i;
        public int b;
        public int c;
        public int d;
        public Object e;
        public com.google.android.libraries.navigation.internal.afr.ar_2 f;
        public com.google.android.libraries.navigation.internal.afr.bw_2 g;
        public et_2.i_2 h;
        /**
         * Same flag scheme as t in b_2: 2 at start, then 0 or 1.
         */
        private byte j = 2;

        static {
            fj_2.a_2 defaultInstance = new fj_2.a_2();
            a = defaultInstance;
            ap_2.a(fj_2.a_2.class, defaultInstance);
        }

        private a_2() {
        }

        // Generated-message operations, selected by method index.
        @Override
        protected final Object a(int method, Object arg) {
            int of = 1;
            switch (method - 1) {
                case 0:
                    return Byte.valueOf(this.j);
                case 1:
                    if (arg == null) {
                        of = 0;
                    }
                    this.j = (byte) of;
                    return null;
                case 2:
                    // Includes the classes aid.u_2.h and cd_2.a_2; neither is the declared type of
                    // a field of this class.
                    Object[] objectArray = new Object[]{"", "", "", "",
                            com.google.android.libraries.navigation.internal.aid.u_2.h.class, "", "",
                            cd_2.a_2.class, ""};
                    return ap_2.a(a, "", objectArray);
                case 3:
                    return new fj_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    // Lazily creates the shared parser.
                    ct_2 parser = i;
                    if (parser == null) {
                        synchronized (fj_2.a_2.class) {
                            // Re-checks i under the lock so that concurrent first calls share one
                            // parser.
                            parser = i;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                i = parser;
                            }
                        }
                        return parser;
                    }
                    return parser;
                default:
                    // Reached for 0 or any value above 7.
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends ap_2.b_2<fj_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(fj_2.a_2.a);
            }
        }
    }
}
