/*
 * Message type with no fields and a builder a_2. Its dispatch returns a fixed init state, new
 * instances, the default instance a, or a parser created once and cached in b. Unlike a type that
 * stores its init state, it keeps no state byte, so case 0 always answers 1 and case 1 ignores its
 * argument.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class am_2 extends ap_2<am_2, am_2.a_2> implements cl_2 {
    private static volatile ct_2<am_2> b;
    public static final am_2 a = new am_2();

    static {
        // Static initializers run in order, so a is already built when it is passed here.
        ap_2.a(am_2.class, a);
    }

    // Generated dispatch: init state, message info, new instances, default instance and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No stored flag: the answer is fixed at 1 whatever was passed to case 1 before.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new am_2();
            case 4:
                return new am_2.a_2();
            case 5:
                return a;
            case 6: {
                // Double-checked locking: the volatile b is re-read inside the lock, so two
                // threads that both saw null still end up sharing one parser.
                ct_2 parser = am_2.b;
                if (parser == null) {
                    synchronized (am_2.class) {
                        parser = am_2.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            am_2.b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private am_2() {
    }

    public static final class a_2 extends ap_2.b_2<am_2, am_2.a_2> implements cl_2 {
        a_2() {
            super(am_2.a);
        }
    }
}
