/*
 * Holds b, an agt.bk_2 parameterized by the nested type b_2; each b_2 pairs an int b with a be_2
 * value c. The outer and nested types each have their own dispatch method a(int, Object), default
 * instance a, builder a_2 and volatile ct_2 cache, so the two levels share no state. The outer
 * case 2 passes bm_2.b_2.class, the type argument of b. Each static initializer runs when its own
 * class is first initialized, so loading bm_2 does not by itself create bm_2.b_2.a.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bm_2 extends ap_2<bm_2, bm_2.a_2> implements cl_2 {
    public static final bm_2 a;
    public com.google.android.libraries.navigation.internal.agt.bk_2<bm_2.b_2> b;
    private static volatile ct_2<bm_2> c;
    private byte d;

    private bm_2() {
        // b starts as cx_2.a, cast through the raw agt.bk_2 type so it fits the b_2 type argument;
        // the cast is unchecked.
        this.b = (com.google.android.libraries.navigation.internal.agt.bk_2<bm_2.b_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) cx_2.a;
        this.d = (byte) 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Example: method 2 with a non-null arg sets d to 1, after which method 1 returns 1.
        // Before any such call, method 1 returns 2.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                this.d = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] array = new Object[]{"", bm_2.b_2.class};
                return ap_2.a(bm_2.a, "", array);
            }
            case 3: {
                return new bm_2();
            }
            case 4: {
                return new bm_2.a_2();
            }
            case 5: {
                return bm_2.a;
            }
            case 6: {
                ct_2 parser = bm_2.c;
                if(parser == null) {
                    synchronized(bm_2.class) {
                        parser = bm_2.c;
                        if(parser == null) {
                            parser = new ap_2.a_2<>(bm_2.a);
                            bm_2.c = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        a = new bm_2();
        ap_2.a(bm_2.class, bm_2.a);
    }

    /**
     * Nested type used as the type argument of the outer b. It has its own int b and be_2 c, and
     * its dispatch keeps its byte and cache apart from the outer type's.
     */
    public static final class b_2 extends ap_2<bm_2.b_2, bm_2.b_2.a_2> implements cl_2 {
        public static final bm_2.b_2 a;
        public be_2 c;
        public int b;
        private static volatile ct_2<bm_2.b_2> d;
        private byte e;

        private b_2() {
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
                    Object[] array = new Object[]{"", ""};
                    return ap_2.a(bm_2.b_2.a, "", array);
                }
                case 3: {
                    return new bm_2.b_2();
                }
                case 4: {
                    return new bm_2.b_2.a_2();
                }
                case 5: {
                    return bm_2.b_2.a;
                }
                case 6: {
                    ct_2 parser = bm_2.b_2.d;
                    if(parser == null) {
                        synchronized(bm_2.b_2.class) {
                            parser = bm_2.b_2.d;
                            if(parser == null) {
                                // The nested ct_2 is built from the nested default instance
                                // bm_2.b_2.a, not the outer one, and is cached in the nested field
                                // d under the nested class lock.
                                parser = new ap_2.a_2<>(bm_2.b_2.a);
                                bm_2.b_2.d = parser;
                            }
                        }
                    }
                    return parser;
                }
            }

            throw new UnsupportedOperationException();
        }

        static {
            a = new bm_2.b_2();
            ap_2.a(bm_2.b_2.class, bm_2.b_2.a);
        }

        public static final class a_2 extends ap_2.b_2<bm_2.b_2, bm_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(bm_2.b_2.a);
            }
        }

    }

    public static final class a_2 extends ap_2.b_2<bm_2, bm_2.a_2> implements cl_2 {
        a_2() {
            super(bm_2.a);
        }
    }

}
