/*
 * Declares a message type with two int fields, an Object field, an ar_2 field and a flag byte,
 * served to ap_2 by one dispatch method keyed by integer code. The static block builds and
 * registers the default instance; the builder is seeded from it, and the parser is created on
 * first use and shared.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fu_2 extends ap_2<fu_2, fu_2.a_2> implements
        cl_2 {
    public static final fu_2 a;
    private static volatile ct_2<fu_2> f;
    public int b;
    public int c;
    /**
     * Declared as Object, so this class does not fix its runtime type.
     */
    public Object d;
    private byte g;
    public ar_2 e;

    static {
        a = new fu_2();
        ap_2.a(fu_2.class, a);
    }

    private fu_2() {
        g = 2;
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                // A four-entry array is passed with the default instance and a string to ap_2.a,
                // and the result is returned unchanged.
                Object[] objectArray = new Object[]{"", "", "", ""};
                return ap_2.a(a, "", objectArray);
            }
            // Cases are listed out of order, but the switch matches by value, so code 1 still
            // reads g.
            case 0: {
                return g;
            }
            case 1: {
                g = (byte) (object == null ? 0 : 1);
                return null;
            }
            case 3: {
                return new fu_2();
            }
            case 4: {
                return new fu_2.a_2();
            }
            case 5: {
                return a;
            }
            // Code 7 breaks out to the parser lookup below; unmatched codes have already thrown in
            // default.
            case 6:
        }
        ct_2<fu_2> parser = f;
        if (parser == null) {
            synchronized (fu_2.class) {
                ct_2<fu_2> created;
                init:
                {
                    created = f;
                    // Skips creation if another thread stored a parser while this one waited for
                    // the lock.
                    if (created != null) break init;
                    created = new ap_2.a_2<>(a);
                    f = created;
                }
                parser = created;
            }
        }
        return parser;
    }

    public static final class a_2 extends ap_2.b_2<fu_2, fu_2.a_2>
            implements cl_2 {
        a_2() {

            super(fu_2.a);
        }
    }
}
