/*
 * Defines a message type holding an int b and a boolean c, which start at 0 and false, and serves
 * it through the dispatch method a(int, Object). During class initialization the default instance
 * is built, kept in a and passed to ap_2.a, and the builder a_2 starts from it.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class dl_2 extends ap_2<dl_2, dl_2.a_2> implements cl_2 {
    public static final dl_2 a;
    private static volatile ct_2<dl_2> d;
    public int b;
    public boolean c;

    private dl_2() {
    }

    // Generated message operation selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        // Case 0 always returns 1, and case 1 ignores obj and stores nothing, even though this
        // type has fields.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return ap_2.a(a, "", objects);
            case 3:
                return new dl_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                ct_2 parser = d;
                if (parser == null) {
                    // Lock and recheck: a thread that lost the race finds d already set and
                    // returns that parser instead of building a second one.
                    synchronized (dl_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new ap_2.a_2(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        dl_2 defaultInstance = new dl_2();
        a = defaultInstance;
        ap_2.a(dl_2.class, defaultInstance);
    }

    public static final class a_2 extends ap_2.b_2<dl_2, dl_2.a_2> implements cl_2 {
        a_2() {
            super(dl_2.a);
        }
    }
}
