/*
 * ay_2 only holds nested types. The message type is its nested class a_2, and a_2's builder is the
 * further nested a_3. a_2 keeps a shared default instance, passes it to ap_2.a when the class
 * loads, and answers numbered hooks with a constant, fresh messages, builders, the default
 * instance or a parser created once.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ay_2 {

    public static final class a_2 extends ap_2<ay_2.a_2, ay_2.a_2.a_3> implements cl_2 {
        /**
         * The single default instance, shared by every caller and used as the starting point for
         * each a_3 builder.
         */
        public static final ay_2.a_2 a = new ay_2.a_2();
        private static volatile ct_2<ay_2.a_2> b;

        private a_2() {
        }

        static {
            ap_2.a(ay_2.a_2.class, a);
        }

        // Message runtime hooks, selected by operation number.
        @Override
        protected final Object a(int i, Object obj) {
            // Case 4 returns the a_3 builder; the other cases follow the same pattern as the
            // top-level message classes beside this one.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = new Object[0];
                    return a(a, "", objArr);
                case 3:
                    return new ay_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    // The parser in b is built under the a_2 class lock and checked twice, so
                    // concurrent callers never see two different parsers.
                    ct_2<ay_2.a_2> parser2 = b;
                    if (parser2 == null) {
                        synchronized (ay_2.a_2.class) {
                            parser2 = b;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2<>(a);
                                b = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Each a_3 builder begins from the shared default a_2.a.
         */
        public static final class a_3 extends ap_2.b_2<ay_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(ay_2.a_2.a);
            }
        }
    }
}
