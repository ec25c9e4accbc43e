/*
 * Holds one int field and one ar_2 field, with a single switch-based method that returns or
 * updates a cached byte, creates instances and builders, returns the default, or lazily builds one
 * shared ct_2 guarded by double-checked locking. The class registers its default with ap_2 as it
 * initializes.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class cb_2 extends ap_2<cb_2, cb_2.a_2> implements cl_2 {
    public static final cb_2 a = new cb_2();
    private static volatile ct_2<cb_2> d;
    /**
     * Initialized to 2, a value case 1 cannot produce, so case 0 keeps returning 2 until case 1 is
     * called on this instance.
     */
    private byte e = 2;
    public int b;
    public ar_2 c;

    static {
        ap_2.a(cb_2.class, a);
    }

    private cb_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        int one = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return e;
            case 1:
                e = (byte) (arg0 == null ? 0 : one);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ap_2.a(a, "", objects);
            case 3:
                return new cb_2();
            case 4:
                return new cb_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = cb_2.d;
                if (parser == null) {
                    synchronized (cb_2.class) {
                        parser = cb_2.d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            // Stored only after construction finishes; the volatile write makes
                            // the finished object visible to threads that read d without the lock.
                            cb_2.d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<cb_2, cb_2.a_2> implements cl_2 {
        a_2() {
            super(cb_2.a);
        }

    }

}
