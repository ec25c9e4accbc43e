/*
 * Declares a message type whose default instance is created in a field initializer and registered
 * with ap_2.a in the static block that follows. Its one dispatch method answers ap_2 by integer
 * code with the flag, a new instance, a builder, the default instance or a shared parser built on
 * first use.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class fs_2 extends ap_2<fs_2, fs_2.a_2> implements
        cl_2 {
    private static volatile ct_2<fs_2> d;
    public int b;
    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * passes it to ap_2.a.
     */
    public static final fs_2 a = new fs_2();
    private byte e = 2;
    /**
     * Each new instance, including a, starts with c set to q_2.a rather than null.
     */
    public q_2 c = q_2.a;

    static {
        ap_2.a(fs_2.class, a);
    }

    private fs_2() {
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0:
                // Boxes the flag, which starts at 2 until code 2 sets it to 0 or 1.
                return Byte.valueOf(e);
            case 1:
                e = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objectArray = new Object[]{"", ""};
                return ap_2.a(a, "", objectArray);
            case 3:
                return new fs_2();
            case 4:
                return new fs_2.a_2();
            case 5:
                return a;
            case 6:
                ct_2<fs_2> parser = d;
                if (parser == null) {
                    // Only one thread at a time can create the parser; the recheck below drops the
                    // work if one already exists.
                    synchronized (fs_2.class) {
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

    public static final class a_2 extends ap_2.b_2<fs_2, fs_2.a_2>
            implements cl_2 {
        a_2() {

            super(fs_2.a);
        }
    }
}
