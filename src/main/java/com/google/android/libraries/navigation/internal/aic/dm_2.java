/*
 * Groups two message types, a_2 and b_2, neither with fields; the outer dm_2 has no members of its
 * own. Each nested type keeps its own default instance, parser cache and builder. Its dispatch
 * method a(int, Object) answers operation codes 1 to 7 for that type alone. Neither type refers to
 * the other, so either can be changed without touching the other.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class dm_2 {

    public static final class a_2 extends ap_2<dm_2.a_2, dm_2.a_2.a_3> implements cl_2 {
        public static final dm_2.a_2 a;
        /**
         * Parser cache for a_2 alone, filled at most once by case 6 while holding the a_2 class
         * lock.
         */
        private static volatile ct_2<dm_2.a_2> b;

        private a_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            // Shifts the one-based code down: code 3 reaches case 2, which passes the default a
            // and an empty array to ap_2.a, while codes outside 1 to 7 throw.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[0];
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dm_2.a_2();
                case 4:
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = b;
                    if (parser == null) {
                        synchronized (dm_2.a_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // The builder a_3 passes dm_2.a_2.a to its superclass, so this block must have stored
            // a before any builder is made; the first reference to a_2 runs it.
            dm_2.a_2 defaultInstance = new dm_2.a_2();
            a = defaultInstance;
            ap_2.a(dm_2.a_2.class, defaultInstance);
        }

        public static final class a_3 extends ap_2.b_2<dm_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(dm_2.a_2.a);
            }
        }
    }

    public static final class b_2 extends ap_2<dm_2.b_2, dm_2.b_2.a_2> implements cl_2 {
        public static final dm_2.b_2 a;
        /**
         * Separate parser cache for b_2, guarded by the b_2 class lock rather than the a_2 lock,
         * so the two types never wait on each other.
         */
        private static volatile ct_2<dm_2.b_2> b;

        private b_2() {
        }

        // Generated message operation selected by index.
        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    Object[] objects = new Object[0];
                    return ap_2.a(a, "", objects);
                case 3:
                    return new dm_2.b_2();
                case 4:
                    return new dm_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    ct_2 parser = b;
                    if (parser == null) {
                        // Rechecking under the lock means that when two threads race here, only
                        // one b_2 parser is stored.
                        synchronized (dm_2.b_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new ap_2.a_2(a);
                                b = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            dm_2.b_2 defaultInstance = new dm_2.b_2();
            a = defaultInstance;
            ap_2.a(dm_2.b_2.class, defaultInstance);
        }

        /**
         * Builder for b_2, seeded with b_2's default instance; it shares its simple name with the
         * outer a_2 type but is a different class.
         */
        public static final class a_2 extends ap_2.b_2<dm_2.b_2, dm_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(dm_2.b_2.a);
            }
        }
    }
}
