/*
 * Defines seven message classes that share one pattern: each keeps a static default instance a,
 * passes it to ap_2.a when the class loads, and answers one dispatch method a(int, Object). The
 * numbered cases of that method read or set a one-byte flag, return a field table, build a new
 * instance or builder, return the default, or lazily build one shared parser. The types nest into
 * a tree: b_2 holds one g_2, one e_2 and one c_2; g_2 and c_2 hold lists of f; f holds a list of
 * a_2; and e_2 holds a list of d_2. Every constructor is private, so instances come only from the
 * default field and the dispatch cases.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Holds no state of its own; it only groups the nested message classes.
 */
public final class en_2 {
    /**
     * Carries an int b and a list c of f entries; the field table in case 2 names f.class, the
     * element type of c.
     */
    public static final class c_2 extends ap_2<en_2.c_2, en_2.c_2.a_2> implements cl_2 {
        /**
         * Parser cache, written once by case 6 under the class lock; volatile, so a thread reading
         * it outside the lock sees the fully built parser.
         */
        private static volatile ct_2<en_2.c_2> d;
        /**
         * Shared default instance, created before the static block runs; case 5 returns it, and
         * every builder and the parser are built from it.
         */
        public static final en_2.c_2 a = new en_2.c_2();
        public int b;
        /**
         * Starts at 2, a value case 1 never stores because it writes only 0 or 1, so case 0
         * returns 2 until case 1 has run.
         */
        private byte e = 2;
        /**
         * Every new instance starts with the same cx_2.a object here; the double cast through raw
         * bk_2 lets that one object fill the typed field.
         */
        public bk_2<en_2.f> c = (bk_2<en_2.f>) (bk_2) cx_2.a;

        static {
            // Static initializers run in textual order, so a is already assigned and non-null
            // here; moving this block above the field a would pass null.
            ap_2.a(en_2.c_2.class, a);
        }

