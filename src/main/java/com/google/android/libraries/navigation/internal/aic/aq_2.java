/*
 * Message type with an int b and a list c of strings, plus builder a_2. Dispatch returns a
 * constant init state of 1, ignores attempts to record one, makes new instances and builders,
 * hands out the default instance a, and builds a parser once, caching it in d. Codes outside 1 to
 * 7 throw UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class aq_2 extends ap_2<aq_2, aq_2.a_2> implements cl_2 {
    private static volatile ct_2<aq_2> d;
    public static final aq_2 a = new aq_2();
    public int b;
    /**
     * The cast passes through the raw bk_2 type so one shared value can serve as a string list; it
     * is unchecked, and the compiler does not verify the element type.
     */
    public bk_2<String> c = (bk_2<String>) (bk_2) cx_2.a;

    static {
        // Static initializers run in textual order, so a is already set when passed here.
        ap_2.a(aq_2.class, a);
    }

    private aq_2() {
    }

    // Generated dispatch: init state, message info, new instances, default instance and parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No stored flag, so this reply does not change after a case 1 request.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", ""};
                return ap_2.a(a, "", objects);
            }
            case 3:
                return new aq_2();
            case 4:
                return new aq_2.a_2();
            case 5:
                return a;
            case 6: {
                // The volatile d is checked outside and again inside the lock, so concurrent first
                // requests share a single parser.
                ct_2 parser = aq_2.d;
                if (parser == null) {
                    synchronized (aq_2.class) {
                        parser = aq_2.d;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(a);
                            aq_2.d = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends ap_2.b_2<aq_2, aq_2.a_2> implements cl_2 {
        a_2() {
            super(aq_2.a);
        }
    }
}
