/*
 * Declares one nested type with no instance data. It keeps a default instance and a dispatch
 * method whose case 0 returns 1, case 1 ignores its argument, and case 6 makes a single shared
 * ap_2.a_2 on first use.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fc_2 {

    public static final class a_2 extends ap_2<fc_2.a_2, fc_2.a_2.a_3> implements cl_2 {
        public static final fc_2.a_2 a;
        private static volatile ct_2<fc_2.a_2> b;

        @Override
        protected final Object a(int i, Object obj) {
            // With i from 1 to 7 the cases run 0 to 6; for example, i = 6 returns the default
            // instance a, and i = 8 throws UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[0]);
                case 3:
                    return new fc_2.a_2();
                case 4:
                    return new fc_2.a_2.a_3();
                case 5:
                    return a;
                case 6:
                    ct_2<fc_2.a_2> parser2 = b;
                    if (parser2 == null) {
                        // The lock is taken only while b is still null, and b is checked again
                        // inside it so that only one object is ever stored.
                        synchronized (fc_2.a_2.class) {
                            parser2 = b;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2(a);
                                b = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            fc_2.a_2 instance = new fc_2.a_2();
            a = instance;
            ap_2.a(fc_2.a_2.class, instance);
        }

        private a_2() {
        }

        public static final class a_3 extends ap_2.b_2<fc_2.a_2, fc_2.a_2.a_3> implements cl_2 {
            a_3() {
                super(fc_2.a_2.a);
            }
        }
    }
}