        /**
         * Private, so new instances come only from the field a and from case 3.
         */
        private c_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            // Value case 1 stores into the flag whenever the argument is non-null.
            int initialized = 1;
            // Shifts the one-based operation number to a zero-based case, so operation 1 reaches
            // case 0 and operation 7 reaches case 6.
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    // For example, a null argument stores 0 and any other argument stores 1; the
                    // argument's own value is never examined.
                    e = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Built afresh on each call: two string entries followed by f.class, the
                        // element type of list c.
                        Object[] objects = {"", "", en_2.f.class};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    // A new empty message, separate from the shared default a.
                    return new en_2.c_2();
                case 4:
                    // The builder's constructor seeds it with the default instance a.
                    return new en_2.c_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = d;
                        // Fast path: once d is set, callers return it without taking the lock.
                        if (parser == null) {
                            synchronized (en_2.c_2.class) {
                                // Reads d again under the lock, so a thread that lost the race
                                // reuses the parser just stored instead of building a second one.
                                parser = d;
                                if (parser == null) {
                                    // The parser is built around the default instance a.
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    // Any operation number outside 1 to 7, including 0 or a negative value, ends
                    // here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Its constructor is package-private, so outside this package a builder is reached through
         * case 4; it always starts from the default instance.
         */
        public static final class a_2 extends ap_2.b_2<en_2.c_2, en_2.c_2.a_2> implements cl_2 {
            a_2() {
                super(en_2.c_2.a);
            }
        }
    }

    /**
     * Holds an int b and a single eq_2.f c; unlike c_2 it keeps no list, and its field table has
     * two string entries and no class literal.
     */
    public static final class d_2 extends ap_2<en_2.d_2, en_2.d_2.a_2> implements cl_2 {
        private static volatile ct_2<en_2.d_2> d;
        public static final en_2.d_2 a = new en_2.d_2();
        public int b;
        public eq_2.f c;
        /**
         * Starts at 2, which case 1 never writes, so case 0 returns 2 until case 1 has run.
         */
        private byte e = 2;

        static {
            // Placed after the field a, so the default instance is already built when passed.
            ap_2.a(en_2.d_2.class, a);
        }

        private d_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    e = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Two string entries only; no nested type is named by class literal.
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.d_2();
                case 4:
                    return new en_2.d_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = d;
                        if (parser == null) {
                            synchronized (en_2.d_2.class) {
                                // Second read under the lock keeps two racing threads from each
                                // storing its own parser.
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<en_2.d_2, en_2.d_2.a_2> implements cl_2 {
            a_2() {
                super(en_2.d_2.a);
            }
        }
    }

    /**
     * Holds only the list b of d_2 entries; b_2 refers to one of these through its field d.
     */
    public static final class e_2 extends ap_2<en_2.e_2, en_2.e_2.a_2> implements cl_2 {
        /**
         * Here the parser cache is c and the flag is d, so the letters differ from c_2 and d_2.
         */
        private static volatile ct_2<en_2.e_2> c;
        public static final en_2.e_2 a = new en_2.e_2();
        private byte d = 2;
        /**
         * Starts as the shared cx_2.a object, cast through raw bk_2 to the d_2 element type.
         */
        public bk_2<en_2.d_2> b = (bk_2<en_2.d_2>) (bk_2) cx_2.a;

        static {
            ap_2.a(en_2.e_2.class, a);
        }

        private e_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return d;
                case 1:
                    d = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // The class literal d_2.class gives the element type of list b.
                        Object[] objects = {"", en_2.d_2.class};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.e_2();
                case 4:
                    return new en_2.e_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = c;
                        if (parser == null) {
                            synchronized (en_2.e_2.class) {
                                // Rechecks c under the lock before creating the parser.
                                parser = c;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    c = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<en_2.e_2, en_2.e_2.a_2> implements cl_2 {
            a_2() {
                super(en_2.e_2.a);
            }
        }
    }

    /**
     * Message with an int b, an eq_2.f, three nested messages from other packages and five
     * strings; f keeps a list of these in its field l.
     */
    public static final class a_2 extends ap_2<en_2.a_2, en_2.a_2.a_3> implements cl_2 {
        /**
         * The parser cache is named l in this class.
         */
        private static volatile ct_2<en_2.a_2> l;
        public static final en_2.a_2 a = new en_2.a_2();
        public int b;
        public eq_2.f c;
        public com.google.android.libraries.navigation.internal.acb.a_2 e;
        public com.google.android.libraries.navigation.internal.acg.a_2 i;
        public com.google.android.libraries.navigation.internal.acg.a_2 k;
        /**
         * Flag m starts at 2 and holds 0 or 1 only after case 1 runs.
         */
        private byte m = 2;
        /**
         * These five string fields start as empty strings rather than null on every new instance.
         */
        public String d = "";
        public String f = "";
        public String g = "";
        public String h = "";
        public String j = "";

        static {
            ap_2.a(en_2.a_2.class, a);
        }

        private a_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return m;
                case 1:
                    m = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Ten string entries and no class literal, as a_2 has no list field.
                        Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = en_2.a_2.l;
                        if (parser == null) {
                            synchronized (en_2.a_2.class) {
                                // Second read under the lock, so only one parser is ever stored in
                                // l.
                                parser = en_2.a_2.l;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    en_2.a_2.l = parser;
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
         * Named a_3 because Java forbids a member class with the same simple name as its enclosing
         * class a_2.
         */
        public static final class a_3 extends ap_2.b_2<en_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(en_2.a_2.a);
            }
        }
    }

    /**
     * Largest message: strings d through x, two booleans, an int n, an eq_2.c_2, three messages
     * from other packages and a list l of a_2 entries; both g_2 and c_2 hold lists of it.
     */
    public static final class f extends ap_2<en_2.f, en_2.f.a_2> implements cl_2 {
        /**
         * The parser cache is z in this class.
         */
        private static volatile ct_2<en_2.f> z;
        public static final en_2.f a = new en_2.f();
        public int b;
        public eq_2.c_2 c;
        public boolean m;
        public int n;
        public com.google.android.libraries.navigation.internal.acb.e_2 p;
        public com.google.android.libraries.navigation.internal.acb.d_2 q;
        public com.google.android.libraries.navigation.internal.afy.a_2 u;
        public boolean y;
        /**
         * The flag is A here, distinct from the default instance a; it starts at 2 until case 1
         * writes 0 or 1.
         */
        private byte A = 2;
        public String d = "";
        public String e = "";
        public String f_2 = "";
        public String g = "";
        public String h = "";
        public String i = "";
        public String j = "";
        public String k = "";
        /**
         * Every new instance starts with the shared cx_2.a object, cast to the a_2 element type.
         */
        public bk_2<en_2.a_2> l = (bk_2<en_2.a_2>) (bk_2) cx_2.a;
        public String o = "";
        public String r = "";
        public String s = "";
        public String t = "";
        public String v = "";
        public String w = "";
        public String x = "";

        static {
            ap_2.a(en_2.f.class, a);
        }

        private f() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return A;
                case 1:
                    A = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Twenty-six entries: a_2.class gives the element type of list l, and
                        // acb.c_2.b() is called each time the table is built, with its result
                        // placed in the table.
                        Object[] objects = {"", "", "", "", "", "", "", "", en_2.a_2.class, "", "",
                                com.google.android.libraries.navigation.internal.acb.c_2.b(), "", "", "", "", "",
                                "", "", "", "", "", "", "", "", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.f();
                case 4:
                    return new en_2.f.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = z;
                        if (parser == null) {
                            synchronized (en_2.f.class) {
                                // Rechecks z under the lock so a racing thread does not build a
                                // second parser.
                                parser = z;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    z = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<en_2.f, en_2.f.a_2> implements cl_2 {
            a_2() {
                super(en_2.f.a);
            }
        }
    }

    /**
     * Holds only the list b of f entries; b_2 holds one of these in its field c.
     */
    public static final class g_2 extends ap_2<en_2.g_2, en_2.g_2.a_2> implements cl_2 {
        private static volatile ct_2<en_2.g_2> c;
        public static final en_2.g_2 a = new en_2.g_2();
        private byte d = 2;
        /**
         * Starts as the shared cx_2.a object, cast to the f element type.
         */
        public bk_2<en_2.f> b = (bk_2<en_2.f>) (bk_2) cx_2.a;

        static {
            ap_2.a(en_2.g_2.class, a);
        }

        private g_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return d;
                case 1:
                    d = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // f.class gives the element type of list b.
                        Object[] objects = {"", en_2.f.class};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.g_2();
                case 4:
                    return new en_2.g_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = c;
                        if (parser == null) {
                            synchronized (en_2.g_2.class) {
                                parser = c;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    c = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<en_2.g_2, en_2.g_2.a_2> implements cl_2 {
            a_2() {
                super(en_2.g_2.a);
            }
        }
    }

    /**
     * Root of the tree: an int b, one g_2, one e_2, one c_2 and an aea.b_2 message; the four
     * message fields are object references, so they are null on a new instance.
     */
    public static final class b_2 extends ap_2<en_2.b_2, en_2.b_2.a_2> implements cl_2 {
        private static volatile ct_2<en_2.b_2> g;
        public static final en_2.b_2 a = new en_2.b_2();
        public int b;
        public en_2.g_2 c;
        public en_2.e_2 d;
        public en_2.c_2 e;
        public com.google.android.libraries.navigation.internal.aea.b_2 f;
        private byte h = 2;

        static {
            ap_2.a(en_2.b_2.class, a);
        }

        private b_2() {}

        // Dispatches the generated-message operations by their one-based index.
        @Override
        protected final Object a(int method, Object argument) {
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    return h;
                case 1:
                    h = (byte) (argument == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Five string entries; the nested message types are not named by class
                        // literal here.
                        Object[] objects = {"", "", "", "", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new en_2.b_2();
                case 4:
                    return new en_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = g;
                        if (parser == null) {
                            synchronized (en_2.b_2.class) {
                                // Second read under the lock, so the first thread to enter stores
                                // the only parser.
                                parser = g;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    g = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_2 extends ap_2.b_2<en_2.b_2, en_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(en_2.b_2.a);
            }
        }
    }
}
