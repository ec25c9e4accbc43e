/*
 * Final class holding an int and an ar_2, with one shared default instance set up at class load
 * and an override that, by request number, reads or sets a cached byte, returns new or shared
 * objects, or creates a single ct_2 on first demand.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class hq_2 extends ap_2<hq_2, hq_2.a_2> implements cl_2 {
    public static final hq_2 a = new hq_2();
    /**
     * Volatile so that a thread seeing a non-null ct_2 here also sees it fully constructed.
     */
    private static volatile ct_2<hq_2> d;

    public int b;
    public ar_2 c;
    private byte e = 2;

    static {
        a(hq_2.class, a);
    }

    private hq_2() {
    }

    @Override
    protected final Object a(int op, Object arg) {
        switch (op - 1) {
            case 0: return e;
            case 1: e = (byte) (arg == null ? 0 : 1); return null;
            case 2: return a(a, "", new Object[]{"", ""});
            case 3: return new hq_2();
            case 4: return new a_2();
            case 5: return a;
            case 6: {
                // Parser is created lazily with double-checked locking
                ct_2<hq_2> p = d;
                // The check outside the lock lets later calls skip synchronization; the recheck
                // inside stops two threads that both saw null from each creating one.
                if (p == null) {
                    synchronized (hq_2.class) {
                        p = d;
                        if (p == null) {
                            d = p = new ap_2.a_2<>(a);
                        }
                    }
                }
                return p;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<hq_2, a_2> implements cl_2 {
        a_2() {
            super(hq_2.a);
        }
    }
}
