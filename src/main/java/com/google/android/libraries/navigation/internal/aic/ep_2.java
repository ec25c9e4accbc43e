/*
 * Declares a message class a_2 whose fields match eo_2.a_2 one for one: an int b, an afr.ar_2 c
 * and a one-byte flag. Its dispatch cases behave the same way: case 0 and case 1 read and set the
 * flag, case 2 returns a two-entry field table, and case 6 builds one shared parser.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ep_2 {
    public static final class a_2 extends ap_2<ep_2.a_2, ep_2.a_2.a_3> implements cl_2 {
        private static volatile ct_2<ep_2.a_2> d;
        public static final ep_2.a_2 a = new ep_2.a_2();
        public int b;
        public com.google.android.libraries.navigation.internal.afr.ar_2 c;
        /**
         * Holds 2 until case 1 runs; after that it holds 0 for a null argument or 1 for any other.
         */
        private byte e = 2;

        static {
            // Placed after the field a, so a is already built when it is passed in.
            ap_2.a(ep_2.a_2.class, a);
        }

        private a_2() {}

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
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new ep_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking.
                        ct_2 parser = ep_2.a_2.d;
                        if (parser == null) {
                            synchronized (ep_2.a_2.class) {
                                // Rechecks d inside the lock so only one parser is stored even
                                // when two threads race.
                                parser = ep_2.a_2.d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    ep_2.a_2.d = parser;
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
         * Builder named a_3 because a member class cannot share the name a_2 of its enclosing
         * class; it always starts from the default instance.
         */
        public static final class a_3 extends ap_2.b_2<ep_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(ep_2.a_2.a);
            }
        }
    }
}
