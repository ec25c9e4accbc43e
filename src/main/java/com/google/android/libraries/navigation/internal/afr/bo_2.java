/*
 * Sets up three levels. bo_2 holds b, an agt.bk_2 parameterized by bo_2.a_2; each a_2 holds an int
 * b and c, an agt.bk_2 parameterized by a_3; and each a_3 pairs an int b with a be_2 value c.
 * Every level has its own dispatch method a(int, Object), default instance a, builder and volatile
 * ct_2 cache, so no level shares state with another. Builder names differ by level: bo_2.b_2
 * builds bo_2, bo_2.a_2.b_2 builds a_2, and a_3.a_4 builds a_3. This is what each level's case 4
 * returns.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bo_2 extends ap_2<bo_2, bo_2.b_2> implements cl_2 {
    public static final bo_2 a;
    public com.google.android.libraries.navigation.internal.agt.bk_2<bo_2.a_2> b;
    private static volatile ct_2<bo_2> c;
    private byte d;

    private bo_2() {
        // b begins as cx_2.a through an unchecked raw-type cast to the a_2 type argument.
        this.b = (com.google.android.libraries.navigation.internal.agt.bk_2<bo_2.a_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
        this.d = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                this.d = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // bo_2.a_2.class is the type argument of b; if that type argument changes, this
                // entry must change with it.
                Object[] array = new Object[]{"", bo_2.a_2.class};
                return ap_2.a(bo_2.a, "", array);
            }
            case 3: {
                return new bo_2();
            }
            case 4: {
                return new bo_2.b_2();
            }
            case 5: {
                return bo_2.a;
            }
            case 6: {
                ct_2 parser = bo_2.c;
                if(parser == null) {
                    synchronized(bo_2.class) {
                        parser = bo_2.c;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bo_2.a);
                            bo_2.c = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        // The default instance must exist before ap_2.a is called with it, which is why the
        // assignment comes first.
        a = new bo_2();
        ap_2.a(bo_2.class, bo_2.a);
    }

    /**
     * Middle level: holds an int b and c, parameterized by a_3, and serves as the type argument of
     * bo_2's b.
     */
    public static final class a_2 extends ap_2<bo_2.a_2, bo_2.a_2.b_2> implements cl_2 {
        public static final bo_2.a_2 a;
        public int b;
        public com.google.android.libraries.navigation.internal.agt.bk_2<a_3> c;
        private static volatile ct_2<bo_2.a_2> d;
        private byte e;

        private a_2() {
            // c begins as cx_2.a, cast through the raw type to the a_3 type argument.
            this.c = (com.google.android.libraries.navigation.internal.agt.bk_2<a_3>) (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
            this.e = (byte) 2;
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return Byte.valueOf(this.e);
                case 1:
                    this.e = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2: {
                    // Two strings, then a_3.class, the type argument of c.
                    Object[] array = new Object[]{"", "", a_3.class};
                    return ap_2.a(bo_2.a_2.a, "", array);
                }
                case 3: {
                    return new bo_2.a_2();
                }
                case 4: {
                    return new bo_2.a_2.b_2();
                }
                case 5: {
                    return bo_2.a_2.a;
                }
                case 6: {
                    // Reads a_2's own cache d. This cache, and its lock on bo_2.a_2.class, are
                    // separate from the outer type's cache c and its lock.
                    ct_2 parser = bo_2.a_2.d;
                    if(parser == null) {
                        synchronized(bo_2.a_2.class) {
                            parser = bo_2.a_2.d;
                            if(parser == null) {
                                parser = new ap_2.a_2<>(bo_2.a_2.a);
                                bo_2.a_2.d = parser;
                            }
                        }
                    }
                    return parser;
                }
            }

            throw new UnsupportedOperationException();
        }

        static {
            a = new bo_2.a_2();
            ap_2.a(bo_2.a_2.class, bo_2.a_2.a);
        }

        public static final class b_2 extends ap_2.b_2<bo_2.a_2, bo_2.a_2.b_2> implements cl_2 {
            b_2() {
                super(bo_2.a_2.a);
            }
        }


        /**
         * Innermost level, used as the type argument of a_2's c. It pairs an int b with a be_2
         * value c and has no agt.bk_2 field, so its case 2 array holds only strings.
         */
        public static final class a_3 extends ap_2<a_3, a_3.a_4> implements cl_2 {
            public static final a_3 a;
            public be_2 c;
            public int b;
            private static volatile ct_2<a_3> d;
            private byte e;

            private a_3() {
                this.e = (byte) 2;
            }

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return Byte.valueOf(this.e);
                    case 1:
                        // A null arg stores 0 and any other arg stores 1; e is 2 from the
                        // constructor until then.
                        this.e = (byte) (arg == null ? 0 : 1);
                        return null;
                    case 2: {
                        Object[] array = new Object[]{"", ""};
                        return ap_2.a(a_3.a, "", array);
                    }
                    case 3: {
                        return new a_3();
                    }
                    case 4: {
                        return new a_4();
                    }
                    case 5: {
                        return a_3.a;
                    }
                    case 6: {
                        ct_2 parser = a_3.d;
                        if(parser == null) {
                            synchronized(a_3.class) {
                                parser = a_3.d;
                                if(parser == null) {
                                    parser = new ap_2.a_2<>(a_3.a);
                                    a_3.d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                }

                throw new UnsupportedOperationException();
            }

            static {
                a = new a_3();
                ap_2.a(a_3.class, a_3.a);
            }

            /**
             * a_4 builders start from a_3's default instance a.
             */
            public static final class a_4 extends ap_2.b_2<a_3, a_4> implements cl_2 {
                a_4() {
                    super(a_3.a);
                }
            }

        }

    }

    /**
     * Builder for the outer bo_2. In this class a_2 is the middle level, not a builder.
     */
    public static final class b_2 extends ap_2.b_2<bo_2, bo_2.b_2> implements cl_2 {
        b_2() {
            super(bo_2.a);
        }
    }

}
