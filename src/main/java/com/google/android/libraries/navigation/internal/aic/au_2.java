/*
 * Defines a message type with three int fields. Its numbered hooks hand out a shared default
 * instance a, fresh instances, builders and a parser that is created only once. The static block
 * passes the class and a to ap_2.a when the class loads, so the default exists before any hook
 * runs.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class au_2 extends ap_2<au_2, au_2.a_2> implements cl_2 {
    public static final au_2 a = new au_2();
    private static volatile ct_2<au_2> e;
    /**
     * c and d start at 2, not 0, so every new instance, including the default a, begins with that
     * value; b starts at 0.
     */
    public int c = 2;
    public int d = 2;
    public int b;

    private au_2() {
    }

    static {
        ap_2.a(au_2.class, a);
    }

    // Message runtime hooks, selected by operation number.
    @Override
    protected final Object a(int i, Object obj) {
        // Operation numbers start at 1, so subtracting one sends operation 1 to case 0. Any number
        // outside 1..7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return a(a, "", objArr);
            case 3:
                return new au_2();
            case 4:
                return new au_2.a_2();
            case 5:
                return a;
            case 6:
                // The volatile read skips the lock once e is set. The second read inside the lock
                // stops two racing threads from each building a parser and overwriting the
                // other's.
                ct_2<au_2> parser2 = e;
                if (parser2 == null) {
                    synchronized (au_2.class) {
                        parser2 = e;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(a);
                            e = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Each builder starts from the shared default instance a.
     */
    public static final class a_2 extends ap_2.b_2<au_2, au_2.a_2> implements cl_2 {
        a_2() {
            super(au_2.a);
        }
    }
}
