/*
 * Declares a message type whose only instance state is a flag byte, served by one coded dispatch
 * method that returns its flag, default instance, builder or a lazily built parser. The static
 * block creates and registers the default instance before anything can read it.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fq_2 extends ap_2<fq_2, fq_2.a_2> implements
        cl_2 {
    public static final fq_2 a;
    private static volatile ct_2<fq_2> b;
    /**
     * Starts at 2; code 2 replaces it with 1 for a non-null argument or 0 for null, and code 1
     * reads it.
     */
    private byte c;

    static {
        a = new fq_2();
        ap_2.a(fq_2.class, a);
    }

    private fq_2() {
        c = 2;
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0:
                return c;
            case 1:
                c = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                // Zero-length array, so ap_2.a gets only the default instance and a string.
                Object[] objectArray = new Object[0];
                return ap_2.a(a, "", objectArray);
            case 3:
                return new fq_2();
            case 4:
                return new fq_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2<fq_2> parser = b;
                if (parser == null) {
                    // Locks on the class object, then checks again, so at most one parser is
                    // stored in b.
                    synchronized (fq_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            b = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final class a_2 extends ap_2.b_2<fq_2, fq_2.a_2>
            implements cl_2 {
        a_2() {

            super(fq_2.a);
        }
    }
}
