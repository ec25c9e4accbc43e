/*
 * Provides a type with no instance fields whose one shared default instance is built in the static
 * initializer, stored in a, and passed with the class to ap_2.a. Everything else goes through the
 * integer-coded a(int, Object), which returns that default, fresh instances, a new a_2 seeded with
 * the default, or an ap_2.a_2 built from the default once and cached in b.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class h extends ap_2<h, h.a_2>
    implements cl_2 {
    public static final h a;
    /**
     * Null until code 7 first asks for it. It is volatile so that a reader that sees it non-null
     * also sees it fully constructed.
     */
    private static volatile ct_2<h> b;

    static {
        h instance = new h();
        a = instance;
        ap_2.a(h.class, instance);
    }

    private h() {}

    public static final class a_2 extends ap_2.b_2<h, h.a_2>
        implements cl_2 {
        a_2() {
            super(h.a);
        }
    }

    @Override
    protected final Object a(int method, Object arg1) {
        h msg = a;
        // Codes are offset by one: code 1 reaches case 0 and code 7 reaches case 6, while 0, 8 or
        // any other code throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objs = new Object[0];
                return ap_2.a(msg, "", objs);
            }
            case 3:
                return new h();
            case 4:
                return new a_2();
            case 5:
                return msg;
            case 6: {
                ct_2 parser = b;
                if (parser == null) {
                    synchronized (h.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(msg);
                            b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
