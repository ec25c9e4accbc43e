/*
 * Field-less message type with builder a_2, following the same dispatch scheme: fixed init state
 * 1, a no-op for recording it, fresh instances on request, the shared default instance a, and one
 * lazily built parser cached in b. The request code is shifted by one, so a code of 1 reaches case
 * 0, and unknown codes throw UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class an extends ap_2<an, an.a_2> implements cl_2 {
    private static volatile ct_2<an> b;
    public static final an a = new an();

    static {
        // a is assigned before this block runs, since static initializers run top to bottom.
        ap_2.a(an.class, a);
    }

    // Generated dispatch: init state, message info, new instances, default instance and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new an();
            case 4:
                return new an.a_2();
            case 5:
                return a;
            case 6: {
                // The local copy avoids a second volatile read on the fast path; the lock is taken
                // only while b is still null.
                ct_2 parser = an.b;
                if (parser == null) {
                    synchronized (an.class) {
                        parser = an.b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            an.b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private an() {
    }

    public static final class a_2 extends ap_2.b_2<an, an.a_2> implements cl_2 {
        a_2() {
            super(an.a);
        }
    }
}
