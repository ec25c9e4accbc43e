/*
 * Combines two shapes. a_2 carries no instance data and answers case 0 with a fixed 1. b_2 carries
 * an int and an ar_2 and keeps a byte that case 1 sets from whether its argument is null. Both
 * keep a default instance from their static blocks, build companions around it, and lazily create
 * one shared ap_2.a_2 under a class lock.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fd_2 {

    public static final class a_2 extends ap_2<fd_2.a_2, fd_2.a_2.a_3> implements cl_2 {
        public static final fd_2.a_2 a;
        private static volatile ct_2<fd_2.a_2> b;

        @Override
        protected final Object a(int i, Object obj) {
            // Case 2 gives ap_2.a an empty array here, whereas b_2 passes two entries.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    // The argument is dropped, since there is no state for it to change.
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[0]);
                case 3:
                    return new fd_2.a_2();
                case 4:
                    return new fd_2.a_2.a_3();
                case 5:
                    return a;
                case 6:
                    ct_2<fd_2.a_2> parser2 = b;
                    if (parser2 == null) {
                        synchronized (fd_2.a_2.class) {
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
            // Setting a before calling ap_2.a lets the companion constructor and cases 2, 5 and 6
            // rely on it.
            fd_2.a_2 instance = new fd_2.a_2();
            a = instance;
            ap_2.a(fd_2.a_2.class, instance);
        }

        private a_2() {
        }

        public static final class a_3 extends ap_2.b_2<fd_2.a_2, fd_2.a_2.a_3> implements cl_2 {
            a_3() {
                super(fd_2.a_2.a);
            }
        }
    }

    public static final class b_2 extends ap_2<fd_2.b_2, fd_2.b_2.a_2> implements cl_2 {
        public static final fd_2.b_2 a;
        private static volatile ct_2<fd_2.b_2> d;
        public int b;
        public ar_2 c;
        /**
         * Unlike a_2, b_2 has state for case 0 to report: 2 at first, then 0 or 1 after case 1.
         */
        private byte e = 2;

        private b_2() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.e);
                case 1:
                    // Example: a call with i = 2 and a non-null obj leaves e at 1, so a later call
                    // with i = 1 returns Byte 1.
                    this.e = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    return ap_2.a(a, "", new Object[]{"", ""});
                case 3:
                    return new fd_2.b_2();
                case 4:
                    return new fd_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    ct_2<fd_2.b_2> parser2 = d;
                    if (parser2 == null) {
                        // This is a separate lock from a_2's, since each nested class synchronizes
                        // on its own Class object.
                        synchronized (fd_2.b_2.class) {
                            parser2 = d;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2(a);
                                d = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            fd_2.b_2 instance = new fd_2.b_2();
            a = instance;
            ap_2.a(fd_2.b_2.class, instance);
        }

        /**
         * Its constructor is reached through case 4 and hands super the default instance of b_2.
         */
        public static final class a_2 extends ap_2.b_2<fd_2.b_2, fd_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(fd_2.b_2.a);
            }
        }
    }
}
