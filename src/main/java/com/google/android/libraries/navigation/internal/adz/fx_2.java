/*
 * Declares a message type with an int field, an ar_2 field and a flag byte, served by one dispatch
 * method that ap_2 calls with an integer code. The static block creates the default instance and
 * registers it through ap_2.a, and the builder and the lazily made parser are both built from that
 * instance.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fx_2 extends ap_2<fx_2, fx_2.a_2> implements
        cl_2 {
    public static final fx_2 a;
    /**
     * Stays null until the first code-7 request, then holds the one shared parser; volatile for
     * the unlocked read.
     */
    private static volatile ct_2<fx_2> d;
    public int b;
    private byte e;
    public ar_2 c;

    static {
        a = new fx_2();
        ap_2.a(fx_2.class, a);
    }

    private fx_2() {
        e = 2;
    }

    @Override
    protected final Object a(int n, Object object) {
        // Codes are one-based, so code 2 with a null argument lands in case 1 and sets e to 0.
        switch (n - 1) {
            case 0:
                return e;
            case 1:
                e = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objectArray = new Object[]{"", ""};
                return ap_2.a(a, "", objectArray);
            case 3:
                return new fx_2();
            case 4:
                return new fx_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2<fx_2> parser = d;
                if (parser == null) {
                    // The class lock plus the recheck inside mean racing threads store and return
                    // the same parser.
                    synchronized (fx_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            d = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final class a_2 extends ap_2.b_2<fx_2, fx_2.a_2>
            implements cl_2 {
        /**
         * Package-private; the builder is seeded with the default instance a.
         */
        a_2() {

            super(fx_2.a);
        }
    }

}
