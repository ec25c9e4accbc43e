/*
 * Defines the nested type a_2. Its single default instance is built once in the static block, kept
 * in a and registered with ap_2 under its class. Its method a is an index-driven switch around
 * that default: it reads or sets a one-byte flag, passes a table to ap_2, creates empty instances
 * or a_3 builders seeded with the default, and lazily builds one shared parser.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ff_2 {

    public static final class a_2 extends ap_2<ff_2.a_2, ff_2.a_2.a_3> implements cl_2 {
        public static final ff_2.a_2 a;
        private static volatile ct_2<ff_2.a_2> d;
        public int b;
        public com.google.android.libraries.navigation.internal.afr.bd_2 c;
        private byte e = 2;

        static {
            ff_2.a_2 defaultInstance = new ff_2.a_2();
            a = defaultInstance;
            ap_2.a(ff_2.a_2.class, defaultInstance);
        }

        private a_2() {
        }

        // Generated-message operations, selected by method index.
        @Override
        protected final Object a(int method, Object arg) {
            int of = 1;
            // Cases are offset by one, so method 1 reads the flag, method 7 returns the parser,
            // and any value outside 1..7 throws.
            switch (method - 1) {
                case 0:
                    return Byte.valueOf(this.e);
                case 1:
                    if (arg == null) {
                        // Example: method 2 with null stores 0, and with any non-null arg stores
                        // 1; before this, method 1 returns the initial 2.
                        of = 0;
                    }
                    this.e = (byte) of;
                    return null;
                case 2:
                    Object[] objectArray = new Object[]{"", ""};
                    return ap_2.a(a, "", objectArray);
                case 3:
                    return new ff_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    // Lazily creates the shared parser.
                    ct_2 parser = d;
                    if (parser == null) {
                        synchronized (ff_2.a_2.class) {
                            // Reading d again under the lock stops two racing threads from each
                            // creating a parser.
                            parser = d;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(a);
                                d = parser;
                            }
                        }
                        return parser;
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class a_3 extends ap_2.b_2<ff_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(ff_2.a_2.a);
            }
        }
    }
}
