/*
 * Defines am_2, which has four int fields and a ba_2 field, f. A shared instance, a, is made and
 * registered in the static block. The a(int, Object) dispatcher returns that instance, new am_2
 * and a_2 objects, a fixed byte 1, or a ct_2 that is created on the first request for it. Each a_2
 * starts from a.
 */
package com.google.android.libraries.navigation.internal.afh;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class am_2 extends ap_2<am_2, am_2.a_2> implements cl_2 {
    private static volatile ct_2<am_2> g;
    public static final am_2 a;
    public int b;
    public int c;
    public int d;
    public int e;
    /**
     * Each new am_2 starts with f set to the shared value agt.as_2.a, not to a ba_2 of its own.
     */
    public ba_2 f = com.google.android.libraries.navigation.internal.agt.as_2.a;

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five entries, matching the count of fields declared above, b through f.
                Object[] objArr = {"", "", "", "", ""};
                return ap_2.a(a, "", objArr);
            case 3:
                return new am_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2<am_2> parser = am_2.g;
                if (parser == null) {
                    synchronized (am_2.class) {
                        parser = am_2.g;
                        // The second check under the lock keeps to one ct_2 even when several
                        // threads make the first request at once.
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            am_2.g = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        am_2 instance = new am_2();
        a = instance;
        ap_2.a(am_2.class, instance);
    }

    private am_2() {
    }

    public static final class a_2 extends ap_2.b_2<am_2, a_2> implements cl_2 {
        a_2() {
            super(am_2.a);
        }
    }
}
